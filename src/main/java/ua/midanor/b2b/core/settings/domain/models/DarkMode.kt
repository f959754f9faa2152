/*
 * Three theme modes, saved and read through AppSettingsRepository's dark mode calls.
 */
package ua.midanor.b2b.core.settings.domain.models

enum class DarkMode {
    AUTO,
    DAY,
    NIGHT
}
