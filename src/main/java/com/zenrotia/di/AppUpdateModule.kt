package com.zenrotia.di

import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.zenrotia.ui.appupdate.UpdateManager
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module

/**
 * A factory, so each Activity gets an UpdateManager holding that Activity.
 */
internal val appUpdateModuleDeclaration: Module.() -> Unit = {
    // Передаем новый активити в зависимости !!!
    factory<UpdateManager>(definition = updateManagerDefinition)
    // Google Play's update service; on a host without Play a FakeAppUpdateManager stands in here.
    factory<AppUpdateManager> { AppUpdateManagerFactory.create(androidContext()) }
}
