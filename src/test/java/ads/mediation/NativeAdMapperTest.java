/*
 * Checks under Robolectric that a native ad mapper returns the same extras bundle every time, so
 * values put into it can be read back later.
 */
package ads.mediation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import android.os.Bundle;
import android.view.View;

@RunWith(RobolectricTestRunner.class)
public class NativeAdMapperTest {

	@Test
	public void extrasAreOneBundleKeptAcrossCalls() {
		// An anonymous subclass with an empty trackViews supplies a mapper to test.
		NativeAdMapper mapper = new NativeAdMapper() {
			@Override
			public void trackViews(View containerView, Map<String, View> clickableAssetViews,
					Map<String, View> nonclickableAssetViews) {
			}
		};
		Bundle extras = mapper.getExtras();
		extras.putString("k", "v");
		assertSame(extras, mapper.getExtras());
		assertEquals("v", mapper.getExtras().getString("k"));
	}
}
