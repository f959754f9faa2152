/*
 * Describes the build settings the app reads, including whether it targets the PROM or the SATU
 * project. isProm is a companion extension that compares getProjectType with PROM.
 */
package ua.midanor.b2c.core.utils.project

interface BuildConfigProvider {
    val appScheme: String
    val baseHost: String
    val environmentName: String
    val getProjectType: Project
    val portalName: String
    val projectName: String
    val releaseName: String
    val userHost: String
    val isDebug: Boolean

    enum class Project {
        PROM, SATU
    }

    companion object {
        val BuildConfigProvider.isProm: Boolean
            get() = getProjectType == Project.PROM
    }
}
