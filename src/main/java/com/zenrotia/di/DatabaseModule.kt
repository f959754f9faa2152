/*
 * Registers one shared AppDatabase, built once by appDatabaseDefinition.
 */
package com.zenrotia.di

import com.zenrotia.data.db.AppDatabase
import org.koin.core.module.Module

internal val databaseModuleDeclaration: Module.() -> Unit = {
    single<AppDatabase>(definition = appDatabaseDefinition)
}
