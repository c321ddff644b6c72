/*
 * Shows the stories that DatabaseHelper returns for the condition "where kategori=0", and opens
 * FloatingButtonActivity for the story the user taps. Once the view exists, onViewCreated creates
 * the shared hikayes list, wraps it in a MasalCustoListviewAdapter on the ListView, lets the
 * helper fill it, and then attaches the click handler, which indexes that same list by row
 * position. ReklamGoster can lay a banner AdView over the activity, and the stop and destroy
 * callbacks release it when it exists.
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

public class Dunya_Classics extends Fragment {

    private ListView listView;
    private MasalCustoListviewAdapter listViewAdapterHikaye;
    private ArrayList<Hikaye> hikayes;
    public AdView adView;
    public AdRequest adRequest;


    public void onResume() {
        super.onResume();
    }
    public void onStart() {
        super.onStart();
    }

    /**
     * Wraps a SMART_BANNER AdView in a centred LinearLayout, adds that layout to the activity at
     * MATCH_PARENT in both directions over the existing content, then builds a request and starts
     * loading it.
     */
    private void ReklamGoster() {

        LinearLayout adFoot = new LinearLayout(getContext());
        adFoot.setGravity(Gravity.CENTER);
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
    /**
     * getView() is non-null only after onCreateView returns, so setup happens here.
     * initializeHikaye must run first because it creates hikayes and listView, which the query and
     * the click handler both use.
     */
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initializeHikaye();
        veriGetirKosullu("where kategori=0");
        AddOnClickHikaye();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.hikayeliste,container,false);
    }

    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void initializeHikaye(){
        hikayes = new ArrayList<>();
        listView = getView().findViewById(R.id.person_list_view);
        listViewAdapterHikaye = new MasalCustoListviewAdapter(getContext(),hikayes);
        listView.setAdapter(listViewAdapterHikaye);
    }
    /**
     * The helper gets the same list object the adapter holds, so whatever it puts there is what
     * the ListView shows.
     */
    private ArrayList<Hikaye> veriGetirKosullu(String kosul){
        DatabaseHelper dbHelper = new DatabaseHelper(getContext());
        return dbHelper.getHikaye(kosul, hikayes);
    }

    private void AddOnClickHikaye(){
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapter, View v, int position, long id) {
                Intent intent = new Intent(v.getContext(), FloatingButtonActivity.class);
                // Using position as an index into hikayes works because the adapter was built over
                // this same list.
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

        // adView stays null unless ReklamGoster has run, and this check skips destroy in that
        // case.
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
}
