/*
 * Turns phone-screen intents and the startup action into state messages and labels. On Init it
 * picks a phone mask from the build config and fills the field with the stored number minus the
 * mask prefix. UpdatePhone replaces the field and may update the save button state. Back and save
 * clicks only publish labels.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import ua.midanor.b2b.core_kmm.FieldState
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.phone.models.PhoneMask
import ua.midanor.b2b.feature.settings.phone.presentation.PhonePayload

internal class PhoneExecutor(
    private val buildConfigProvider: BuildConfigProvider,
) : CoroutineExecutor<PhoneIntent, PhoneAction, PhoneState, PhoneMessage, PhoneLabel>() {
    override fun executeIntent(intent: PhoneIntent) {
        when (intent) {
            is PhoneIntent.OnBackClicked -> {
                publish(PhoneLabel.GoBack)
            }

            is PhoneIntent.OnSaveClicked -> {
                publish(PhoneLabel.ErrorMsg("Saved!"))
            }

            is PhoneIntent.UpdatePhone -> {
                // Input longer than nine characters is dropped without a message, so the field
                // keeps its last value.
                if (intent.phone.length<= PHONE_LENGTH) {
                   if (!state().payload?.phone.isNullOrEmpty()) {
                        // This runs only when the payload has a phone. The flag is true when that
                        // phone contains the typed text: for example, a stored 380501234567 with a
                        // typed 501234567 gives true.
                        dispatch(PhoneMessage.UpdateSaveButtonState(state().payload?.phone?.contains(intent.phone) ?: false))
                    }
                    val field = FieldState(value = intent.phone)
                    dispatch(PhoneMessage.UpdatePhoneField(field))
                }
            }
        }
    }

    override fun executeAction(action: PhoneAction) {
        when (action) {
            PhoneAction.Init -> {
               val phoneMask = when (buildConfigProvider.isSatu) {
                    false -> PhoneMask.PromPhoneMask
                    true -> PhoneMask.SatuPhoneMask

                }
                dispatch(PhoneMessage.UpdatePhoneMask(phoneMask = phoneMask))
                // A missing payload or phone gives an empty field rather than null.
                val formatPhone =  state().payload?.phone?.replace(phoneMask.prefix, "") ?: ""
                val field = FieldState(value = formatPhone)
                dispatch(PhoneMessage.UpdatePhoneField(field))
            }
        }
    }
    private companion object {
        const val PHONE_LENGTH = 9
    }
}
