/*
 * Shows a list of stories from the database in a fragment and opens the selected story in
 * FloatingButtonActivity. onCreateView inflates the list layout, and onViewCreated then runs three
 * steps in order. It binds an adapter to the shared hikayes list, asks DatabaseHelper for stories
 * with the condition "where kategori=2", and attaches the click handler. ReklamGoster can add a
 * banner ad to the host activity; onStop and onDestroy release that ad if it exists.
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

import java.util.ArrayList;

public class KisaHikayeler extends Fragment
{

    private ArrayList<Hikaye> hikayes;
    private MasalCustoListviewAdapter listViewAdapterHikaye;
    private ListView listView;
    public AdView adView;
    public AdRequest adRequest;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // This must run here rather than in onCreate, because getView() returns the inflated
        // layout only after onCreateView has returned.
        initializeHikaye();
        // The return value is ignored; the query is handed the same hikayes list the adapter
        // reads, so the list must already exist.
        veriGetirKosullu("where kategori=2");
        AddOnClickHikaye();

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    void ReklamGoster(){
        LinearLayout layout = new LinearLayout(getContext());

        layout.setGravity(Gravity.TOP); // setting banner top of page.
        layout.setHorizontalGravity(Gravity.CENTER_HORIZONTAL); // setting banner center of page.

        adView = new AdView(getContext());

        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId("ca-app-pub-3940256099942544/6300978111");

        layout.addView(adView);

        LinearLayout.LayoutParams adParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.FILL_PARENT);
        // The banner container is added to the activity's content, not to this fragment's view, so
        // it stays on screen independently of the list layout.
        getActivity().addContentView(layout, adParams);

        adRequest = new AdRequest.Builder().addTestDevice("3A11210D8903525A432C8AB501B6F011").build();
        adView.loadAd(adRequest);

    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hikayeliste, container, false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private void initializeHikaye() {

        hikayes = new ArrayList<>();

        // Create the Person List View and
        // the adapter for it
        listView = getView().findViewById(R.id.person_list_view);

        // The adapter keeps a reference to this same list instance, so the list must not be
        // reassigned later.
        listViewAdapterHikaye =
                new MasalCustoListviewAdapter(getContext(), hikayes);

        listView.setAdapter(listViewAdapterHikaye);


    }

    private ArrayList<Hikaye> veriGetirKosullu(String sql) {

        DatabaseHelper db = new DatabaseHelper(getContext());
        return db.getHikaye(sql, hikayes);
    }


    private void AddOnClickHikaye() {

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(view.getContext(), FloatingButtonActivity.class);

                // The position indexes hikayes directly; this matches the clicked row because the
                // adapter draws its rows from the same list.
                Hikaye hikaye = hikayes.get(position);
                intent.putExtra("baslik", hikaye.baslik);
                intent.putExtra("metin", hikaye.metin);
                intent.putExtra("id", hikaye.id);
                intent.putExtra("favori", hikaye.favori);

                startActivity(intent);
            }
        });

    }



    @Override
    public void onStop() {
        super.onStop();
        // adView is non-null only after ReklamGoster has run, so the check avoids a
        // NullPointerException when no banner was created.
        if (adView != null) {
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

}
