/*
 * Applies each phone message by copying the state with one field replaced; payload is never
 * changed here.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

import com.arkivanov.mvikotlin.core.store.Reducer

class PhoneReducer(
) : Reducer<PhoneState, PhoneMessage> {

    /**
     * Exhaustive over the sealed messages, so any new message needs a branch here.
     */
    override fun PhoneState.reduce(msg: PhoneMessage): PhoneState =
        when (msg) {
            is PhoneMessage.ShowLoading -> copy(isLoading = msg.isLoading)
            is PhoneMessage.UpdatePhoneMask -> copy(phoneMask = msg.phoneMask)
            is PhoneMessage.UpdatePhoneField -> copy(fieldState = msg.fieldState)
            is PhoneMessage.UpdateSaveButtonState -> copy(isSaveButtonEnabled = msg.enabled)
        }
}
