/*
 * Application subclass holding app-wide mutable state as public fields: ad objects, an int
 * counter, music and theme settings, width, height and first flags.
 */
package com.pelroto.ihali.ocukhikayeleri;

import android.app.Application;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.reward.RewardedVideoAd;

public class ocukhikayeleri extends Application {

    public InterstitialAd gecisReklam;
    public AdRequest adRequest;

    public int okunanHikayeSayisi;

    public boolean playMusic = false;

    public int tema = 0;

    public int width;
    public int height;
    public double inc;

    public boolean first = false;

    public RewardedVideoAd mRewardedVideoAd;

}
