/*
 * Builds the PhoneMask for a project, taking the project either from the build config or directly.
 * PROM gets the +380 format and SATU gets the +7 format.
 */
package ua.midanor.b2c.core.utils.project

object PhoneMaskFactory {

    fun createPhoneMask(buildConfigProvider: BuildConfigProvider): PhoneMask {
        return createPhoneMask(buildConfigProvider.getProjectType)
    }

    fun createPhoneMask(project: BuildConfigProvider.Project): PhoneMask {
        return when (project) {
            BuildConfigProvider.Project.PROM -> createPhoneMaskUa()
            BuildConfigProvider.Project.SATU -> createPhoneMaskKz()
        }
    }

    private fun createPhoneMaskUa(): PhoneMask {
        // This mask has nine slots, and a leading 0 after the country code is dropped, so national
        // and international input give the same short number.
        return PhoneMask(
            countryCode = "+380",
            ignoreShortNumberPrefix = "0",
            mask = "+380 (__) ___-__-__",
            editableSymbol = '_'
        )
    }

    private fun createPhoneMaskKz(): PhoneMask {
        // This mask has ten slots, and nothing is stripped after the country code.
        return PhoneMask(
            countryCode = "+7",
            ignoreShortNumberPrefix = "",
            mask = "+7 (___) ____-___",
            editableSymbol = '_'
        )
    }
}
