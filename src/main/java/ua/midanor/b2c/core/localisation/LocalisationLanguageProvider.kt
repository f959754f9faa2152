/*
 * Source of the current language, read on each lookup and locale check.
 */
package ua.midanor.b2c.core.localisation

interface LocalisationLanguageProvider {
    val language: LocalisationLanguage
}
