package com.zenrotia.ui.account.models

import com.google.gson.annotations.SerializedName

/**
 * Базовая модель для ответов.
 * Предоставляет поля, которые сообщают об успешности выполнения запроса и
 * причине ошибки в случае неуспеха
 * @property reason - причина ошибки
 * @property isSuccess - сообщает об успешности выполнения запроса
 */
open class BaseResponse {

    /**
     * If the body has no "success" key, Gson keeps the default true, so it reads as success.
     */
    @SerializedName("success")
    var isSuccess: Boolean = true

    @SerializedName("reason")
    var reason: String = ""
}
