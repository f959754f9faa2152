/*
 * Gives the project language, and invoke lets callers write ProjectLocaleProvider(isProm) to get a
 * ProjectLocaleProviderImpl.
 */
package ua.midanor.b2c.core.utils.project

interface ProjectLocaleProvider {
    val language: ProjectLanguage

    companion object {
        operator fun invoke(isProm: Boolean): ProjectLocaleProvider {
            return ProjectLocaleProviderImpl(isProm = isProm)
        }
    }
}
