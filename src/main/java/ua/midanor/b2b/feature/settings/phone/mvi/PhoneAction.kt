/*
 * Defines the internal action that starts the phone store's initialization.
 */
package ua.midanor.b2b.feature.settings.phone.mvi

internal sealed class PhoneAction {
    data object Init : PhoneAction()
}
