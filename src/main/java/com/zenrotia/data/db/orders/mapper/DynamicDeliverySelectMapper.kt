/*
 * Converts delivery option maps to DynamicDeliverySelectModelEntity rows and back, keeping the
 * full map as Gson JSON so it can be rebuilt later.
 */
package com.zenrotia.data.db.orders.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity

fun mapSelectToDao(
    dataModel: Map<String, Any?>,
    dataKey: String
): DynamicDeliverySelectModelEntity {
    // value holds toString() of the "value" entry, so a missing entry becomes the text "null";
    // keyvalue joins dataKey and that value, e.g. "city" and 5 give "city5".
    return DynamicDeliverySelectModelEntity(
        dataKey = dataKey,
        mapJson = Gson().toJson(dataModel),
        value = dataModel["value"].toString(),
        keyvalue = dataKey + dataModel["value"]
    )
}

fun List<Map<String, Any?>>.mapSelectToDao(
    dataKey: String
): List<DynamicDeliverySelectModelEntity> {
    return map { mapSelectToDao(it, dataKey) }
}

fun DynamicDeliverySelectModelEntity.mapSelectToNetwork(): HashMap<String, Any> {
    // The TypeToken keeps the generic HashMap type at runtime for Gson; JSON numbers come back as
    // Double.
    val type = object : TypeToken<HashMap<String, Any>>() {}.type
    return Gson().fromJson(mapJson, type)
}

fun List<DynamicDeliverySelectModelEntity>.mapSelectToNetwork(
): List<HashMap<String, Any>> {
    return map { it.mapSelectToNetwork() }
}
