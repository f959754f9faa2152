/*
 * Three-valued dark mode setting used by data-layer models.
 */
package ua.midanor.b2b.core.settings.data.models

enum class DarkModeDTO {
    AUTO,
    DAY,
    NIGHT
}
