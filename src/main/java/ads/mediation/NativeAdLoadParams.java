/*
 * Load parameters for a native ad request: every value the AdLoadParams base takes is passed
 * straight to its constructor unchanged, and this subclass adds one more value, adOptions of type
 * ry, kept in a final field set once at construction.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.google.android.gms.internal.ads.ry;

public class NativeAdLoadParams
		extends AdLoadParams {
	private final ry adOptions;

	public NativeAdLoadParams(Context context, String adUnitId, Bundle serverParameters, Bundle networkExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String sequenceId, String downloadedMediationFile, ry adOptions) {
		super(context, adUnitId, serverParameters, networkExtras, isTesting, location, tagForChildDirectedTreatment, tagForUnderAgeOfConsent, sequenceId, downloadedMediationFile);
		this.adOptions = adOptions;
	}
}
