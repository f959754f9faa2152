/*
 * Takes the top system-bar inset as the toolbar's own top margin the first time insets arrive. It
 * then passes on insets with that top value zeroed. On later dispatches the flag is already set,
 * so insets are returned unchanged.
 */
package ua.midanor.b2c.ui.toolbar

import android.content.Context
import android.util.AttributeSet
import android.view.WindowInsets
import androidx.appcompat.R
import androidx.core.graphics.Insets
import androidx.core.view.WindowInsetsCompat

open class IdenticToolbarWithInsets @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = R.attr.toolbarStyle
) : IdenticToolbar(context, attrs, defStyleAttr) {

    private var isSystemWindowInsetTopConsumed = false

    // The top system bar inset is applied once as a top margin and removed from the passed-on insets
    override fun onApplyWindowInsets(insets: WindowInsets?): WindowInsets? {
        // Example: system bars (0, 24, 0, 48) set a 24px top margin and pass on (0, 0, 0, 48); the
        // returned insets are newly built and hold only system-bar values.
        return insets
            ?.let { WindowInsetsCompat.toWindowInsetsCompat(it) }
            ?.takeIf { !isSystemWindowInsetTopConsumed }
            ?.let { insetsCompat ->
                insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars()).let {
                    setMarginTop(it.top)
                    // The flag is set even when setMarginTop changes nothing because the params
                    // have no margins.
                    isSystemWindowInsetTopConsumed = true

                    WindowInsetsCompat.Builder().setInsets(
                        WindowInsetsCompat.Type.systemBars(), Insets.of(it.left, 0, it.right, it.bottom)
                    ).build().toWindowInsets()
                }
            } ?: insets
    }
}
