/*
 * Returns a file name's text after its last dot, or empty without a dot.
 */
package io.extensions;

import java.io.File;

import kotlin.text.StringsKt;

class FileExtensionsKt extends FileExtensionsBase {

	/**
	 * 获取文件后缀名
	 */
	public static String getExtension(File file) {
		String name = file.getName();
		return StringsKt.substringAfterLast(name, '.', "");
	}
}
