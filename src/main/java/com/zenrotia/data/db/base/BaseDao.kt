/*
 * Generic Room DAO that gives any entity type insert, batch insert, update and delete; both
 * inserts overwrite a row whose primary key already exists.
 */
package com.zenrotia.data.db.base

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Update

@Dao
interface BaseDao<E> {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entity: E)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(entities: List<E>)

    @Update
    fun update(entity: E)

    @Delete
    fun delete(entity: E)
}
