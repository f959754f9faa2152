/*
 * Exposes read-only application data: a version name plus a host that wraps a single base string.
 */
package ua.midanor.b2c.library.network.common.provider

interface ApplicationDataProvider {
    val extra: ApplicationData

    data class ApplicationData(
        val versionName: String,
        val host: Host
    )

    data class Host(
        val base: String
    )
}
