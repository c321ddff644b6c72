/*
 * The launcher fills a ViewPager whose page count and titles come from the sayfa_basliklari string
 * array. The adapter maps position 0 and position 1 to their own fragments, and every later
 * position to FavoriListe.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

/**
 * The launcher: a pager over the three lists, world classics, short stories and favourites.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // The array is final so the anonymous adapter can read it. Its length sets the page count,
        // so a fourth title would add a second FavoriListe page.
        final String[] basliklar = getResources().getStringArray(R.array.sayfa_basliklari);
        ViewPager pager = findViewById(R.id.pager);
        // FragmentPagerAdapter tags each fragment it creates "android:switcher:<pager
        // id>:<position>" and calls getItem only for positions that have no tagged fragment yet.
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0: return new Dunya_Classics();
                    case 1: return new KisaHikayeler();
                    default: return new FavoriListe();
                }
            }

            @Override
            public int getCount() {
                return basliklar.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return basliklar[position];
            }
        });
    }
}
