/*
 * Declares a suspending invoke operator that takes a failure Throwable and returns Unit, so
 * instances are called like functions.
 */
package ua.midanor.b2c.library.network.common.validation

interface RequestFailureValidator {
    suspend operator fun invoke(exception: Throwable)
}
