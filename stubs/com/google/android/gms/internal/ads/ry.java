// Stand-in for the ad SDK's com.google.android.gms.internal.ads.ry.
package com.google.android.gms.internal.ads;

public class ry {
}
