/*
 * Store contract that binds verify-phone intents, state and labels together for the screen.
 */
package ua.midanor.b2b.kmm.feature.store

import com.arkivanov.mvikotlin.core.store.Store

interface VerifyPhoneStore: Store<VerifyPhoneIntent, VerifyPhoneState, VerifyPhoneLabel>
