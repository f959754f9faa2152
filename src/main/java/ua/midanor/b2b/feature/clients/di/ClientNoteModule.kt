/*
 * Registers ClientNoteStoreFactory in Koin, building a new instance on every injection.
 */
package ua.midanor.b2b.feature.clients.di

import org.koin.dsl.module
import ua.midanor.b2b.feature.clients.note.mvi.ClientNoteStoreFactory

val clientNoteModule = module {
    factory {
        ClientNoteStoreFactory(get(), get())
    }
}
