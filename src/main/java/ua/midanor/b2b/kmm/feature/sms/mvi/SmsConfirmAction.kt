/*
 * Declares the store's action type, whose only case, StartTimer, carries no data.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

sealed class SmsConfirmAction {
    data object StartTimer: SmsConfirmAction()
}
