/*
 * A package-private class in io.extensions that declares no members.
 */
package io.extensions;

class FileExtensionsBase {
}
