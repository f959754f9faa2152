/*
 * Binds the generic Store to this feature's intent, state and label types.
 */
package ua.midanor.b2b.kmm.feature.sms.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface SmsConfirmStore : Store<SmsConfirmIntent, SmsConfirmState, SmsConfirmLabel>
