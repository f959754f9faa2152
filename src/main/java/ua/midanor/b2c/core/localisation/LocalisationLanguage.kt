/*
 * Supported languages; each code becomes the Locale language in RuntimeLocaleChanger.
 */
package ua.midanor.b2c.core.localisation

enum class LocalisationLanguage(
    val code: String
) {
    UK(code = "uk"),
    RU(code = "ru"),
}
