/*
 * Supplies a language code string and a check for Ukrainian.
 */
package ua.midanor.b2b.core_kmm.commons

interface LanguageCodeProvider {
    fun getCode(): String
    fun isUkrainian(): Boolean
}
