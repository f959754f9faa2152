/*
 * Store contract that binds create-password intents, state and labels together.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface CreatePasswordStore :
    Store<CreatePasswordIntent, CreatePasswordState, CreatePasswordLabel>
