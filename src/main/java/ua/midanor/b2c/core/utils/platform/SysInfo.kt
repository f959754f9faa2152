package ua.midanor.b2c.core.utils.platform

/**
 * Android actual with fixed flags; platformName is the lowercase "android".
 */
public actual object SysInfo {
    public actual val isAndroid: Boolean = true

    public actual val isIos: Boolean = false

    public actual val platformName: String = "android"
}
