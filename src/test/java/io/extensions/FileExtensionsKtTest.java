/*
 * Checks that getExtension returns the text after the last dot in a file's name, or an empty
 * string when the name has none.
 */
package io.extensions;

import static org.junit.Assert.assertEquals;

import java.io.File;

import org.junit.Test;

public class FileExtensionsKtTest {

	@Test
	public void getExtensionGivesTextAfterLastDot() {
		assertEquals("gz", FileExtensionsKt.getExtension(new File("a.tar.gz")));
	}

	@Test
	public void getExtensionOfNameWithoutDotIsEmpty() {
		// The dot in the parent folder "my.dir" is ignored; only the name README counts.
		assertEquals("", FileExtensionsKt.getExtension(new File("my.dir", "README")));
	}
}
