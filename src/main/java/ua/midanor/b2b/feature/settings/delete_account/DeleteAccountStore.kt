/*
 * MVIKotlin store contract tying delete-account intents, state and labels together.
 */
package ua.midanor.b2b.feature.settings.delete_account

import com.arkivanov.mvikotlin.core.store.Store

interface DeleteAccountStore :
    Store<DeleteAccountIntent, DeleteAccountState, DeleteAccountLabel>
