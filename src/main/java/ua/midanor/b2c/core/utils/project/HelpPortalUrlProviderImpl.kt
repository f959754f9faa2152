/*
 * Picks a fixed help portal address for each project on every read of url. Its path ends in uk for
 * PROM and ru for SATU, the same codes as ProjectLanguage.
 */
package ua.midanor.b2c.core.utils.project

class HelpPortalUrlProviderImpl(
    private val buildConfigProvider: BuildConfigProvider
) : HelpPortalUrlProvider {
    override val url: String
        get() {
            return when (buildConfigProvider.getProjectType) {
                BuildConfigProvider.Project.PROM -> "https://help.market-a.example/hc/uk"
                BuildConfigProvider.Project.SATU -> "https://support.market-b.example/hc/ru"
            }
        }
}
