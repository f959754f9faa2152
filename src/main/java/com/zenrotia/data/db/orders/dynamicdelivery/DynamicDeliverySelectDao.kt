package com.zenrotia.data.db.orders.dynamicdelivery

import androidx.room.Dao
import androidx.room.Query
import com.zenrotia.data.db.base.BaseDao
import com.zenrotia.data.db.orders.entity.DynamicDeliverySelectModelEntity
import io.reactivex.Single

/**
 * Cached data-source items of the dynamic delivery form, grouped by data key.
 */
@Dao
abstract class DynamicDeliverySelectDao : BaseDao<DynamicDeliverySelectModelEntity> {

    @Query("SELECT * FROM dynamic_delivery_select WHERE data_key = :dataKey")
    abstract fun getAllByDataKey(dataKey: String): List<DynamicDeliverySelectModelEntity>

    @Query("SELECT * FROM dynamic_delivery_select WHERE value_key = :keyValue LIMIT 1")
    abstract fun findByKeyValue(keyValue: String): DynamicDeliverySelectModelEntity?

    /**
     * Runs the query on subscription.
     */
    fun getAll(dataKey: String): Single<List<DynamicDeliverySelectModelEntity>> =
        Single.fromCallable { getAllByDataKey(dataKey) }

    /**
     * Fails with NoSuchElementException ("Query returned empty result set") when no item has
     * this key, like Room's RxJava queries.
     */
    fun getByKeyValue(keyValue: String): Single<DynamicDeliverySelectModelEntity> =
        Single.fromCallable {
            findByKeyValue(keyValue) ?: throw NoSuchElementException("Query returned empty result set: $keyValue")
        }
}
