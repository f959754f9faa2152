/*
 * Store type tying phone intents, state and labels into one MVIKotlin contract.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface PhoneStore : Store<PhoneIntent, PhoneState, PhoneLabel>
