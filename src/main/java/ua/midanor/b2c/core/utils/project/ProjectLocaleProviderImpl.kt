/*
 * Maps the PROM flag to a language on every read: true gives UK and false gives RU.
 */
package ua.midanor.b2c.core.utils.project

class ProjectLocaleProviderImpl(
    val isProm: Boolean
) : ProjectLocaleProvider {
    override val language: ProjectLanguage
        get() {
            return when (isProm) {
                true -> ProjectLanguage.UK
                false -> ProjectLanguage.RU
            }
        }
}
