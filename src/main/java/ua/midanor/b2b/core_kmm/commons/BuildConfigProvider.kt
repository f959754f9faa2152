/*
 * Exposes app settings: debug flag, name, scheme, locale, currency and symbol, and which Project
 * applies.
 */
package ua.midanor.b2b.core_kmm.commons

interface BuildConfigProvider {

    enum class Project {
        PROM,
        SATU
    }

    val isDebug: Boolean
    val appName: String
    val appScheme: String
    fun locale(): String
    val isValkyrie: Boolean
    val isSatu: Boolean
    val currency: String
    val currencySymbol: String

    val getProjectType: Project
}
