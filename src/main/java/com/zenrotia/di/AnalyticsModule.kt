package com.zenrotia.di

import com.google.firebase.analytics.FirebaseAnalytics
import org.koin.core.module.Module
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * Every definition here is a factory, so each injection builds a new object. Applied by
 * analyticsModule together with the AnalyticsApi and Adjust definitions.
 */
internal val analyticsModuleDeclaration: Module.() -> Unit = {
    factory { FirebaseAnalytics.getInstance(get()) }
    factory<BaseAnalytics>(definition = baseAnalyticsDefinition)
}
