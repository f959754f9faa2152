package ua.midanor.b2c.library.network.rest.validation

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Legacy error model.
 *
 * @property isSuccess Is request successful.
 * @property reason Reason of error.
 */
@Serializable
internal class LegacyErrorModel(
    @SerialName("success")
    val isSuccess: Boolean = true,
    val reason: String?,
)
