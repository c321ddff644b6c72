package com.pelroto.ihali.ocukhikayeleri;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command of the README (mvn -q test -Dtest=Baslat): runs MainActivity in Robolectric,
 * the app's host here, and prints what its first screen shows. Not a test; surefire skips it.
 */
@RunWith(RobolectricTestRunner.class)
public class Baslat {

    @Test
    public void baslat() {
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        PagerAdapter sayfalar = ((ViewPager) activity.findViewById(R.id.pager)).getAdapter();
        for (int i = 0; i < sayfalar.getCount(); i++) {
            System.out.println((i == 0 ? "[" + sayfalar.getPageTitle(i) + "]" : sayfalar.getPageTitle(i)));
        }
        ListView liste = (ListView) activity.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.pager + ":0").getView();
        for (String satir : HikayelerTest.satirlar(liste)) {
            System.out.println("  " + satir);
        }
    }
}
