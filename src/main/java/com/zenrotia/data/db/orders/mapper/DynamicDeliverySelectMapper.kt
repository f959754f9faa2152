package com.zenrotia.data.db.orders.mapper

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity

fun mapSelectToDao(
    dataModel: HashMap<String, Any>,
    dataKey: String
): DynamicDeliverySelectModelEntity {
    return DynamicDeliverySelectModelEntity(
        dataKey = dataKey,
        mapJson = Gson().toJson(dataModel),
        value = dataModel["value"].toString(),
        keyvalue = dataKey + dataModel["value"]
    )
}

fun mapSelectToDao(
    list: List<HashMap<String, Any>>,
    dataKey: String
): List<DynamicDeliverySelectModelEntity> {
    return list.map { mapSelectToDao(it, dataKey) }
}

fun mapSelectToNetwork(orderDao: DynamicDeliverySelectModelEntity): HashMap<String, Any> {
    // Gson reads numbers back as Double, so a stored 5 returns as 5.0.
    val type = object : TypeToken<HashMap<String, Any>>() {}.type
    return Gson().fromJson(orderDao.mapJson, type)
}

fun mapSelectToNetwork(
    list: List<DynamicDeliverySelectModelEntity>
): List<HashMap<String, Any>> {
    return list.map { mapSelectToNetwork(it) }
}
