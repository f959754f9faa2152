package ua.midanor.b2b.core_ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Base implementation of [Fragment] that allows you to have a fragment with
 * ease of ViewBinding.
 *
 * In [onCreateView], [bindingInflater] will be called to inflate [Binding].
 * In [onDestroy], [_binding] will be *nullified*.
 */
abstract class BaseBindingFragment<Binding : ViewBinding>(
    private val bindingInflater: (
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        attachToParent: Boolean
    ) -> Binding
) : Fragment() {

    private var _binding: Binding? = null

    /**
     * Non-null access to the inflated [Binding], valid between [onCreateView] and [onDestroy].
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // False leaves attaching the root to the fragment; true would add it to the container
        // twice.
        _binding = bindingInflater.invoke(inflater, container, false)
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the binding reference; any later binding access throws a NullPointerException.
        _binding = null
    }

}
