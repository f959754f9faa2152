/*
 * newInstance stores four callbacks on a fresh dialog, onCreate applies DialogStyle, and
 * onCreateView builds a ComposeView that, under PromTheme, routes each channel tap to its stored
 * callback and then dismisses. The composition lives only as long as the fragment's view.
 */
package com.zenrotia.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.R
import com.zenrotia.ui.shop.composables.SupportTypeBottomSheetDialogContent
import ua.midanor.b2c.core.design.theme.PromTheme

/**
 * Bottom sheet with the support channels. A tap reports the channel to its callback and closes the
 * sheet.
 */
class SupportTypeDialog : BottomSheetDialogFragment() {
    /**
     * Kept only in these fields, so an instance recreated by the system just closes on a tap.
     */
    private var openEmailClick: (() -> Unit)? = null
    private var openViberClick: (() -> Unit)? = null
    private var openTelegramClick: (() -> Unit)? = null
    private var openWhatsAppClick: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before onCreateDialog builds the dialog, which is why it is in
        // onCreate; set later, the style would not apply.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal to the view tree's lifecycle owner, the fragment's view lifecycle, so
            // the composition is released when the fragment's view is destroyed, not merely when
            // it is detached.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PromTheme {
                    // Each handler invokes its callback, skipped when null, before dismiss(), so
                    // the host acts first and the sheet closes either way.
                    SupportTypeBottomSheetDialogContent(
                        onEmailClicked = { openEmailClick?.invoke(); dismiss() },
                        onViberClicked = { openViberClick?.invoke(); dismiss() },
                        onTelegramClicked = { openTelegramClick?.invoke(); dismiss() },
                        onWhatsAppClicked = { openWhatsAppClick?.invoke(); dismiss() }
                    )
                }
            }
        }
    }

    companion object {
        /**
         * The class's fully qualified name.
         */
        val TAG: String = SupportTypeDialog::class.java.name

        /**
         * Use this rather than the bare constructor: SupportTypeDialog() alone has no callbacks,
         * so its taps only close the sheet.
         */
        fun newInstance(
            openEmailClick: () -> Unit,
            openViberClick: () -> Unit,
            openTelegramClick: () -> Unit,
            openWhatsAppClick: () -> Unit
        ): SupportTypeDialog {
            return SupportTypeDialog().apply {
                this.openEmailClick = openEmailClick
                this.openViberClick = openViberClick
                this.openTelegramClick = openTelegramClick
                this.openWhatsAppClick = openWhatsAppClick
            }
        }
    }
}
