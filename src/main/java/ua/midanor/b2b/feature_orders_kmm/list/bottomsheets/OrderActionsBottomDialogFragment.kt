/*
 * Shows an order's actions as a bottom sheet whose content is drawn with Compose. newInstance
 * stores the Config in the arguments under "config", and the config property reads it back lazily
 * through ArgumentDelegateProvider on first access. Tapping a status sends it to the caller's
 * callback and closes the sheet. Tapping dial opens the phone dialer with the client's number.
 */
package ua.midanor.b2b.feature_orders_kmm.list.bottomsheets

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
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
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.compose.OrderActionsDialogContent
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.theme.PromTheme

class OrderActionsBottomDialogFragment : BottomSheetDialogFragment() {

    @Parcelize
    data class Config(
        val statuses: List<OrderStatusDomain>,
        val selectedStatus: OrderStatusDomain?,
        val orderId: Long,
        val clientFullName: String,
        val clientPhone: String
    ): Parcelable

    /**
     * The delegate looks up the argument by this property's name, so it must stay "config". A
     * missing or wrongly typed value throws IllegalStateException on first read.
     */
    val config: Config by ArgumentDelegateProvider()

    /**
     * Only newInstance sets this, and it is not kept in the arguments. A fragment re-created from
     * saved state has null here, so a status tap only dismisses.
     */
    private var onStatusChange: ((OrderStatusDomain) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setDimAmount(0.32f)
        return dialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before onCreateDialog builds the dialog, or the style is not applied.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ComposeView(requireContext()).apply {
        setContent {
            PromTheme {
                // Lets the sheet's drag gesture and the Compose content's scrolling share nested
                // scroll events.
                val infinityNestedScroll = rememberNestedScrollInteropConnection()
                OrderActionsDialogContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(infinityNestedScroll)
                        .testTag("onCreateView/OrderActionsDialogContent"),
                    config = config,
                    onDialClicked = {
                        startDialActivity(requireActivity(), config.clientPhone)
                    },
                    onStatusClicked = {
                        onStatusChange?.invoke(it)
                        dismiss()
                    }
                )
            }
        }
    }

    private fun startDialActivity(context: Context, phone: String) {
        // ACTION_DIAL only fills in the number in the dialer, so no call permission is needed.
        context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse("tel:$phone")))
    }

    companion object {
        val TAG: String = OrderActionsBottomDialogFragment::class.java.simpleName

        fun newInstance(
            config: Config,
            onStatusChange: (OrderStatusDomain) -> Unit
        ) = OrderActionsBottomDialogFragment().apply {
            // This key must match the config property's name.
            arguments = bundleOf("config" to config)
            this.onStatusChange = onStatusChange
        }
    }
}
