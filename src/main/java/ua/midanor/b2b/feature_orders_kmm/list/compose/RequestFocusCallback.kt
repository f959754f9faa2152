/*
 * Wraps a focus requester in a no-argument lambda that requests focus each time it is called.
 */
package ua.midanor.b2b.feature_orders_kmm.list.compose

import androidx.compose.ui.focus.FocusRequester

fun RequestFocusCallback(focusRequester: FocusRequester) = { focusRequester.requestFocus() }
