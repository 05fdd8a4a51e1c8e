/*
 * A public class in the media package that declares no members.
 */
package media;

public class AdImage {
}
