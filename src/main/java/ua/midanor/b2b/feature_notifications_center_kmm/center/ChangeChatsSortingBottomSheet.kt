/*
 * Shows a bottom sheet where the user picks how chats are sorted, drawing Compose content inside
 * the fragment's view. newInstance puts the current mode into the arguments and keeps the callback
 * in a field. onCreateView reads the mode back and passes the callback to the content, which
 * reports each mode the user chooses.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.center

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import ua.midanor.b2b.feature_notifications_center_kmm.center.compose.ChangeChatsSortingDialogContent
import ua.midanor.b2b.feature_notifications_center_kmm.chats.models.ChatsSortingMode
import ua.midanor.b2c.core.design.theme.PromTheme

class ChangeChatsSortingBottomSheet : BottomSheetDialogFragment() {

    /**
     * Held only in memory; after the fragment is recreated it is null and a choice just closes
     * the sheet.
     */
    private var onSortingModeUpdated: ((ChatsSortingMode) -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // valueOf throws IllegalArgumentException if the stored name matches no constant. A
        // missing argument falls back to ALL.
        val currentMode = ChatsSortingMode.valueOf(
            requireArguments().getString(CURRENT_MODE_KEY, ChatsSortingMode.ALL.name)
        )
        setContent {
            PromTheme {
                ChangeChatsSortingDialogContent(
                    selectedMode = currentMode,
                    onModeChanged = { mode -> onSortingModeUpdated?.invoke(mode) },
                    onDismissRequest = { dismiss() }
                )
            }
        }
    }

    companion object {
        val TAG: String = ChangeChatsSortingBottomSheet::class.java.simpleName
        private const val CURRENT_MODE_KEY = "current_mode"

        fun newInstance(
            onSortingModeUpdated: (ChatsSortingMode) -> Unit,
            currentSortingMode: ChatsSortingMode,
        ) = ChangeChatsSortingBottomSheet().apply {
            arguments = Bundle().apply {
                // The mode is stored by name, so unlike the callback it survives recreation of the
                // fragment.
                putString(CURRENT_MODE_KEY, currentSortingMode.name)
            }
            this.onSortingModeUpdated = onSortingModeUpdated
        }
    }
}
