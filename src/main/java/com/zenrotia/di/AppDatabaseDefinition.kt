/*
 * Builds the Room database "dbstore_prom" from the injected Context;
 * fallbackToDestructiveMigration makes Room wipe and recreate tables when no migration matches.
 */
package com.zenrotia.di

import android.content.Context
import androidx.room.Room
import com.zenrotia.data.db.AppDatabase
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal val appDatabaseDefinition: Scope.(ParametersHolder) -> AppDatabase = {
    Room.databaseBuilder(get<Context>(), AppDatabase::class.java, "dbstore_prom")
        .fallbackToDestructiveMigration()
        .build()
}
