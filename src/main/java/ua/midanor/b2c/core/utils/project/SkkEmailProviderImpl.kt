/*
 * Returns the skk address fixed for the build's project, chosen again from getProjectType on each
 * read. A new Project value needs a new branch here.
 */
package ua.midanor.b2c.core.utils.project

class SkkEmailProviderImpl(
    private val buildConfigProvider: BuildConfigProvider
) : SkkEmailProvider {
    override val skkEmail: String
        get() {
            return when (buildConfigProvider.getProjectType) {
                BuildConfigProvider.Project.PROM -> "skk@market-a.example"
                BuildConfigProvider.Project.SATU -> "skk@market-b.example"
            }
        }
}
