/*
 * Store contract that ties client detail intents, state and labels into one type.
 */
package ua.midanor.b2b.feature.clients.details.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface ClientDetailsStore : Store<ClientDetailsIntent, ClientDetailsState, ClientDetailsLabel>
