/*
 * Declares a suspending invoke operator that converts a response of type V into a result of type
 * T.
 */
package ua.midanor.b2c.library.network.common.validation

interface ResponseValidator<V, T> {
    suspend operator fun invoke(response: V): T
}
