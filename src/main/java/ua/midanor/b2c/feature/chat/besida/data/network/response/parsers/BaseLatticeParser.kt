/*
 * Decides whether a socket frame is a lattice message, then lets subclasses choose by namespace:
 * element 0 must be the string "lattice" and element 1 an object carrying a namespace key.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.response.parsers

import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject

abstract class BaseLatticeParser : ResponseParser {
    override fun canHandle(jsonArray: JsonArray): Boolean {
        if (Json.decodeFromJsonElement<String>(jsonArray[0]) != RESPONSE_TYPE) return false

        val jsonObject = jsonArray[1].jsonObject
        // A missing namespace key gives false, while a non-object element 1 throws from
        // jsonObject.
        val namespace = jsonObject[LATTICE_NAMESPACE_KEY] ?: return false
        return canHandleLatticeNamespace(Json.decodeFromJsonElement(namespace))
    }

    abstract fun canHandleLatticeNamespace(nameSpace: String): Boolean

    companion object {
        private const val RESPONSE_TYPE = "lattice"

        const val LATTICE_NAMESPACE_KEY = "namespace"
    }
}
