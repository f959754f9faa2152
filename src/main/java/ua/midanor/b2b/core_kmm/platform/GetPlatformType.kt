/*
 * Always reports ANDROID, which PhoneMask uses to choose its mask text.
 */
package ua.midanor.b2b.core_kmm.platform

fun getPlatformType(): PlatformType = PlatformType.ANDROID
