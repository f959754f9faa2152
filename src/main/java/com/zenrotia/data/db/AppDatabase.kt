package com.zenrotia.data.db

import androidx.room.Database
import androidx.room.RoomDatabase
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity

/**
 * The app's Room database ("dbstore_prom"). It caches the items of the dynamic delivery form's
 * data sources.
 */
@Database(
    entities = [DynamicDeliverySelectModelEntity::class],
    version = 1,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {

    abstract fun dynamicDeliverySelectDao(): DynamicDeliverySelectDao
}
