// Stand-in for the ad SDK's com.google.android.gms.ads.mediation.MediationInterstitialAdapter.
package com.google.android.gms.ads.mediation;

public interface MediationInterstitialAdapter {
}
