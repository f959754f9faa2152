/*
 * Fragment helpers: inflating through the fragment's own layout inflater, and a write-only
 * title-visibility property forwarded to the host activity.
 */
package ua.midanor.b2c.ui.extensions

import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import kotlin.DeprecationLevel

/**
 * A non-null parent makes LayoutInflater attach the inflated view to it.
 */
fun Fragment.inflate(@LayoutRes resId: Int, parent: ViewGroup?) =
    layoutInflater.inflate(resId, parent)

var Fragment.isTitleVisible: Boolean
    /**
     * A getter at ERROR deprecation level makes reads fail to compile.
     */
    @Deprecated(level = DeprecationLevel.ERROR, message = "Property does not have a getter") get() = noGetter()
    set(value) {
        (activity as? AppCompatActivity)?.isTitleVisible = value
    }
