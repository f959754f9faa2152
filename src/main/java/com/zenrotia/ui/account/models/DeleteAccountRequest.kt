package com.zenrotia.ui.account.models

import com.google.gson.annotations.SerializedName

/**
 * Тело запроса удаления аккаунта
 *
 * @property password - пароль для подтверждения удаления аккаунта
 */
data class DeleteAccountRequest(@SerializedName("current_password") val password: String)
