/*
 * Detects dark mode by masking uiMode down to its night-mode bits.
 */
package ua.midanor.b2c.ui.extensions

import android.content.res.Configuration

fun Configuration.isDarkModeActive(): Boolean =
    uiMode and Configuration.UI_MODE_NIGHT_MASK == Configuration.UI_MODE_NIGHT_YES
