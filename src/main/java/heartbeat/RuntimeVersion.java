package heartbeat;

import runtime.LanguageVersion;

public final class RuntimeVersion {

  /**
   * Returns null instead of failing when LanguageVersion is missing at runtime.
   */
  public static String getVersion() {
	  try {
		  return LanguageVersion.CURRENT.toString();
	  } catch (NoClassDefFoundError ignore) {
		  return null;
	  }
	}
}
