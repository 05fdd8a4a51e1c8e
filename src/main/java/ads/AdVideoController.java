/*
 * A public class in the ads package that declares no members.
 */
package ads;

public class AdVideoController {
}
