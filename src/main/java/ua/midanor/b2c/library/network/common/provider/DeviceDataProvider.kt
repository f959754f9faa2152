/*
 * Exposes device data: a device id and an OS version, both non-null strings.
 */
package ua.midanor.b2c.library.network.common.provider

interface DeviceDataProvider {
    val extra: DeviceData

    data class DeviceData(
        val id: String,
        val osVersion: String
    )
}
