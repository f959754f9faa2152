/*
 * Declares the Koin modules that wire a singleton Database over the platform driver factory, plus
 * a serializers provider.
 */
package ua.midanor.b2b.di

import org.koin.dsl.module
import ua.midanor.b2b.data.database.Database
import ua.midanor.b2b.data.database.DatabaseImpl
import ua.midanor.b2b.data.database.SqlDelightDriverFactory
import org.koin.core.module.Module
import ua.midanor.b2b.core_network.providers.SerializersModuleProvider
import ua.midanor.b2b.delivery.data.SerializersModuleProviderImpl

val coreDatabaseModule = module {
    // Registers the SqlDelightDriverFactory that get() resolves when the Database singleton is
    // first built.
    nativeDependencies()
    single<Database> {
        DatabaseImpl(get<SqlDelightDriverFactory>())
    }
}

val sharedModule: Module = module {
    // A factory, so each injection gets a new SerializersModuleProviderImpl.
    factory<SerializersModuleProvider> { SerializersModuleProviderImpl() }
}
