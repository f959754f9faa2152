/*
 * Shows a bottom sheet where the user picks a DarkMode. newInstance puts the current mode into the
 * fragment arguments as a Parcelable Config and keeps the selection callback in a field. The
 * Compose content reads that mode back, marks it as current, and on a choice calls the callback
 * and then closes the sheet.
 */
package ua.midanor.b2b.feature.settings.main

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.midanor.b2b.core.settings.domain.models.DarkMode
import ua.midanor.b2b.feature.settings.main.compose.ThemeDialogContent
import ua.midanor.b2b.feature_settings_kmm.R
import ua.midanor.b2c.core.design.theme.PromTheme

class ThemeBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * This is read on first use, after newInstance has set the arguments; if the key is missing or
     * holds another type, this throws.
     */
    private val config: Config by lazy {
        (arguments?.get("config") as? Config)
            ?: throw IllegalStateException("Missing argument (config) in $this")
    }

    /**
     * This is set only by newInstance and is not put into the arguments.
     */
    private var onItemSelected: ((DarkMode) -> Unit)? = null


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // This sets how much the screen behind the sheet is dimmed, from 0 for none to 1 for full.
        dialog.window?.setDimAmount(0.32f)
        return dialog
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        setContent {
            PromTheme {
                ThemeDialogContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .testTag("onCreateView/ThemeDialogContent"),
                    currentMode = config.currentMode
                ) {
                    // If no callback is set, a choice still closes the sheet.
                    onItemSelected?.invoke(it)
                    dismiss()
                }
            }
        }
    }

    data class Config(val currentMode: DarkMode) : Parcelable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            with(parcel) {
                // Only the enum constant name is written, so createFromParcel must read exactly
                // one string.
                writeString(currentMode.name)
            }
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            /**
             * valueOf throws if the stored name matches no DarkMode constant, and `!!` throws on a
             * null string.
             */
            override fun createFromParcel(parcel: Parcel) = Config(DarkMode.valueOf(parcel.readString()!!))
            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

    companion object {
        val TAG: String = ThemeBottomDialogFragment::class.java.simpleName

        fun newInstance(config: Config, onItemSelected: (DarkMode) -> Unit) = ThemeBottomDialogFragment().apply {
            arguments = Bundle().apply {
                putParcelable("config", config)
            }
            this.onItemSelected = onItemSelected
        }
    }

}
