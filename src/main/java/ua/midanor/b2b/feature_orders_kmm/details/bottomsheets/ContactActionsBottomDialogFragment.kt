/*
 * Shows a Compose-built bottom sheet of contact and order actions. newInstance puts a Config of
 * visibility flags into the fragment arguments and stores one callback per action in private
 * fields. onCreate applies the dialog style, and onCreateDialog dims the window behind the sheet.
 * onCreateView renders ContactActionsDialogContent with those flags, and each click calls its
 * matching callback, if set, and then closes the sheet.
 */
package ua.midanor.b2b.feature_orders_kmm.details.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.platform.testTag
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.core.argumentDelegate
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.composable.ContactActionsDialogContent

class ContactActionsBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Delegated to argumentDelegate for the Config type, while newInstance writes the arguments
     * bundle under the key "config"; it is first read when the content is composed, after
     * arguments are set.
     */
    private val config by argumentDelegate<Config>()

    // Callbacks are set only through newInstance and are not restored after recreation
    private var onCopyOrderClicked: (() -> Unit)? = null
    private var onPhoneClicked: (() -> Unit)? = null
    private var onSmsClicked: (() -> Unit)? = null
    private var onEmailClicked: (() -> Unit)? = null
    private var onViberClicked: (() -> Unit)? = null
    private var onWhatsAppClicked: (() -> Unit)? = null
    private var onStartChatClicked: (() -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dims the content behind the sheet at 0.32 alpha; if the dialog has no window, the
            // call is skipped through the safe call.
            window?.setDimAmount(0.32f)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle has to run before the dialog is built, so it sits in onCreate, which runs
        // before onCreateDialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val context = requireContext()
        // The nested scroll interop connection lets scrolling inside the Compose content work
        // together with the sheet's drag-to-dismiss behavior.
        return ComposeView(context).apply {
            setContent {
                ContactActionsDialogContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .testTag("onCreateView/ContactActionsDialogContent"),
                    isShowPhone = config.isShowPhone,
                    isShowCopyOrder = config.isShowCopyOrder,
                    isShowChat = config.isShowChat,
                    onPhoneClicked = {
                        onPhoneClicked?.invoke()
                        dismiss()
                    },
                    onChatClicked = {
                        onStartChatClicked?.invoke()
                        dismiss()
                    },
                    onViberClicked = {
                        onViberClicked?.invoke()
                        dismiss()
                    },
                    onWhatsAppClicked = {
                        onWhatsAppClicked?.invoke()
                        dismiss()
                    },
                    onSmsClicked = {
                        onSmsClicked?.invoke()
                        dismiss()
                    },
                    onEmailClicked = {
                        onEmailClicked?.invoke()
                        dismiss()
                    },
                    onCopyOrderClicked = {
                        onCopyOrderClicked?.invoke()
                        dismiss()
                    },
                )
            }
        }
    }

    /**
     * Parcelable so the flags can travel in the arguments bundle, which the framework keeps when
     * it recreates the fragment, unlike the callback fields.
     */
    @Parcelize
    data class Config(
        val isShowPhone: Boolean,
        val isShowCopyOrder: Boolean,
        val isShowChat: Boolean,
    ) : Parcelable

    companion object {

        /**
         * The class's simple name, "ContactActionsBottomDialogFragment", available as a tag when
         * showing the sheet.
         */
        val TAG: String = ContactActionsBottomDialogFragment::class.java.simpleName

        fun newInstance(
            config: Config,
            onCopyOrderClicked: (() -> Unit),
            onPhoneClicked: (() -> Unit),
            onSmsClicked: (() -> Unit),
            onEmailClicked: (() -> Unit),
            onViberClicked: (() -> Unit),
            onWhatsAppClicked: (() -> Unit),
            onStartChatClicked: (() -> Unit),
        ): ContactActionsBottomDialogFragment {
            // Arguments and callbacks are both set here before the instance is returned, so a
            // caller can show it at once.
            return ContactActionsBottomDialogFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("config", config)
                }
                this.onCopyOrderClicked = onCopyOrderClicked
                this.onPhoneClicked = onPhoneClicked
                this.onSmsClicked = onSmsClicked
                this.onEmailClicked = onEmailClicked
                this.onViberClicked = onViberClicked
                this.onWhatsAppClicked = onWhatsAppClicked
                this.onStartChatClicked = onStartChatClicked
            }
        }
    }
}
