package ua.midanor.b2b.core_ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import com.google.android.material.R

/**
 * Base implementation of [DialogFragment] that allows you to have a fragment with
 * ease of ViewBinding.
 *
 * In [onCreateView], [bindingInflater] will be called to inflate [Binding].
 * In [onDestroy], [_binding] will be *nullified*.
 */
abstract class BaseBindingDialogFragment<Binding : ViewBinding>(
    private val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?, attachToParent:
        Boolean
    ) -> Binding
) : DialogFragment() {

    private var _binding: Binding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set in onCreate, before the dialog is built, to apply STYLE_NORMAL
        // with the AppCompat light alert theme.
        setStyle(STYLE_NORMAL, R.style.Theme_AppCompat_Light_Dialog_Alert)
    }

    /**
     * Non-null access to the inflated [Binding], valid between [onCreateView] and [onDestroy].
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Not attached here; the returned root is added to the dialog by the fragment.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // From here on, binding throws a NullPointerException.
        _binding = null
    }
}
