/*
 * Shows a list of package boxes, each with weight, length, width and height inputs and any extra
 * fields, and ends with one row that adds a box. onCreateViewHolder wires each dimension input:
 * onTextChanged cancels that input's pending timer, then afterTextChanged calls
 * sendActionFromField, which schedules a fresh 700 ms Timer that reports the field key and value
 * to boxItemsActionsListener. The key comes from the input's tag, which only fieldSetData sets
 * during bindView, so text typed before a bind is never reported. Add and remove clicks go
 * straight to the listener; the adapter never changes items itself.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

import android.app.Activity
import android.text.Editable
import android.text.InputType
import android.text.method.DigitsKeyListener
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.rengwuxian.materialedittext.MaterialEditText
import com.zenrotia.R
import com.zenrotia.ui.orders.delivery.dynamic.FieldHelper
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.dp
import java.util.Timer
import java.util.TimerTask
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * The context and presenter are passed to every bindView call so FieldHelper can build the extra
 * field rows.
 */
class NPBoxItemsAdapter(
        val context: Activity,
        val presenter: NPBoxItemsPresenter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Receives add, remove and field-change events; while it is null these events are dropped.
     */
    var boxItemsActionsListener: BoxItemsActionListener? = null

    interface BoxItemsActionListener {
        fun onClickAddItem()
        fun onClickRemoveItem(position: Int)
        /**
         * fieldKey is the input's tag, and value has any comma replaced by a dot.
         */
        fun onFieldChange(fieldKey: String, value: String)
    }

    /**
     * A null list counts as empty in getItemCount, leaving only the add row.
     */
    var items: ArrayList<DeliverySectionViewModel>? = ArrayList()

    /**
     * Holds whichever Timer sendActionFromField created last, for any input; cancelling per input
     * goes through fieldTimers instead.
     */
    var timer = Timer()

    /**
     * Maps each input view to the last Timer scheduled for it; entries are overwritten on the next
     * edit, never removed.
     */
    private val fieldTimers = HashMap<MaterialEditText, Timer>()


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            ITEM_VIEW -> {
                val viewHolder = ViewHolder(parent.inflate(R.layout.item_dynamic_delivery_box))
                // Reads adapterPosition at click time, so the reported index stays correct after
                // rows move; NO_POSITION means the row is being removed and the click is ignored.
                viewHolder.itemView.findViewById<TextView>(R.id.removeDimensions).setOnClickListener {
                    if (viewHolder.adapterPosition != RecyclerView.NO_POSITION)
                        boxItemsActionsListener?.onClickRemoveItem(viewHolder.adapterPosition)
                }

                val weighEt = viewHolder.itemView.findViewById<MaterialEditText>(R.id.weightEt)
                weighEt.addTextChangedListener(object: TextWatcherImpl(){
                    override fun afterTextChanged(s: Editable) {

                        // Skips sending while the holder has no adapter position, such as during
                        // removal.
                        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                        sendActionFromField(boxItemsActionsListener, weighEt, s.toString())
                    }

                    // Runs before afterTextChanged for the same edit, so the old timer is
                    // cancelled before a new one is scheduled.
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        // Each input has its own timer, so an edit cancels only the send still
                        // pending for that input.
                        fieldTimers[weighEt]?.cancel()
                    }
                })
                val lengthEt = viewHolder.itemView.findViewById<MaterialEditText>(R.id.lengthEt)
                lengthEt.addTextChangedListener(object: TextWatcherImpl(){
                    override fun afterTextChanged(s: Editable) {

                        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                        sendActionFromField(boxItemsActionsListener, lengthEt, s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        fieldTimers[lengthEt]?.cancel()
                    }
                })
                val widthEt = viewHolder.itemView.findViewById<MaterialEditText>(R.id.widthEt)
                widthEt.addTextChangedListener(object: TextWatcherImpl(){
                    override fun afterTextChanged(s: Editable) {

                        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                        sendActionFromField(boxItemsActionsListener, widthEt, s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        fieldTimers[widthEt]?.cancel()
                    }
                })
                val heightEt = viewHolder.itemView.findViewById<MaterialEditText>(R.id.heightEt)
                heightEt.addTextChangedListener(object: TextWatcherImpl(){
                    override fun afterTextChanged(s: Editable) {

                        if (viewHolder.adapterPosition == RecyclerView.NO_POSITION) return
                        sendActionFromField(boxItemsActionsListener, heightEt, s.toString())
                    }

                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        fieldTimers[heightEt]?.cancel()
                    }
                })
                viewHolder
            }
            ITEM_ADD_VIEW_BUTTON -> {
                val viewHolder = AddButtonViewHolder(parent.inflate(R.layout.item_dynamic_delivery_add_box))
                viewHolder.itemView.findViewById<View>(R.id.addDimensionCv).setOnClickListener {
                    boxItemsActionsListener?.onClickAddItem()
                }
                // Fixes the add row at full width and 62 dp high, whatever the inflated layout
                // asks for.
                viewHolder.itemView.layoutParams = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        62.dp
                )
                viewHolder
            }
            else -> throw IllegalArgumentException("Unexpected viewType: $viewType")
        }
    }

    // Sends the field value 700 ms after the last edit; each new edit cancels the pending timer.
    internal fun sendActionFromField(
            boxItemsActionsListener: BoxItemsActionListener?,
            stringEt: MaterialEditText,
            value: String
    ) {
        // A null tag means no field has been bound to this input yet, so there is no key to
        // report.
        if(stringEt.tag == null) return

        // A new Timer is made on every call because a cancelled java.util.Timer cannot schedule
        // again; each Timer runs its task on its own background thread, so onFieldChange is called
        // off the main thread.
        timer = Timer()
        fieldTimers[stringEt] = timer
        timer.schedule(object : TimerTask() {
            override fun run() {
                try {
                    // An empty value is never sent, so clearing an input reports nothing.
                    if (value.isNotEmpty()) {
                        // For example, typing "1,5" reports "1.5".
                        boxItemsActionsListener?.onFieldChange(stringEt.tag.toString(), value.replace(",", "."))
                    }
                } catch (e: Exception) {
                    // Any exception from the listener is logged here and not rethrown on the timer
                    // thread.
                    Log.e("StreetNPActivity", "stringEt.addTextChangedListener >>> ${e.message}")
                }
            }
        }, 700)
    }

    /**
     * One extra row for the add button: 3 boxes give 4 rows, and position 3 is the button.
     */
    override fun getItemCount() = (items?.size ?: 0) + 1

    companion object {
        const val ITEM_VIEW = 0
        const val ITEM_ADD_VIEW_BUTTON = 1
    }

    override fun getItemViewType(position: Int): Int {
        return when(position) {
            // The last position is always the add button; with no boxes, position 0 is the button.
            itemCount -1 -> ITEM_ADD_VIEW_BUTTON
            else -> ITEM_VIEW
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is ViewHolder) {
            // Only box rows reach this line, so position is always below items.size.
            items?.get(position)?.let {
                holder.bindView(it, position, presenter, context)
            }
        }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val removeDimensions: TextView = itemView.findViewById(R.id.removeDimensions)
        private val weightEt: MaterialEditText = itemView.findViewById(R.id.weightEt)
        private val lengthEt: MaterialEditText = itemView.findViewById(R.id.lengthEt)
        private val widthEt: MaterialEditText = itemView.findViewById(R.id.widthEt)
        private val heightEt: MaterialEditText = itemView.findViewById(R.id.heightEt)
        private val detailsBodyLl: LinearLayout = itemView.findViewById(R.id.detailsBodyLl)

        fun bindView(
                item: DeliverySectionViewModel,
                position: Int,
                presenter: NPBoxItemsPresenter,
                context: Activity
        ) {
            // The box whose own position is 0 gets no remove control, so at least that box stays.
            if (item.position != 0) removeDimensions.visible() else removeDimensions.gone()

            val fieldHelper = FieldHelper(context, presenter)

            // Recycled views still hold the extra fields of the box shown before; clearing them
            // stops duplicates from piling up.
            detailsBodyLl.removeAllViews()
            item.fields?.forEach { field ->
                when {
                    // Keys are matched by substring in this order, so a key containing both
                    // "weight" and "length" fills weightEt; keys that match no dimension fall
                    // through to the type checks, and unknown types are skipped.
                    field.key?.contains("weight") == true -> fieldSetData(weightEt, field)
                    field.key?.contains("length") == true -> fieldSetData(lengthEt, field)
                    field.key?.contains("height") == true -> fieldSetData(heightEt, field)
                    field.key?.contains("width" ) == true -> fieldSetData(widthEt, field)
                    // The match is case-sensitive, and a null type matches none of these branches.
                    field.type.equals("string", false) -> {
                        detailsBodyLl.visible()
                        fieldHelper.addLayoutString(field, detailsBodyLl)
                    }
                    field.type.equals("bool", false) -> {
                        detailsBodyLl.visible()
                        fieldHelper.addLayoutBool(field, detailsBodyLl, true)
                    }
                    field.type.equals("number", false) -> {
                        detailsBodyLl.visible()
                        fieldHelper.addLayoutNumber(field, detailsBodyLl, field.type!!)
                    }
                    field.type.equals("float", false) -> {
                        detailsBodyLl.visible()
                        fieldHelper.addLayoutNumber(field, detailsBodyLl, field.type!!)
                    }
                }

            }
        }

        private fun fieldSetData(et: MaterialEditText, field: DeliveryFieldViewModel) {
            // setText runs before the tag is updated, so the watchers from onCreateViewHolder
            // still see the tag from any earlier bind of this view.
            if (!field.value.isNullOrEmpty()) et.setText(field.value)
            else et.setText("")

            // This tag is the key that sendActionFromField reports, and setting it is what lets
            // edits of this input be sent at all.
            et.tag = field.key
            et.hint = field.title
            et.floatingLabelText = field.title
            et.isEnabled = field.editable ?: true
            et.error = field.error
            et.inputType = InputType.TYPE_TEXT_FLAG_CAP_WORDS

            // "float" and any other type allow digits and a dot, while "number" allows digits
            // only.
            when (field.type) {
                "float" -> {
                    et.keyListener = DigitsKeyListener.getInstance("0123456789.")
                }
                "number" -> {
                    et.keyListener = DigitsKeyListener.getInstance("0123456789")
                }
                else -> {
                    et.keyListener = DigitsKeyListener.getInstance("0123456789.")
                }
            }

            // Checks the typed value against the field's range on every edit and shows or clears
            // the error on the input.
            et.addTextChangedListener(object : TextWatcherImpl() {
                override fun afterTextChanged(s: Editable) {
                    val value = s.toString().doubleFromString()
                    val minNumber = field.minimum
                    val maxNumber = field.maximum

                    // The check runs only when both bounds exist; with minimum 1 and maximum 30,
                    // 35 sets the error and 10 clears it.
                    if (minNumber != null && maxNumber != null) {
                        if (value < minNumber || value > maxNumber)
                            et.error = String.format(et.context.getString(R.string.error_number_must_be_between_x_and_y), minNumber, maxNumber)
                        else et.error = null
                    }
                }
            })
        }

    }

    class AddButtonViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
