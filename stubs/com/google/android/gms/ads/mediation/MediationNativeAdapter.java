// Stand-in for the ad SDK's com.google.android.gms.ads.mediation.MediationNativeAdapter.
package com.google.android.gms.ads.mediation;

public interface MediationNativeAdapter {
}
