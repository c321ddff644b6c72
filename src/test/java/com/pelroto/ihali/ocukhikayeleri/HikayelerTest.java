/*
 * Robolectric tests drive MainActivity through its pager, lists, story screen and favourite
 * button, and call the database helper and list adapter directly. setUp builds a new activity for
 * each test. The helpers select a page and fetch its fragment by the pager's tag, turn the visible
 * list rows into "icon|title|preview" strings, and capture the intent a row click starts. The
 * expected titles, texts and ids come from the hikayeler.tsv asset.
 */
package com.pelroto.ihali.ocukhikayeleri;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class HikayelerTest {

    /**
     * The controller is kept so that tests can reach the activity and drive its lifecycle, as in
     * pause().resume().
     */
    private ActivityController<MainActivity> main;

    @Before
    public void setUp() {
        // setup() takes the activity through create, start, resume and visible.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
    }

    private static void idle() {
        // This runs the tasks queued on the main looper, so fragments are attached and lists are
        // filled before anything is checked.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the pager to a page and returns that page's fragment. */
    private Fragment parca(int sayfa) {
        ((ViewPager) main.get().findViewById(R.id.pager)).setCurrentItem(sayfa, false);
        // Without idling, the fragment for a page that has not been shown yet may not exist, and
        // the lookup would return null.
        idle();
        // The tag follows FragmentPagerAdapter's naming, so it finds the same fragment instance
        // the pager created.
        return main.get().getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.pager + ":" + sayfa);
    }

    private ListView sayfa(int sayfa) {
        return (ListView) parca(sayfa).getView();
    }

    /** Each shown row as "icon|title|preview". */
    static List<String> satirlar(ListView liste) {
        // Only the children currently laid out are read, not every item in the adapter.
        List<String> satirlar = new ArrayList<>();
        for (int i = 0; i < liste.getChildCount(); i++) {
            View satir = liste.getChildAt(i);
            // The icon is named by the resource the drawable was created from, such as "appicon"
            // or "star_big_on", so the check does not compare bitmaps.
            satirlar.add(liste.getResources().getResourceEntryName(shadowOf(
                    ((ImageView) satir.findViewById(R.id.person_image)).getDrawable()).getCreatedFromResId())
                    + "|" + ((TextView) satir.findViewById(R.id.person_name_label)).getText()
                    + "|" + ((TextView) satir.findViewById(R.id.person_address_label)).getText());
        }
        return satirlar;
    }

    private Intent tikla(ListView liste, int satir) {
        // The click passes the row's view, position and adapter id, as a real tap would.
        liste.performItemClick(liste.getChildAt(satir), satir, liste.getItemIdAtPosition(satir));
        // Robolectric records started activities instead of launching them; this returns the
        // recorded intent, or null if none was started.
        return shadowOf(main.get()).getNextStartedActivity();
    }

    @Test
    public void startShowsTheThreePages() {
        // The application class is expected to be ocukhikayeleri.
        assertTrue(main.get().getApplication() instanceof ocukhikayeleri);
        PagerAdapter sayfalar = ((ViewPager) main.get().findViewById(R.id.pager)).getAdapter();
        assertEquals(3, sayfalar.getCount());
        assertEquals("Dünya Klasikleri", sayfalar.getPageTitle(0));
        assertEquals("Kısa Hikayeler", sayfalar.getPageTitle(1));
        assertEquals("Favoriler", sayfalar.getPageTitle(2));
        assertEquals(Dunya_Classics.class, parca(0).getClass());
        assertEquals(KisaHikayeler.class, parca(1).getClass());
        assertEquals(FavoriListe.class, parca(2).getClass());
    }

    @Test
    public void worldClassicsListsKategoriZeroWithPreviews() {
        assertEquals(Arrays.asList(
                "appicon|Kırmızı Başlıklı Kız|Kırmızı başlıklı küçük kız, hasta büyükannesine bir sepet kurabiye götürmek için ormana ...",
                "appicon|Tavşan ile Kaplumbağa|Hızlı koşan tavşan, yavaş yürüyen kaplumbağayla alay edip onu yarışa çağırdı. Yarış ..."),
                satirlar(sayfa(0)));
    }

    @Test
    public void shortStoriesListsKategoriTwo() {
        List<String> satirlar = satirlar(sayfa(1));
        assertEquals(2, satirlar.size());
        assertEquals("appicon|Uykucu Bulut|Gökyüzünde her sabah geç uyanan küçük bir bulut varmış. Bir gün tarladaki çiçekler susuz ...",
                satirlar.get(0));
        // The pattern is escaped because a bare | is regex alternation; field 1 is the title.
        assertEquals("Ayşe'nin Kırmızı Şemsiyesi", satirlar.get(1).split("\\|")[1]);
    }

    @Test
    public void tapOpensTheStory() {
        Intent intent = tikla(sayfa(1), 1);
        assertEquals(FloatingButtonActivity.class.getName(), intent.getComponent().getClassName());
        // Because onCreate numbers rows in file order, id 4 means this story is the fourth line of
        // the asset.
        assertEquals(4, intent.getIntExtra("id", 0));
        // A default of -1 makes a missing extra fail the check instead of passing as 0.
        assertEquals(0, intent.getIntExtra("favori", -1));
        assertEquals("Ayşe'nin Kırmızı Şemsiyesi", intent.getStringExtra("baslik"));
        // The story screen is built by hand from the captured intent because Robolectric does not
        // start it.
        FloatingButtonActivity hikaye = Robolectric.buildActivity(FloatingButtonActivity.class, intent).setup().get();
        assertEquals("Ayşe'nin Kırmızı Şemsiyesi", ((TextView) hikaye.findViewById(R.id.baslik)).getText().toString());
        String metin = ((TextView) hikaye.findViewById(R.id.metin)).getText().toString();
        assertEquals(intent.getStringExtra("metin"), metin);
        assertTrue(metin.endsWith("kapının önünde onu beklemiş."));
    }

    @Test
    public void favouriteButtonFlipsAndFavouritesFollowOnResume() {
        Intent intent = tikla(sayfa(0), 0);
        ListView favoriler = sayfa(2);
        // A new database has no favourites.
        assertEquals(0, favoriler.getChildCount());
        FloatingButtonActivity hikaye = Robolectric.buildActivity(FloatingButtonActivity.class, intent).setup().get();
        TextView buton = hikaye.findViewById(R.id.favori_button);
        assertEquals("Favorilere ekle", buton.getText().toString());
        buton.performClick();
        assertEquals("Favorilerden çıkar", buton.getText().toString());
        // Pausing and resuming is what should make the favourites page reload; favoriler is the
        // same ListView fetched earlier, so the fragment must refill that view.
        main.pause().resume();
        idle();
        assertEquals(Arrays.asList("star_big_on|Kırmızı Başlıklı Kız|Kırmızı başlıklı küçük kız, hasta büyükannesine bir sepet kurabiye götürmek için ormana ..."),
                satirlar(favoriler));
        buton.performClick();
        assertEquals("Favorilere ekle", buton.getText().toString());
        main.pause().resume();
        idle();
        assertEquals(0, favoriler.getChildCount());
    }

    @Test
    public void databaseFillsTheGivenListAndInserts() {
        // The total of 5 below assumes the four asset rows and no earlier writes.
        DatabaseHelper db = new DatabaseHelper(main.get());
        ArrayList<Hikaye> hikayes = new ArrayList<>();
        hikayes.add(new Hikaye(9, "Önceki", "önceki", 0));
        // The row added beforehand stays at index 0, so the two kategori 2 rows follow at 1 and 2,
        // giving a size of 3.
        assertSame(hikayes, db.getHikaye("where kategori=2", hikayes));
        assertEquals(3, hikayes.size());
        assertEquals("Uykucu Bulut", hikayes.get(1).baslik);
        db.insertHikaye(new Hikaye(10, "Yeni", "Yeni bir hikaye", 1));
        ArrayList<Hikaye> hepsi = db.getAllHikaye();
        assertEquals(5, hepsi.size());
        // The test expects the inserted id 10 to come back last.
        assertEquals(10, hepsi.get(4).id);
        assertEquals(1, hepsi.get(4).favori);
    }

    @Test
    public void previewDropsTheLastWord() {
        // " Tek " checks that titles are trimmed. "Kelime" is a single word, so its preview is
        // only "..." and "a b c" becomes "a b ...".
        ArrayList<Hikaye> hikayes = new ArrayList<>(Arrays.asList(
                new Hikaye(0, " Tek ", "Kelime", 0), new Hikaye(1, "Kısa", "a b c", 0)));
        MasalCustoListviewAdapter adapter = new MasalCustoListviewAdapter(main.get(), hikayes);
        View tek = adapter.getView(0, null, null);
        assertEquals("Tek", ((TextView) tek.findViewById(R.id.person_name_label)).getText().toString());
        assertEquals("...", ((TextView) tek.findViewById(R.id.person_address_label)).getText().toString());
        // Passing tek as the convertView checks that a recycled row gets the new text.
        View kisa = adapter.getView(1, tek, null);
        assertEquals("a b ...", ((TextView) kisa.findViewById(R.id.person_address_label)).getText().toString());
    }
}
