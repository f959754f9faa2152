/*
 * Returns the support address fixed for the build's project, looked up again from getProjectType
 * on every read. A new Project value needs a new branch here.
 */
package ua.midanor.b2c.core.utils.project

class SupportEmailProviderImpl(
    private val buildConfigProvider: BuildConfigProvider
) : SupportEmailProvider {
    override val supportEmail: String
        get() {
            return when (buildConfigProvider.getProjectType) {
                BuildConfigProvider.Project.PROM -> "buyer@market-a.example"
                BuildConfigProvider.Project.SATU -> "buyer@market-b.example"
            }
        }
}
