/*
 * Lets subclasses turn their own declared fields into a map from field name to value by
 * reflection. Both variants drop nulls, values whose text equals the exclude string, and the
 * CREATOR, serialVersionUID and $stable fields. Only toMap also drops values whose text is empty.
 */
package com.zenrotia.utils.helpers

import android.util.Log

open class ObjectHelper {
    private val TAG: String = this.javaClass.simpleName


    fun toMap(): HashMap<String, Any> {
        // With the default exclude of "0", an Int 0 or a String "0" field is left out.
        return toMap("0")
    }

    // Collects non-empty declared field values by field name, skipping the excluded value and generated fields
    fun toMap(exclude: String): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        try {
            // Only fields declared on the runtime class are read; fields inherited from
            // superclasses are not included.
            val fields = javaClass.declaredFields
            for (field in fields) {
                field.isAccessible = true
                val value: Any? = field[this]
                if (value != null && !value.toString().isNullOrEmpty() && value.toString() != exclude && field.name != "CREATOR" && field.name != "serialVersionUID"&& field.name != "\$stable"){
                    result[field.name] = value
                }
            }
        } catch (e: Exception) {
            // If reflection fails partway, the fields collected so far are still returned.
            Log.e(TAG,"toMap >>> ${e.message}")
        }
        return result
    }

    fun toMapWithEmpty(exclude: String): HashMap<String, Any> {
        val result = HashMap<String, Any>()
        try {
            val fields = javaClass.declaredFields
            for (field in fields) {
                field.isAccessible = true
                val value: Any? = field[this]
                // Empty strings are kept here, so name = "" appears in the map as an empty value.
                if (value != null && value.toString() != exclude && field.name != "CREATOR" && field.name != "serialVersionUID"&& field.name != "\$stable"){
                    result[field.name] = value
                }
            }
        } catch (e: Exception) {
            Log.e(TAG,"toMap >>> ${e.message}")
        }
        return result
    }

}
