/*
 * Exposes the shared corner radius dimension in pixels through dimen().
 */
package ua.midanor.b2c.ui.extensions

import android.content.Context

import ua.midanor.b2c.ui.R

val Context.defaultCornerRadius
    get() = dimen(R.dimen.default_corner_radius)
