/*
 * Extends MaterialEditText only to hook focus changes. The check runs before the superclass
 * handles the focus event, so the cursor is already hidden when focus arrives.
 */
package com.zenrotia.ui.customviews

import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.text.InputType
import android.util.AttributeSet
import com.rengwuxian.materialedittext.MaterialEditText
import java.util.Locale

/**
 * Hides the cursor of e-mail inputs on focus on Android 8.0 devices of the listed brands.
 */
class FixedMaterialEditText : MaterialEditText {

    /**
     * Compared against the lowercased Build.BRAND, so each entry must be written in lowercase.
     */
    val brandsNeedingWorkaround = arrayOf(
        "redmi", "xiaomi",
        "poco", "pocophone"
    )

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        // All three must hold: API 26 exactly, an inputType exactly equal to text plus one of the
        // two e-mail variations (any extra flag breaks the equality), and a brand in the list.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O
            && (inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS)
                    || inputType == (InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_WEB_EMAIL_ADDRESS))
            && brandsNeedingWorkaround.contains(Build.BRAND.lowercase(Locale.ROOT))
        ) {
            // Nothing here turns the cursor back on, so once hidden it stays hidden for this view,
            // even after focus is lost.
            isCursorVisible = false
        }
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
    }
}
