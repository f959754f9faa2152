/*
 * Declares a single read-only deviceUid string for callers that need a device identifier.
 */
package ua.midanor.b2c.core.utils.platform

interface DeviceUidProvider {

    val deviceUid: String
}
