/*
 * Room row for one selectable delivery option: its data key, the whole option map as JSON, its
 * value, and the key joined with the value.
 */
package com.zenrotia.data.db.orders.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "dynamic_delivery_select")
class DynamicDeliverySelectModelEntity(
    @PrimaryKey(autoGenerate = true) var id: Long = 0,
    @ColumnInfo(name = "data_key") var dataKey: String? = "",
    @ColumnInfo(name = "map_json") var mapJson: String? = "",
    @ColumnInfo(name = "value") var value: String? = "",
    @ColumnInfo(name = "value_key") var keyvalue: String? = "",
)
