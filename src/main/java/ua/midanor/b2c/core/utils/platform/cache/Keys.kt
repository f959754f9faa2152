/*
 * Constant string keys for stored values such as the user token.
 */
package ua.midanor.b2c.core.utils.platform.cache

public object Keys {

    public const val TOKEN: String = "user_token"

    public const val GPS_ADID: String = "gps_adid"
}
