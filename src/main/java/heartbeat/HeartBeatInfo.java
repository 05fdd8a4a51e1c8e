/*
 * Declares a single method that gives callers a user agent string.
 */
package heartbeat;

public interface HeartBeatInfo {
  String getUserAgent();
}
