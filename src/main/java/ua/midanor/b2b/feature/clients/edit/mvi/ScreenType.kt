/*
 * Create or edit mode; the reducer sets EDIT when initial data loads.
 */
package ua.midanor.b2b.feature.clients.edit.mvi

enum class ScreenType {
    CREATE,
    EDIT
}
