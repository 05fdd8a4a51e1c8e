// Stand-in for the ad SDK's com.google.android.gms.internal.ads.wz.
package com.google.android.gms.internal.ads;

public class wz {
}
