/*
 * Shows a cart item in a bottom sheet whose Compose content offers save, edit and remove actions.
 * A caller builds it through newInstance, which puts the Config into the arguments bundle and
 * keeps the three callbacks in instance fields. Each action in the content calls its callback, if
 * one is set, and then dismisses the sheet.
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
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.parcelize.Parcelize
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core.argumentDelegate
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.details.composable.ModifyCartItemDialogContent
import ua.midanor.b2b.feature_orders_kmm.models.details.CartItemDomain

class ModifyCartItemBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * These callbacks live only in fields on this instance, not in the arguments. A fragment the
     * system recreates gets none, so its buttons only dismiss.
     */
    private var onSaveClicked: ((CartItemDomain) -> Unit)? = null
    private var onEditClicked: ((CartItemDomain) -> Unit)? = null
    private var onRemoveClicked: ((CartItemDomain) -> Unit)? = null

    /**
     * Config comes from the arguments bundle, so it survives recreation, unlike the callbacks.
     */
    private val config by argumentDelegate<Config>()

    private val buildConfigProvider by inject<BuildConfigProvider>()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Dims the screen behind the sheet by WINDOW_DIM_AMOUNT, where 0 leaves it clear and 1
            // makes it fully dark.
            window?.setDimAmount(WINDOW_DIM_AMOUNT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog runs, so that the dialog is built with
        // it.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            setContent {
                // The interop connection passes Compose scroll events to the bottom sheet, so
                // scrolling the content and dragging the sheet work together.
                ModifyCartItemDialogContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .nestedScroll(rememberNestedScrollInteropConnection())
                        .testTag("onCreateView/ModifyCartItemDialogContent"),
                    config = config,
                    currency = buildConfigProvider.currency,
                    onSaveClicked = { cartItem ->
                        onSaveClicked?.invoke(cartItem)
                        dismiss()
                    },
                    onEditClicked = {
                        onEditClicked?.invoke(config.cartItem)
                        dismiss()
                    },
                    onRemoveClicked = {
                        onRemoveClicked?.invoke(config.cartItem)
                        dismiss()
                    }
                )
            }
        }
    }

    @Parcelize
    data class Config(
        val cartItem: CartItemDomain,
        val isDeletable: Boolean,
    ) : Parcelable

    companion object {
        val TAG: String = ModifyCartItemBottomDialogFragment::class.java.simpleName
        private const val WINDOW_DIM_AMOUNT = 0.32f

        fun newInstance(
            config: Config,
            onSaveClicked: (CartItemDomain) -> Unit,
            onEditClicked: (CartItemDomain) -> Unit,
            onRemoveClicked: (CartItemDomain) -> Unit,
        ): ModifyCartItemBottomDialogFragment {
            return ModifyCartItemBottomDialogFragment().apply {
                // newInstance is the only place that sets the callbacks. A fragment made with the
                // bare constructor has Config but no callbacks.
                val bundle = bundleOf("config" to config)
                arguments = bundle
                this.onSaveClicked = onSaveClicked
                this.onEditClicked = onEditClicked
                this.onRemoveClicked = onRemoveClicked
            }
        }
    }
}
