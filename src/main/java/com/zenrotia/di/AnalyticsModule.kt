package com.zenrotia.di

import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.domain.adjust.AdjustAnalyticSender
import com.zenrotia.domain.adjust.AdjustSessionParamsInitializer
import org.koin.android.ext.koin.androidApplication
import org.koin.core.module.Module
import ua.midanor.b2b.core_analytics.AnalyticsApi
import ua.midanor.b2b.core_analytics.base.BaseAnalytics

/**
 * Every definition here is a factory, so each injection builds a new object; the Adjust
 * initializer gets the Application.
 */
internal val analyticsModule: Module.() -> Unit = {
    factory { FirebaseAnalytics.getInstance(get()) }
    factory { AnalyticsApi(get()) }
    factory<BaseAnalytics>(definition = baseAnalyticsDefinition)
    factory { AdjustAnalyticSender(get()) }
    factory { AdjustSessionParamsInitializer(androidApplication()) }
}
