/*
 * Binds client-form intents, ClientEditState and labels into one MVIKotlin store type.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface ClientEditStore: Store<ClientEditIntent, ClientEditState, ClientEditLabel>
