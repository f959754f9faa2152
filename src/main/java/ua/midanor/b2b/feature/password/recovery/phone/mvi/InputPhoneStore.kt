/*
 * Ties phone intents, state and labels into one MVIKotlin store type.
 */
package ua.midanor.b2b.feature.password.recovery.phone.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface InputPhoneStore : Store<InputPhoneIntent, InputPhoneState, InputPhoneLabel>
