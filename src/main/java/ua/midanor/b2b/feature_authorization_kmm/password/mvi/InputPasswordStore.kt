/*
 * Binds intents, InputPasswordState and navigation labels into one MVIKotlin store type.
 */
package ua.midanor.b2b.feature_authorization_kmm.password.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface InputPasswordStore :
    Store<InputPasswordIntent, InputPasswordState, InputPasswordLabel>
