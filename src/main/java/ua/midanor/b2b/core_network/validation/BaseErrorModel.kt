/*
 * Abstract error payload shape: a success flag plus three optional text fields.
 */
package ua.midanor.b2b.core_network.validation

import kotlinx.serialization.Serializable

@Serializable
abstract class BaseErrorModel {
    abstract val success: Boolean
    abstract val code: String?
    abstract val reason: String?
    abstract val message: String?
}
