/*
 * Holds the assets of one mediated native ad, which a subclass fills through the final setters and
 * callers read back through the getters. Only trackViews must be implemented; handleClick,
 * recordImpression and untrackView do nothing unless overridden. Extras start as an empty Bundle
 * and every other field starts at its Java default. Several fields have a getter but no setter
 * here, so a subclass changes what they report only by overriding the non-final getter, where
 * there is one.
 */
package ads.mediation;

import android.os.Bundle;
import android.view.View;

import ads.AdVideoController;

import java.util.List;
import java.util.Map;

import media.AdImage;

public abstract class NativeAdMapper {

	/**
	 * Private with no setter in this class, so getOverrideImageClickHandling returns false for
	 * every instance.
	 */
	private boolean overrideImageClickHandling;
	/**
	 * No setter here; getAspectRatio returns 0 unless a subclass overrides it.
	 */
	private float aspectRatio;
	private String headline;
	private List images;
	private String body;
	private AdImage icon;
	private String callToAction;
	private String advertiser;
	private boolean overrideClickHandling;
	private String store;
	private String price;
	/**
	 * Boxed so that null can mean no rating was set.
	 */
	private Double starRating;
	private boolean hasVideoContent;
	/**
	 * Created in the constructor and never replaced, so getExtras never returns null and always
	 * hands back the same Bundle, which callers change in place.
	 */
	private Bundle extras;
	private Object mediatedAdObject;
	private AdVideoController videoController;
	private View mediaView;
	private View adChoicesContent;

	public NativeAdMapper() {
		this.extras = new Bundle();
	}

	public boolean getOverrideImageClickHandling() {
		return this.overrideImageClickHandling;
	}

	/**
	 * Both aspect ratio bounds return 0 unless a subclass overrides them.
	 */
	public float getMinimumAspectRatio() {
		return 0.0F;
	}

	public float getMaximumAspectRatio() {
		return 0.0F;
	}

	/**
	 * The only abstract method; asset views arrive keyed by string name, split into clickable and
	 * non-clickable maps.
	 */
	public abstract void trackViews(View containerView,
			Map<String, View> clickableAssetViews,
			Map<String, View> nonclickableAssetViews);

	/**
	 * This hook, recordImpression and untrackView are no-ops by default.
	 */
	public void handleClick(View clickedView) {
	}

	public void recordImpression() {
	}

	public void untrackView(View view) {
	}

	public final View getAdChoicesContent() {
		return this.adChoicesContent;
	}

	public final AdVideoController getVideoController() {
		return this.videoController;
	}

	public final Object getMediatedAdObject() {
		return this.mediatedAdObject;
	}

	public final void setMediatedAdObject(Object mediatedAdObject) {
		this.mediatedAdObject = mediatedAdObject;
	}

	public final void setVideoController(AdVideoController videoController) {
		this.videoController = videoController;
	}

	/**
	 * Not final and its field has no setter, so a subclass must override this to return anything
	 * but null.
	 */
	public View getMediaView() {
		return this.mediaView;
	}

	public final String getAdvertiser() {
		return this.advertiser;
	}

	public final String getBody() {
		return this.body;
	}

	public final String getCallToAction() {
		return this.callToAction;
	}

	public final Bundle getExtras() {
		return this.extras;
	}

	public final String getHeadline() {
		return this.headline;
	}

	public final AdImage getIcon() {
		return this.icon;
	}

	/**
	 * Returns the stored reference itself; the raw field gets its element type only from
	 * setImages.
	 */
	public final List<AdImage> getImages() {
		return this.images;
	}

	public float getAspectRatio() {
		return this.aspectRatio;
	}

	public final boolean hasVideoContent() {
		return this.hasVideoContent;
	}

	public final boolean getOverrideClickHandling() {
		return this.overrideClickHandling;
	}

	public final String getPrice() {
		return this.price;
	}

	public final Double getStarRating() {
		return this.starRating;
	}

	public final String getStore() {
		return this.store;
	}

	public final void setAdvertiser(String advertiser) {
		this.advertiser = advertiser;
	}

	public final void setBody(String body) {
		this.body = body;
	}

	public final void setCallToAction(String callToAction) {
		this.callToAction = callToAction;
	}

	public final void setHeadline(String headline) {
		this.headline = headline;
	}

	public final void setIcon(AdImage icon) {
		this.icon = icon;
	}

	/**
	 * Stores the caller's list, not a copy, so later changes to it show through getImages.
	 */
	public final void setImages(List<AdImage> images) {
		this.images = images;
	}

	public final void setOverrideClickHandling(boolean overrideClickHandling) {
		this.overrideClickHandling = overrideClickHandling;
	}

	public final void setPrice(String price) {
		this.price = price;
	}

	public final void setStarRating(Double starRating) {
		this.starRating = starRating;
	}

	public final void setStore(String store) {
		this.store = store;
	}

	public final void setHasVideoContent(boolean hasVideoContent) {
	    this.hasVideoContent = hasVideoContent;
    }
}
