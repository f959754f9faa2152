/*
 * Names two modes, DEFAULT and SELECTOR, with no behavior attached.
 */
package ua.midanor.b2b.feature.clients.list.mvi

enum class ScreenType {
    DEFAULT, SELECTOR
}
