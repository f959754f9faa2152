package ua.midanor.b2b.core_ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base implementation of [BottomSheetDialogFragment] that allows you to have a fragment with
 * ease of ViewBinding.
 *
 * In [onCreateView], [bindingInflater] will be called to inflate [Binding].
 * In [onDestroy], [_binding] will be *nullified*.
 */
abstract class BaseBindingBottomSheetDialogFragment<Binding : ViewBinding>(
    private val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> Binding
) : BottomSheetDialogFragment() {

    private var _binding: Binding? = null

    /**
     * Resolved on first access from the dialog's design_bottom_sheet view, so read it only once
     * the dialog exists; that first behavior instance is then kept.
     */
    protected val bottomSheetBehavior: BottomSheetBehavior<FrameLayout> by lazy {
        BottomSheetBehavior.from(
            (dialog as BottomSheetDialog).findViewById<View>(
                com.google.android.material.R.id.design_bottom_sheet
            ) as FrameLayout
        )
    }

    /**
     * Non-null access to the inflated [Binding], valid between [onCreateView] and [onDestroy].
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment adds the returned root to its container
        // itself.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // After this, binding throws instead of returning a stale view.
        _binding = null
    }

}
