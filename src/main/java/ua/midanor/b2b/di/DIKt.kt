package ua.midanor.b2b.di

import org.koin.dsl.module
import ua.midanor.b2b.data.database.Database
import ua.midanor.b2b.data.database.DatabaseImpl
import ua.midanor.b2b.data.database.SqlDelightDriverFactory

val coreDatabaseModule = module {
    // Registers the SqlDelightDriverFactory that the Database single below resolves with get.
    nativeDependencies()
    single<Database> {
        DatabaseImpl(get<SqlDelightDriverFactory>())
    }
}
