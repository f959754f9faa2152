/*
 * Shows a bottom sheet where the user picks an order status filter, drawn with Compose inside a
 * Material bottom sheet fragment. The filter list and current selection travel as a Parcelable
 * Config in the fragment arguments, while the pick callback is kept only in a field; newInstance
 * sets both. Choosing a status calls the callback, then dismisses the sheet.
 */
package ua.midanor.b2b.feature_orders_kmm.list.bottomsheets

import android.app.Dialog
import android.os.Bundle
import android.os.Parcel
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

import ua.midanor.b2b.feature_orders_kmm.R
import ua.midanor.b2b.feature_orders_kmm.list.compose.FilterOrdersDialogContent
import ua.midanor.b2b.feature_orders_kmm.models.common.OrderStatusDomain
import ua.midanor.b2c.core.design.theme.PromTheme

class FilterOrdersBottomDialogFragment : BottomSheetDialogFragment() {

    /**
     * Read from the arguments on first access; a missing or non-Config value throws
     * IllegalStateException via error.
     */
    private val config by lazy {
        arguments?.get("config") as? Config
            ?: error("Missing argument (config) in $this")
    }
    /**
     * Not stored in the arguments, so an instance not built by newInstance, including one the
     * system recreates, has null here, and a filter click then only dismisses the sheet.
     */
    private var onFilter: ((OrderStatusDomain) -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before onCreateDialog builds the dialog.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            window?.setDimAmount(0.32f)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                PromTheme {
                    // The nested scroll interop connection lets scrolling in the Compose content
                    // work together with the bottom sheet's drag behaviour.
                    FilterOrdersDialogContent(
                        modifier = Modifier
                            .fillMaxWidth()
                            .nestedScroll(rememberNestedScrollInteropConnection())
                            .testTag("onCreateView/FilterOrdersDialogContent"),
                        config = config,
                        onFilterClicked = { status ->
                            onFilter?.invoke(status)
                            dismiss()
                        }
                    )
                }
            }
        }
    }

    data class Config(
        val filters: List<OrderStatusDomain>,
        val selectedFilter: OrderStatusDomain?,
    ) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Layout: filter count, each filter's own parcel data, then a 0/1 flag, followed by the
         * selected filter only when the flag is 1. For two filters and no selection, this writes
         * 2, two filter records, then 0.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt(filters.size)
                filters.forEach { it.writeToParcel(dest, flags) }
                if (selectedFilter == null) writeInt(0)
                else {
                    writeInt(1)
                    selectedFilter.writeToParcel(dest, flags)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<Config> {
            /**
             * Reads fields in exactly the order writeToParcel writes them; changing one side
             * without the other misreads the parcel.
             */
            override fun createFromParcel(parcel: Parcel): Config = Config(
                filters = List(parcel.readInt()) {
                    OrderStatusDomain.CREATOR.createFromParcel(parcel)
                },
                selectedFilter = if (parcel.readInt() == 0) null
                else OrderStatusDomain.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<Config?> = arrayOfNulls(size)
        }
    }

    companion object {
        val TAG: String = FilterOrdersBottomDialogFragment::class.java.simpleName

        fun newInstance(
            config: Config,
            onFilter: (OrderStatusDomain) -> Unit,
        ): FilterOrdersBottomDialogFragment = FilterOrdersBottomDialogFragment().apply {
            // Stored under "config", the same key the config property reads back.
            arguments = Bundle().apply { putParcelable("config", config) }
            this.onFilter = onFilter
        }
    }
}
