/*
 * Sealed type for the store's internal actions; this file declares no subclasses.
 */
package ua.midanor.b2b.feature.password.recovery.create_password.mvi

sealed class CreatePasswordAction
