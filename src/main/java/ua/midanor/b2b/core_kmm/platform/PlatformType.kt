/*
 * Names the two platforms that PhoneMask branches on for mask text.
 */
package ua.midanor.b2b.core_kmm.platform

enum class PlatformType { ANDROID, IOS }
