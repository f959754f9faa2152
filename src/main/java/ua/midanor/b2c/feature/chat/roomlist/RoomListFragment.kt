/*
 * Hosts the room list screen as Compose UI inside a Fragment. The RoomListPayload travels in the
 * fragment arguments under "payload" and is read lazily on first composition. It is then passed as
 * a Koin parameter to both the mode controller and the view model, and RoomListScreen receives
 * both inside the localized theme.
 */
package ua.midanor.b2c.feature.chat.roomlist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject
import org.koin.core.parameter.parametersOf
import ua.midanor.b2c.feature.chat.roomlist.compose.RoomListScreen
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListModeController
import ua.midanor.b2c.feature.chat.roomlist.presentation.mvi.RoomListPayload
import ua.midanor.b2c.ui.compose.LocalizedPromTheme

class RoomListFragment : Fragment() {

    /**
     * Throws IllegalStateException if read when the arguments lack a RoomListPayload under this
     * key, as when the fragment was built without newInstance.
     */
    private val payload by lazy {
        arguments?.get("payload") as? RoomListPayload ?: error("Missing argument (payload) in $this")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = ComposeView(requireContext()).apply {
        // Keeps the composition until the view tree's lifecycle is destroyed, so it follows the
        // fragment's view lifecycle.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LocalizedPromTheme {
                val modeController: RoomListModeController = koinInject { parametersOf(payload) }
                val roomListViewModel: RoomListViewModel = koinViewModel { parametersOf(payload) }

                RoomListScreen(
                    modeController = modeController,
                    viewModel = roomListViewModel
                )

            }
        }
    }

    companion object {
        fun newInstance(payload: RoomListPayload): RoomListFragment {
            return RoomListFragment().apply {
                arguments = bundleOf("payload" to payload)
            }
        }
    }
}
