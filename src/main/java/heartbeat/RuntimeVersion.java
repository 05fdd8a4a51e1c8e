package heartbeat;

import kotlin.KotlinVersion;

public final class RuntimeVersion {

  /**
   * Returns null instead of failing when KotlinVersion is missing at runtime.
   */
  public static String getVersion() {
	  try {
		  return KotlinVersion.CURRENT.toString();
	  } catch (NoClassDefFoundError ignore) {
		  return null;
	  }
	}
}
