package com.zenrotia.ui.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * Header of the registration screen (activity_register.xml, id header): a toolbar-sized container
 * with no background of its own, so the screen behind it shows through.
 */
class ToolbarTransparentLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr)
