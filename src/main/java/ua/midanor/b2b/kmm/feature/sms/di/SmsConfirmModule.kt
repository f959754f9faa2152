/*
 * Wires the SMS confirm feature into Koin: the data source, repository and store factory as
 * factories, plus the view model added by nativeDependencies.
 */
package ua.midanor.b2b.kmm.feature.sms.di

import org.koin.core.module.dsl.factoryOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import ua.midanor.b2b.kmm.feature.sms.data.repository.SmsConfirmRepositoryImpl
import ua.midanor.b2b.kmm.feature.sms.data.source.SmsConfirmDataSource
import ua.midanor.b2b.kmm.feature.sms.data.source.SmsConfirmDataSourceImpl
import ua.midanor.b2b.kmm.feature.sms.domain.SmsConfirmRepository
import ua.midanor.b2b.kmm.feature.sms.mvi.SmsConfirmStoreFactory

val smsConfirmModule = module {
    factory<SmsConfirmDataSource> {
        // The client is resolved by the qualifier base_network_client, so a definition under that
        // name must be present when this data source is created.
        SmsConfirmDataSourceImpl(client = get(named("base_network_client")))
    }

    // Bound to SmsConfirmRepository so callers can inject the interface, and the constructor's
    // arguments are resolved from the graph.
    factoryOf(::SmsConfirmRepositoryImpl) bind SmsConfirmRepository::class

    factoryOf(::SmsConfirmStoreFactory)

    nativeDependencies()
}
