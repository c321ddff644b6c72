/*
 * Lists the stories that DatabaseHelper returns for the condition "Where favori=1", and opens
 * FloatingButtonActivity for a tapped one. onViewCreated creates the hikayes list, binds it
 * through a FavoriHiKayeCustomListViewAdapter and attaches the click handler. onResume, which the
 * lifecycle runs after that, clears the list, queries again and sets a fresh adapter over it. The
 * rows, the click positions and the query results all use that one list. Helpers can also build
 * stories from the hikayeler.txt asset and insert them one by one, and ReklamGoster can add a
 * banner over the activity.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;

public class FavoriListe extends Fragment {

    private ListView listView;
    private FavoriHiKayeCustomListViewAdapter listViewAdapterHikaye;
    private ArrayList<Hikaye> hikayes;
    private ArrayList<Hikaye> temp;
    public AdView adView;
    public AdRequest adRequest;


    @Override
    public void onResume() {
        super.onResume();
        // hikayes exists only after initializeHikaye, which onViewCreated calls before any
        // onResume. Clearing first means whatever getHikaye puts into the list replaces the
        // earlier load instead of adding to it, so the rows match the database each time the
        // fragment comes back to the foreground.
        hikayes.clear();
        veriGetirKosullu("Where favori=1");
        listView = getView().findViewById(R.id.person_list_favori);
        // The new adapter wraps the same hikayes object, so the click handler set in
        // onViewCreated, which reads hikayes, still matches the visible rows.
        listViewAdapterHikaye = new FavoriHiKayeCustomListViewAdapter(getContext(),hikayes);
        listView.setAdapter(listViewAdapterHikaye);
    }

    /**
     * Puts a SMART_BANNER AdView in a top-aligned LinearLayout, adds it over the activity content
     * at MATCH_PARENT size, and starts loading a request. adView stays null until this runs.
     */
    void ReklamGoster(){
        LinearLayout adFoot = new LinearLayout(getContext());
        adFoot.setGravity(Gravity.TOP);
        adFoot.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
        adView = new AdView (getContext());
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");

        adFoot.addView(adView);
        final LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);

        this.getActivity().addContentView(adFoot, layoutParams);

        adRequest = new AdRequest.Builder().addTestDevice("3A11210D8903525A432C8AB501B6F011").build();
        adView.loadAd(adRequest);
    }

    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeHikaye();
        veriGetirKosullu("Where favori=1");
        AddOnClickHikaye();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.favori_liste,container,false);
    }
    private void initializeHikaye(){
        hikayes = new ArrayList<>();
        listView = getView().findViewById(R.id.person_list_favori);
        listViewAdapterHikaye = new FavoriHiKayeCustomListViewAdapter(getContext(),hikayes);
        listView.setAdapter(listViewAdapterHikaye);
    }
    private ArrayList<Hikaye> veriGetir(){
        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        return dbHelper.getAllHikaye();

    }
    /**
     * Passes the condition text to getHikaye unchanged, together with hikayes, so the results land
     * in the list the adapter shows.
     */
    private ArrayList<Hikaye> veriGetirKosullu(String kosul){
        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        dbHelper.getHikaye(kosul, hikayes);
        return temp;
    }
    /**
     * Reads the asset hikayeler.txt as UTF-8 into one string, with a "\n" after each line. It
     * splits that string at "000-000" into stories and each story at "111-111" into two parts,
     * which become the second and third Hikaye arguments, with the index i as the first and last.
     * For "A111-111B000-000C111-111D" it adds (0, "A", "B", 0) and (1, "C", "D\n", 1).
     */
    private ArrayList<Hikaye> fillArrayListHikayeFromText(ArrayList<Hikaye> hikayes){
        BufferedReader reader=null;
        String satir="";
        try{
            reader = new BufferedReader(new InputStreamReader(getContext().getAssets().open("hikayeler.txt"), "utf8"));
            String mLine;
            while((mLine = reader.readLine()) != null)
            {
                satir+=mLine + "\n";
            }

            // An empty file leaves satir at its initial value, so nothing is added.
            if (satir!=""){
                String[] hikayesString = satir.split("000-000");
                for(int i=0; i<hikayesString.length; i++){
                    // A segment without "111-111" has no hikaye[1] and throws
                    // ArrayIndexOutOfBoundsException, which the IOException handler below does not
                    // catch.
                    String[] hikaye = hikayesString[i].split("111-111");
                    hikayes.add(new Hikaye(i, hikaye[0], hikaye[1], i));
                }
            }
        } catch (IOException e) {
            // read errors are ignored
        } finally {
            // reader stays null if the asset could not be opened, so close is tried only on a
            // stream that was actually opened.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    // close errors are ignored
                }
            }
        }

        return hikayes;
    }
    /**
     * Inserts every entry of hikayes into DatabaseHelper, one call per story, in list order.
     */
    private void veriTabanıOluştur(){
        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        for(int i=0; i<hikayes.size(); i++){
            dbHelper.insertHikaye(hikayes.get(i));
        }


    }
    private void AddOnClickHikaye(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                Intent intent = new Intent(v.getContext(), FloatingButtonActivity.class);
                // position indexes hikayes directly; the extras baslik, metin, id and favori carry
                // the tapped story to FloatingButtonActivity.
                Hikaye hikaye = hikayes.get(position);
                intent.putExtra("baslik", hikaye.baslik);
                intent.putExtra("metin", hikaye.metin);
                intent.putExtra("id", hikaye.id);
                intent.putExtra("favori",hikaye.favori);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

        // adView is null unless ReklamGoster has run, so destroy is skipped then.
        if(adView != null){
            adView.destroy();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        if(adView != null){
            adView.destroy();
        }
    }
    @Override
    public void onStart() {
        super.onStart();

    }
}
