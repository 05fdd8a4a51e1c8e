// Stand-in for the ad SDK's com.google.android.gms.ads.mediation.MediationBannerAdapter.
package com.google.android.gms.ads.mediation;

public interface MediationBannerAdapter {
}
