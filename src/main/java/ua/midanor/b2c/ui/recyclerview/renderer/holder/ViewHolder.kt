/*
 * Adds a payload slot to RecyclerView's view holder, which the adapter sets from the bind
 * payloads.
 */
package ua.midanor.b2c.ui.recyclerview.renderer.holder

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Basic ViewHolder
 */
open class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    var payload: Bundle? = null
}
