/*
 * Supplies the messaging network layer with the company access token from
 * CompanySettingsRepository, using an empty string when none is stored.
 */
package com.zenrotia.feature.chat.dependencies.providers

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2c.library.network.common.provider.AuthorizationTokenProvider

class MessagingAuthorizationTokenProvider(
    private val companySettingsRepository: CompanySettingsRepository,
) : AuthorizationTokenProvider {

    override suspend fun getToken(): String = companySettingsRepository.getAccessToken().orEmpty()
}
