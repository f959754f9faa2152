/*
 * Supplies the availability options shown for items, each pairing an internal name, a db value, a
 * localized title read from string resources and a rank string. The Context comes from Koin, so
 * the list methods and the lookup need Koin started with a Context binding. getPresenceForType
 * maps a stored db value to its title by scanning getPresence.
 */
package com.zenrotia.utils

import android.content.Context
import com.zenrotia.R
import java.util.ArrayList
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.text.equals

class PresenceType: KoinComponent {

    /**
     * Resolved lazily on first access, so creating entries with the four-argument constructor does
     * not touch Koin.
     */
    private val context: Context by inject()

    companion object {

        // Each of these five constants equals a db value used in the lists below.
        const val AVAIL: String = "avail"
        const val ORDER: String = "order"
        const val NOT_AVAIL: String = "not_avail"
        const val IN_STOCK: String = "presence_for_sure"
        const val SERVICE: String = "service"
    }

    var name: String = ""

    var db: String = ""

    var title: String = ""

    /**
     * Kept as a decimal string, from 1.0 down to 0.01; nothing here parses it.
     */
    var rank: String = ""


    constructor()

    constructor(name: String, db: String, title: String, rank: String) {
        this.name = name
        this.db = db
        this.title = title
        this.rank = rank
    }

    /**
     * Builds a new six-entry list on every call, reading each title from resources again.
     */
    fun getPresence(): ArrayList<PresenceType>{

        val list = ArrayList<PresenceType>()

        list.add(PresenceType("available", "avail", context.getString(R.string.presence_avail),"1.0"))
        list.add(PresenceType("presence_for_sure", "presence_for_sure", context.getString(R.string.presence_in_stock),"1.0"))
        // Its db value is capitalized, but lookups still match lower-case input because the
        // comparison ignores case.
        list.add(PresenceType("none", "None", context.getString(R.string.presence_none),"0.1"))
        list.add(PresenceType("not_available", "not_avail", context.getString(R.string.presence_not_avail),"0.01"))
        list.add(PresenceType("order", "order", context.getString(R.string.presence_order),"0.8"))
        list.add(PresenceType("service", "service", context.getString(R.string.presence_service),"1.0"))

        return list
    }

    /**
     * Four-entry subset of getPresence in the same order, leaving out none and service.
     */
    fun getPresenceShot(): ArrayList<PresenceType>{

        val list = ArrayList<PresenceType>()

        list.add(PresenceType("available", "avail", context.getString(R.string.presence_avail),"1.0"))
        list.add(PresenceType("presence_for_sure", "presence_for_sure", context.getString(R.string.presence_in_stock),"1.0"))
        list.add(PresenceType("not_available", "not_avail", context.getString(R.string.presence_not_avail),"0.01"))
        list.add(PresenceType("order", "order", context.getString(R.string.presence_order),"0.8"))

        return list
    }

    // Returns the localized title for the given db value, or the value itself if unknown
    fun getPresenceForType(type: String): String{

        var result = type

        for (it in this.getPresence()) {
            // Case-insensitive and the first match wins, so NOT_AVAIL matches not_avail and
            // returns the presence_not_avail title.
            if( it.db.equals(type, true)) {
                result = it.title
                break
            }
        }

        return result
    }

}
