/*
 * MVIKotlin store type that accepts SendRequisitesIntent, exposes SendRequisitesState and emits
 * SendRequisitesLabel events.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface SendRequisitesStore :
    Store<SendRequisitesIntent, SendRequisitesState, SendRequisitesLabel>
