// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): only the type the app names.
package com.google.android.gms.ads.reward;

public interface RewardedVideoAd {
}
