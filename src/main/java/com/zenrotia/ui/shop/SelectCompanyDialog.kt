/*
 * Shows a bottom sheet listing companies and reports the one the user picks. newInstance puts the
 * list into the fragment arguments and keeps the callback in a field. onCreateView reads the list
 * back and passes it to a Compose sheet, whose selection calls the callback and then dismisses.
 * onViewCreated expands the sheet and limits it to three quarters of the screen height.
 */
package com.zenrotia.ui.shop

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zenrotia.R
import com.zenrotia.ui.shop.composables.SelectCompanyBottomSheetContent
import ua.midanor.b2b.core_ui.extensions.lazyNotSync
import ua.midanor.b2b.feature.kmm.shop.domain.ChangeCompanyAction
import ua.midanor.b2c.core.design.theme.PromTheme

class SelectCompanyDialog : BottomSheetDialogFragment() {
    /**
     * Resolved on first access from the dialog's sheet container, so it may only be read once the
     * dialog exists, as it is in onViewCreated. The cast assumes the superclass built a
     * BottomSheetDialog.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> by lazyNotSync {
        val dialog = dialog as BottomSheetDialog
        val view =
            dialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        BottomSheetBehavior.from<FrameLayout>(view)
    }
    /**
     * Held only in memory, not in the arguments, so an instance the system recreates has no
     * listener, and a selection then only dismisses the sheet.
     */
    private var onCompanySelectedListener: ((ChangeCompanyAction) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        val window = dialog.window
        if (window != null) {
            // Sets the backdrop behind the sheet to 32% dim.
            window.setDimAmount(0.32f)
        }
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set here because the style must be in place before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A missing list gives an empty sheet, while missing arguments make requireArguments
        // throw.
        val companies =
            requireArguments().getParcelableArrayList<ChangeCompanyAction>(EXTRA_COMPANIES)?.toList().orEmpty()
        val context = requireContext()
        val view = ComposeView(context).apply {
            // Disposes the composition when the view tree's lifecycle owner is destroyed, tying it
            // to the fragment's view rather than the fragment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PromTheme {
                    SelectCompanyBottomSheetContent(
                        companies = companies.toList(),
                        onCompanySelected = {
                            onCompanySelectedListener?.invoke(it)
                            dismiss()
                        }
                    )
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        // For example, a 2000 px tall display gives 1500 px, used as both max and peek height so
        // the sheet opens at its full allowed size.
        val displaySize = requireActivity().resources.displayMetrics.heightPixels
        val screenHeight = (displaySize * 0.75).toInt()
        bottomSheetBehavior.maxHeight = screenHeight
        bottomSheetBehavior.peekHeight = screenHeight
    }

    companion object {
        private const val EXTRA_COMPANIES = "companies"

        /**
         * The fully qualified class name, usable as the fragment manager tag when showing the
         * dialog.
         */
        val TAG: String = SelectCompanyDialog::class.java.name

        fun newInstance(
            companies: ArrayList<ChangeCompanyAction>,
            onCompanySelectedListener: ((ChangeCompanyAction) -> Unit)
        ): SelectCompanyDialog {
            return SelectCompanyDialog().apply {
                arguments = Bundle().apply {
                    putParcelableArrayList(EXTRA_COMPANIES, companies)
                }
                this.onCompanySelectedListener = onCompanySelectedListener
            }
        }
    }

}
