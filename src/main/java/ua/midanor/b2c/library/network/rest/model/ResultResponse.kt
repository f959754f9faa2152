/*
 * Open serializable response where omitted fields default to success true and null result.
 */
package ua.midanor.b2c.library.network.rest.model

import kotlinx.serialization.Serializable

@Serializable
open class ResultResponse<V>(
    val success: Boolean = true,
    val result: V? = null,
    val reason: String? = null
)
