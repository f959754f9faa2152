/*
 * Shows a bottom sheet whose Compose content lets the user pick an order status from the list in
 * Config. newInstance puts the Config into the arguments bundle, where the config property finds
 * it on first use in onCreateView. newInstance keeps the callback in a plain field instead. A pick
 * runs that callback and then dismisses the sheet. A fragment the system recreates comes back with
 * a null callback, so a pick then only closes the sheet.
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
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.composable.ChangeStatusDialogContent
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain

class ChangeStatusBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read on first access only; throws IllegalStateException if the arguments lack a Config under
     * "config".
     */
    private val config by ConfigArgumentProvider()

    /**
     * Not saved in arguments, so it is absent after recreation; the safe call below tolerates
     * that.
     */
    private var onStatusChange: ((OrderStatusDomain) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The window may be null, hence the safe call; 0.32 dims the content behind to about a
        // third.
        dialog.window?.setDimAmount(0.32f)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run here, because onCreate comes before onCreateDialog builds the dialog with this
        // style.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val context = requireContext()
        return ComposeView(context).apply {
            setContent {
                ChangeStatusDialogContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .testTag("onCreateView/ChangeStatusDialogContent"),
                    config = config,
                    onStatusChange = {
                        onStatusChange?.invoke(it)
                        dismiss()
                    },
                )
            }
        }
    }

    companion object {

        val TAG: String = ChangeStatusBottomDialogFragment::class.java.simpleName

        fun newInstance(
            config: Config,
            onStatusChange: (OrderStatusDomain) -> Unit,
        ) = ChangeStatusBottomDialogFragment().apply {
            // Key must match the name of the delegated "config" property
            arguments = Bundle().apply {
                putParcelable("config", config)
            }
            this.onStatusChange = onStatusChange
        }
    }

    @Parcelize
    data class Config(
        val selectedStatus: OrderStatusDomain?,
        val statuses: List<OrderStatusDomain>,
    ) : Parcelable
}
