/*
 * Binds the clients-list store to its intent, state and label types.
 */
package ua.midanor.b2b.feature.clients.list.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface ClientsListStore :
    Store<ClientsListIntent, ClientsListState, ClientsListLabel>
