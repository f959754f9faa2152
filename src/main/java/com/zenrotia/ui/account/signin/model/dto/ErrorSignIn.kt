/*
 * Gson body carrying explanation and reason. The success flag is set only by deserialization or by
 * the secondary constructor.
 */
package com.zenrotia.ui.account.signin.model.dto

import com.google.gson.annotations.SerializedName

/**
 * Error body of the legacy sign-in calls.
 */
class ErrorSignIn(
    @SerializedName("explanation")
    val explanation: String?,
    @SerializedName("reason")
    val reason: String?
) {
    @SerializedName("success")
    var isSuccess: Boolean = false

    /**
     * This constructor leaves reason null.
     */
    constructor(success: Boolean, explanation: String?) : this(explanation, null) {
        isSuccess = success
    }
}
