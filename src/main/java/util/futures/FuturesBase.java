/*
 * A package-private class in util.futures that declares no members.
 */
package util.futures;

class FuturesBase {
}
