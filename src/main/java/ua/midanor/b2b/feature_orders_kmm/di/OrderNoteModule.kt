/*
 * Registers a Koin factory that builds a new OrderNoteStoreFactory on each request from the
 * container's store factory and orders repository.
 */
package ua.midanor.b2b.feature_orders_kmm.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import org.koin.dsl.module
import ua.midanor.b2b.feature_orders_kmm.note.mvi.OrderNoteStoreFactory
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

val orderNoteModule = module {
    factory { OrderNoteStoreFactory(get<StoreFactory>(), get<OrdersRepository>()) }
}
