/*
 * Koin definition providing MVIKotlin's DefaultStoreFactory as the StoreFactory that creates
 * stores.
 */
package com.zenrotia.di

import com.arkivanov.mvikotlin.core.store.StoreFactory
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory
import org.koin.core.definition.Definition

internal val StoreFactoryDefinition: Definition<StoreFactory> = {
    DefaultStoreFactory()
}
