/*
 * Turns each map entry into a String value of a Bundle, the reverse of Bundle.toMap.
 */
package ua.midanor.b2c.core.utils.platform.ext

import android.os.Bundle
import androidx.core.os.bundleOf

fun Map<String, String>.toBundle(): Bundle =
    bundleOf(*entries.map { it.key to it.value }.toTypedArray())
