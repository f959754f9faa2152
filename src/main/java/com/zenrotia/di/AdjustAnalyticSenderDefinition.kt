/*
 * Registers how Koin builds the AdjustAnalyticSender. It takes the company settings repository
 * from the current scope and pairs it with a fixed list of three link handlers.
 */
package com.zenrotia.di

import com.zenrotia.domain.adjust.AdjustAnalyticSender
import com.zenrotia.domain.adjust.AdjustLinkHandler
import com.zenrotia.domain.adjust.handlers.ChatDetailsHandler
import com.zenrotia.domain.adjust.handlers.OrderDetailsHandler
import com.zenrotia.domain.adjust.handlers.OrderListHandler
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository

/**
 * Each call builds new handler objects, so every sender gets its own handlers, in the listed
 * order.
 */
internal val adjustAnalyticSenderDefinition: Scope.(ParametersHolder) -> AdjustAnalyticSender = {
    AdjustAnalyticSender(
        get<CompanySettingsRepository>(),
        listOf<AdjustLinkHandler>(
            OrderDetailsHandler(),
            OrderListHandler(),
            ChatDetailsHandler()
        )
    )
}
