/*
 * Hosts the shop screen as Compose content inside a Fragment and sets a white status bar on the
 * activity each time the view is created.
 */
package com.zenrotia.ui.shop

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import ua.midanor.b2b.core_ui.extensions.setWhiteStatusBar

class ShopFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        requireActivity().setWhiteStatusBar()
        return ComposeView(requireContext()).apply {
            // The composition ends with the fragment's view lifecycle, not with the fragment
            // itself, so it is rebuilt when the view is recreated.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                `lambda-2`()
            }
        }

    }
}
