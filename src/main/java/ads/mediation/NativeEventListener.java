/*
 * Callback contract for a native ad adapter: besides load, failure, open, click and close, it
 * reports a loaded ad of type wz with a tag string, a mapped wz ad, and a finished NativeAdMapper.
 */
package ads.mediation;

import ads.AdFailure;

import com.google.android.gms.ads.mediation.MediationNativeAdapter;
import com.google.android.gms.internal.ads.wz;

@Deprecated
public interface NativeEventListener {
	void onAdLoaded(MediationNativeAdapter mediationNativeAdapter);

	void onAdFailedToLoad(MediationNativeAdapter mediationNativeAdapter, AdFailure error);

	void onAdOpened(MediationNativeAdapter mediationNativeAdapter);

	void onAdClicked(MediationNativeAdapter mediationNativeAdapter);

	void onAdClosed(MediationNativeAdapter mediationNativeAdapter);

	void onAdLoadedWithTag(MediationNativeAdapter mediationNativeAdapter, wz customAd, String tag);

	void onAdMapped(MediationNativeAdapter mediationNativeAdapter, wz customAd);

	void onAdMapperReady(MediationNativeAdapter mediationNativeAdapter, NativeAdMapper mapper);
}
