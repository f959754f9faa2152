/*
 * Sends the account deletion request with the password Base64-encoded, and turns the outcome into
 * one-shot EventResult values on a SharedFlow that the dialog collects.
 */
package com.zenrotia.ui.settings.delete_account

import android.util.Base64
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.models.DeleteAccountRequest
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import retrofit2.HttpException

class DeleteAccountViewModel (
    private val api: ApiInterface
) : ViewModel() {


    /**
     * With replay 0 and a one-slot buffer that drops the oldest value, emit never suspends. Events
     * emitted while no one is collecting are lost.
     */
    private val _event = MutableSharedFlow<EventResult>(
        replay = 0,
        extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    val event: SharedFlow<EventResult> = _event.asSharedFlow()

    fun deleteAccount(password: String) {
        viewModelScope.launch {
            val base64password = Base64.encodeToString(password.toByteArray(), Base64.DEFAULT)

            try {
                val response = api.deleteAccountV5(DeleteAccountRequest(base64password))
                // Success is emitted only when the response reports isSuccess.
                if (response.isSuccess) {
                    _event.emit(EventResult.Success)
                }
            } catch (e: HttpException) {
                _event.emit(EventResult.WrongPassword)
            } catch (e: Exception) {
                _event.emit(EventResult.UnknownError)
            }

        }
    }

    /**
     * Each outcome is a stateless object, so the dialog can match it with when without an else
     * branch.
     */
    sealed class EventResult {
        object Success : EventResult()
        object WrongPassword : EventResult()
        object UnknownError : EventResult()
    }
}
