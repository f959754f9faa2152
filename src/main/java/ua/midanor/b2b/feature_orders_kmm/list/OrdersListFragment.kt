/*
 * Hosts the orders list in a fragment by returning a ComposeView from onCreateView. The view
 * renders OrdersListScreen inside PromTheme, and the fragment holds no state of its own.
 */
package ua.midanor.b2b.feature_orders_kmm.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import ua.midanor.b2b.feature_orders_kmm.list.compose.OrdersListScreen
import ua.midanor.b2c.core.design.theme.PromTheme

class OrdersListFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle, not to detaching
            // from the window. The composition is then kept while the view lives and released once
            // it is destroyed.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                PromTheme() {
                    OrdersListScreen()
                }
            }
        }
    }

}
