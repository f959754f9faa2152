package com.zenrotia.di

import com.zenrotia.ui.appupdate.UpdateManager
import org.koin.core.module.Module

/**
 * As a single, it keeps the Activity passed on first resolution.
 */
internal val appUpdateModuleDeclaration: Module.() -> Unit = {
    // Передаем новый активити в зависимости !!!
    single<UpdateManager>(definition = updateManagerDefinition)
}
