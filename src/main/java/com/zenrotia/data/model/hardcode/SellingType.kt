/*
 * Describes a selling type by numeric id, one-letter alias, title and localized label, and builds
 * the four known types keyed by their string constants.
 */
package com.zenrotia.data.model.hardcode

import android.content.Context
import com.zenrotia.R

class SellingType(
    val id: Int,
    val alias: String,
    val title: String,
    val label: String
) {
    companion object {
        const val RETAIL = "retail"
        const val WHOLESALE = "wholesale"
        const val UNIVERSAL = "universal"
        const val SERVICE = "service"

        /**
         * Builds a new map on every call and reads labels through the given Context, so they
         * follow its current locale; ids 1 to 4 match SellingTypeString.
         */
        fun createMap(context: Context): HashMap<String, SellingType> {
            val map = HashMap<String, SellingType>()
            map[RETAIL] = SellingType(1, "r", "Товар продается только в розницу", context.getString(R.string.label_retail))
            map[WHOLESALE] = SellingType(2, "w", "Товар продается только оптом", context.getString(R.string.label_wholesale))
            map[UNIVERSAL] = SellingType(
                3,
                "u",
                "Товар продается оптом и в розницу",
                context.getString(R.string.label_retail_n_wholesale)
            )
            // SERVICE uses the presence_service string as both title and label, while the other
            // three have fixed title text.
            map[SERVICE] = SellingType(4, "s", context.getString(R.string.presence_service), context.getString(R.string.presence_service))
            return map
        }
    }
}
