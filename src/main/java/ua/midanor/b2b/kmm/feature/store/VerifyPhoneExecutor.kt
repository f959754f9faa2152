/*
 * Turns verify-phone intents into reducer messages and one-off labels for an MVIKotlin coroutine
 * executor. Back and logout intents only publish a label, and phone edits dispatch ChangePhone to
 * the reducer. Confirm turns on progress, asks the repository to send a code to the phone held in
 * the current state, and then publishes OpenOtp or ErrorMsg. The last step of that coroutine turns
 * progress off again.
 */
package ua.midanor.b2b.kmm.feature.store

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_network.domain.DomainError
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.kmm.feature.domain.VerifyPhoneRepository

class VerifyPhoneExecutor(
    private val verifyPhoneRepository: VerifyPhoneRepository,
) : CoroutineExecutor<VerifyPhoneIntent, Any, VerifyPhoneState, VerifyPhoneMessage, VerifyPhoneLabel>() {

    override fun executeIntent(intent: VerifyPhoneIntent) {
        when (intent) {
            is VerifyPhoneIntent.OnBackClicked -> {
                publish(VerifyPhoneLabel.Back)
            }

            is VerifyPhoneIntent.OnConfirmClicked -> {
                // Progress is switched on before the launch, so the screen shows loading while the
                // request runs; the coroutine switches it off after either result is handled.
                dispatch(VerifyPhoneMessage.ShowProgress(true))
                scope.launch {
                    val result = verifyPhoneRepository.sendVerificationCode(state().phone)
                    when (result) {
                        is Either.Failure -> mapNetworkErrorToDomainError(result.error).let { error ->
                            // A code that was already sent still lets the user go on to OTP entry
                            if (error is DomainError.BadRequestError && error.code == SMS_SENT_CODE) {
                                publish(VerifyPhoneLabel.OpenOtp(state().phone))
                            } else {
                                // An empty string is published when the network error carries no
                                // message.
                                publish(VerifyPhoneLabel.ErrorMsg(result.error.message ?: ""))
                            }
                        }
                        is Either.Success -> {
                            publish(VerifyPhoneLabel.OpenOtp(state().phone))
                        }
                    }
                    dispatch(VerifyPhoneMessage.ShowProgress(false))
                }
            }

            is VerifyPhoneIntent.OnPhoneChanged -> {
                dispatch(VerifyPhoneMessage.ChangePhone(intent.phone))
            }

            VerifyPhoneIntent.LogoutClicked -> publish(VerifyPhoneLabel.Logout)
        }
    }

    companion object {
        /**
         * Matched against the mapped BadRequestError code, so a repeated send still opens OTP
         * entry.
         */
        private const val SMS_SENT_CODE = "SMS_CODE_ALREADY_SENT"
    }
}
