/*
 * A package-private class in the sequences package that declares no members.
 */
package sequences;

class SequenceBuildersBase {
}
