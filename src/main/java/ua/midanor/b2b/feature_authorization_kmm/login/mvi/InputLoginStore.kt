/*
 * Store contract: takes InputLoginIntent, exposes InputLoginState, emits InputLoginLabel events.
 */
package ua.midanor.b2b.feature_authorization_kmm.login.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface InputLoginStore : Store<InputLoginIntent, InputLoginState, InputLoginLabel>
