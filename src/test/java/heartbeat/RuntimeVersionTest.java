/*
 * Checks that RuntimeVersion reports the same version string as the Kotlin standard library's
 * KotlinVersion.CURRENT.
 */
package heartbeat;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import kotlin.KotlinVersion;

public class RuntimeVersionTest {

	@Test
	public void getVersionGivesStdlibVersion() {
		assertEquals(KotlinVersion.CURRENT.toString(), RuntimeVersion.getVersion());
	}
}
