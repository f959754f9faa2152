/*
 * Shows suggestion maps as RecyclerView rows, each labelled with the map's "text" entry. setData
 * replaces the list and redraws every row, and a tap on a row reports its position and whole map
 * to the CallbackListener with select set to true.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.utils.inflate

class DynamicDeliverySuggesterAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<DynamicDeliverySuggesterAdapter.RegionViewHolder>() {
    private val data = ArrayList<HashMap<String, Any>>()

    override fun onBindViewHolder(holder: RegionViewHolder, position: Int) {
        val container = holder.itemView
        val tvRegionName = container.findViewById<TextView>(R.id.nameTextView)

        // The row is read by holder.adapterPosition, and a map with no "text" key shows the string
        // "null", since toString is called on a nullable value.
        data[holder.adapterPosition].let { tvRegionName.text = it["text"].toString() }
    }

    override fun getItemCount() = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RegionViewHolder {
        val view = parent.inflate(R.layout.item_dynamic_delivery_suggester_main, parent)

        return RegionViewHolder(view)
    }

    /**
     * Items go into the adapter's own list, so later additions to or removals from the caller's
     * list don't change what is shown.
     */
    fun setData(data: ArrayList<HashMap<String, Any>>) {
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    inner class RegionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val rootView = view.findViewById<ViewGroup>(R.id.regionParentView)

        init {
            rootView.setOnClickListener {
                adapterPosition.let {
                    // Taps that arrive while the row has no adapter position are dropped, since
                    // indexing data with -1 would throw.
                    if (it == RecyclerView.NO_POSITION) return@let
                    callbackListener.selectItem(it, true, data[it]);
                }
            }
        }
    }

    interface CallbackListener {
        fun selectItem(pos: Int, select: Boolean, dataModel: HashMap<String, Any>)
    }

}
