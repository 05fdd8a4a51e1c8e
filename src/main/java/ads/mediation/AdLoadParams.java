/*
 * Gathers the settings for one mediated ad load into a single object. Its ten fields are final and
 * are set only once, by the constructor.
 */
package ads.mediation;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

/**
 * Load parameters common to every mediated ad format, kept as given.
 */
public class AdLoadParams {
	private final Context context;
	private final String adUnitId;
	private final Bundle serverParameters;
	private final Bundle networkExtras;
	private final boolean isTesting;
	private final Location location;
	private final int tagForChildDirectedTreatment;
	private final int tagForUnderAgeOfConsent;
	private final String sequenceId;
	private final String downloadedMediationFile;

	/**
	 * Each argument is stored exactly as passed, with no checks. Null values are kept, and the two
	 * bundles remain the very objects the caller holds, so the caller can still change them.
	 */
	public AdLoadParams(Context context, String adUnitId, Bundle serverParameters, Bundle networkExtras, boolean isTesting, Location location, int tagForChildDirectedTreatment, int tagForUnderAgeOfConsent, String sequenceId, String downloadedMediationFile) {
		this.context = context;
		this.adUnitId = adUnitId;
		this.serverParameters = serverParameters;
		this.networkExtras = networkExtras;
		this.isTesting = isTesting;
		this.location = location;
		this.tagForChildDirectedTreatment = tagForChildDirectedTreatment;
		this.tagForUnderAgeOfConsent = tagForUnderAgeOfConsent;
		this.sequenceId = sequenceId;
		this.downloadedMediationFile = downloadedMediationFile;
	}
}
