/*
 * Shows a bottom sheet that lists chat room actions, drawn with Compose inside the fragment's
 * view. The actions come from the fragment arguments, and the title depends on the user role read
 * from Koin. The click callback is a plain field set by newInstance, so it is not restored with
 * the fragment. A tap first passes the action to that callback and then closes the sheet.
 */
package ua.midanor.b2c.feature.chat.room

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import org.koin.android.ext.android.getKoin
import ua.midanor.b2c.core.utils.platform.argumentDelegate
import ua.midanor.b2c.feature.chat.MessagingDependencies
import ua.midanor.b2c.feature.chat.R
import ua.midanor.b2c.feature.chat.common.domain.model.UserRole
import ua.midanor.b2c.feature.chat.room.compose.RoomActionsOverlayContent
import ua.midanor.b2c.feature.chat.room.models.RoomUiAction
import ua.midanor.b2c.ui.compose.LocalizedPromTheme

class RoomActionsOverlayFragment : BottomSheetDialogFragment() {

    /**
     * Resolved when the instance is constructed, including when the fragment manager recreates it,
     * so MessagingDependencies must already be registered in Koin by then.
     */
    private val userRole: UserRole = getKoin().get<MessagingDependencies>().role

    override fun getTheme() = R.style.RoundTopCornerOverlayTheme

    // Read from the fragment arguments under the property name ("payload")
    private val payload by argumentDelegate<List<RoomUiAction>>()

    /**
     * Set by newInstance and not kept in the arguments; after the activity is recreated, the room
     * screen sets it again. While it is null, picking an action just dismisses the sheet.
     */
    internal var onActionSelected: ((RoomUiAction) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = (super.onCreateDialog(savedInstanceState) as BottomSheetDialog)
        // With skipCollapsed, the sheet opens fully expanded and dragging it down hides it instead
        // of stopping at the peek height.
        dialog.behavior.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
        return dialog
    }

    @Suppress("DEPRECATION_ERROR")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties the composition to the fragment's view lifecycle, so it is disposed with the view
        // rather than with the fragment.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent {
            LocalizedPromTheme {
                // BUYER gets the chat-with-company title; every other role gets the select-action
                // title.
                val title = if (userRole == UserRole.BUYER) {
                    getString(
                        R.string.feature_chat_title_chat_with_company
                    )
                } else {
                    getString(
                        R.string.feature_chat_title_select_action
                    )
                }
                // The callback runs before dismiss, so the action is delivered even though the
                // sheet then closes.
                RoomActionsOverlayContent(
                    title = title,
                    actions = payload,
                    onActionClicked = {
                        onActionSelected?.invoke(it)
                        dismiss()
                    }
                )
            }
        }
    }

    companion object {
        /**
         * The fully qualified class name, for use as the fragment tag when showing the sheet.
         */
        val TAG = RoomActionsOverlayFragment::class.java.name

        fun newInstance(
            actions: List<RoomUiAction>,
            onActionSelected: (RoomUiAction) -> Unit
        ): RoomActionsOverlayFragment {
            return RoomActionsOverlayFragment().apply {
                // The key must stay "payload" to match the property name that argumentDelegate
                // reads.
                arguments = bundleOf("payload" to actions)
                this.onActionSelected = onActionSelected
            }
        }
    }
}
