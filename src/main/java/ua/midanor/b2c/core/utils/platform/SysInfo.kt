/*
 * Reports fixed platform facts for the Android build: isAndroid true, isIos false, name "android".
 */
package ua.midanor.b2c.core.utils.platform

public object SysInfo {
    public val isAndroid: Boolean = true

    public val isIos: Boolean = false

    public val platformName: String = "android"
}
