package ua.midanor.b2c.ui.theme

/**
 * Dark mode settings: AUTO, or a fixed DAY or NIGHT.
 */
enum class DarkMode {
    AUTO,
    DAY,
    NIGHT
}
