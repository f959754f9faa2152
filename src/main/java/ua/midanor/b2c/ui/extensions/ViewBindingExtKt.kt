/*
 * Lets a ViewBinding reach its root view's Context, Resources and string resources without naming
 * the root.
 */
package ua.midanor.b2c.ui.extensions

import android.content.Context
import android.content.res.Resources

import androidx.viewbinding.ViewBinding

fun ViewBinding.getString(resId: Int): String {
    return context.getString(resId)
}

val ViewBinding.context: Context
    get() = root.context

val ViewBinding.resources: Resources
    get() = root.resources
