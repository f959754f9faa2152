package ua.midanor.b2c.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.R
import androidx.appcompat.widget.Toolbar

/**
 * Base toolbar of the design system; the searchable and inset-aware toolbars build on it.
 */
open class IdenticToolbar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle
) : Toolbar(context, attrs, defStyleAttr)
