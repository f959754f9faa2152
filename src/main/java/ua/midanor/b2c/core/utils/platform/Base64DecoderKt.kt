/*
 * Converts between UTF-8 text and Base64 using Android's Base64 codec with DEFAULT flags.
 */
package ua.midanor.b2c.core.utils.platform

import android.util.Base64

fun decodeBase64(input: String): String {
	return Base64.decode(input, Base64.DEFAULT)
		.toString(Charsets.UTF_8)
}

fun encodeBase64(input: String): String {
	return Base64.encodeToString(input.toByteArray(Charsets.UTF_8), Base64.DEFAULT)
}
