/*
 * Callback contract a banner mediation adapter uses to report load success, load failure with an
 * AdFailure, clicks, named custom events with string data, and the opening and closing of its ad,
 * each call passing the reporting adapter.
 */
package ads.mediation;

import ads.AdFailure;

import com.google.android.gms.ads.mediation.MediationBannerAdapter;

@Deprecated
public interface BannerEventListener {
	void onAdLoaded(MediationBannerAdapter mediationBannerAdapter);

	void onAdFailedToLoad(MediationBannerAdapter mediationBannerAdapter, AdFailure error);

	void onAdClicked(MediationBannerAdapter mediationBannerAdapter);

	void onAdCustomEvent(MediationBannerAdapter mediationBannerAdapter, String eventName, String eventData);

	void onAdOpened(MediationBannerAdapter mediationBannerAdapter);

	void onAdClosed(MediationBannerAdapter mediationBannerAdapter);
}
