/*
 * Callback contract for an interstitial adapter: load success, load failure by integer code,
 * opening, failure to show with an AdFailure, and closing, each call identifying the reporting
 * adapter.
 */
package ads.mediation;

import ads.AdFailure;

import com.google.android.gms.ads.mediation.MediationInterstitialAdapter;

@Deprecated
public interface InterstitialEventListener {

	void onAdLoaded(MediationInterstitialAdapter adapter);

	@Deprecated
	void onAdFailedToLoad(MediationInterstitialAdapter adapter, int errorCode);

	void onAdOpened(MediationInterstitialAdapter adapter);

	void onAdFailedToShow(MediationInterstitialAdapter adapter, AdFailure error);

	void onAdClosed(MediationInterstitialAdapter adapter);
}
