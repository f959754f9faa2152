/*
 * Shows a list of row maps in a RecyclerView, writing each map's "text" entry into a row label,
 * and reports the tapped row's position and map to the CallbackListener. setData replaces the
 * backing list and redraws, and the click handler reads from that same list.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.select

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.utils.inflate

/**
 * Adapter to represent data in RecyclerView
 */
internal class DynamicDeliverySelectAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<DynamicDeliverySelectAdapter.RegionViewHolder>() {

    private val data = ArrayList<HashMap<String, Any>>()

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val textView = holder.itemView.findViewById<TextView>(R.id.nameTextView)
        // Reads the row through adapterPosition. A map without a "text" key shows the string
        // "null".
        textView.text = data[holder.adapterPosition]["text"].toString()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, type: Int): RegionViewHolder {
        return RegionViewHolder(parent.inflate(R.layout.item_dynamic_delivery_data, parent))
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * show until setData is called again.
     */
    fun setData(data: ArrayList<HashMap<String, Any>>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class RegionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        private val regionParentView: ViewGroup

        init {
            regionParentView = itemView.findViewById(R.id.regionParentView)
            regionParentView.setOnClickListener {
                val pos = adapterPosition
                // A holder that is detached or waiting for a layout update reports NO_POSITION,
                // and indexing the list with -1 would throw.
                if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
                val map = data[pos]
                // The select flag is always true from this adapter.
                callbackListener.selectItem(pos, true, map)
            }
        }
    }

    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, dataModel: HashMap<String, Any>)
    }

}
