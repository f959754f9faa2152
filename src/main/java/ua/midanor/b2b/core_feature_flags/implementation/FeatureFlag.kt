/*
 * Lists the known features, each with a key string, a description, a testValue (true unless
 * stated) and a defaultValue (false unless stated). AutoTestFeatureFlagBehaviour answers these
 * entries with testValue, so entries that set it to false read as off in those builds.
 */
package ua.midanor.b2b.core_feature_flags.implementation

import ua.midanor.b2b.core_feature_flags.interfaces.Feature

enum class FeatureFlag(
    override val key: String,
    override val description: String,
    override val testValue: Boolean = true,
    override val defaultValue: Boolean = false,
) : Feature {

    /**
     * testValue is false, so this flag reads as off under the auto-test behaviour.
     */
    AndroidDarkTheme(
        key = "android_dark_theme",
        description = "Enables dark theme in whole app.",
        testValue = false,
    ),

    AndroidInAppUpdate(
        "is_update_required_android",
        description = "MAPP-289. When false - update is optional.",
    ),

    AndroidPackages(
        "ANDR_MAPP_771_NEW_PACKAGES",
        description = "MAPP_771. When true - used new packages.",
    ),

    /**
     * Also off under auto-test, while most entries read as on there.
     */
    iOSAwaitProductStatus(
        "IOS_MAPP_492_ENABLE_PRODUCT_AWAIT_STATUS",
        description = "MAPP-492, When true - await product status is available",
        testValue = false,
    ),

    /**
     * Sets testValue to true explicitly, which matches the constructor default.
     */
    iOSPackages(
        "IOS_MAPP_919_NEW_PACKAGES",
        description = "MAPP_919. When true - used new packages.",
        testValue = true
    ),

    iOSOrderList(
        "IOS_MAPP_1251_NEW_ORDER_LIST",
        description = "MAPP_1251. When true - used new order list.",
    ),

    /**
     * The only entry whose defaultValue is true; its testValue repeats the default explicitly.
     */
    iOSDarkTheme(
        key = "IOS_MAPP_1691_DARK_THEME",
        description = "MAPP_1691. When true - used custom theme settings",
        testValue = true,
        defaultValue = true,
    ),

    MultiplatformArchiveChats(
        key = "MOB_10176_MULTIPLATFORM_ARCHIVE_CHATS",
        description = "MOB10176 - archive/unarchive chats",
        testValue = true,
    ),

    /**
     * The third entry with testValue false.
     */
    MultiplatformChatPushesIsSaveable(
        "MAPP_1172_CHAT_PUSHES_IS_SAVEABLE",
        description = "MAPP-1172. When true - Chat Notifications will be saved at Notification Center",
        testValue = false,
    ),

    MultiplatformNewClientsFeature(
        "MAPP_646_ENABLE_NEW_CLIENTS_FEATURE",
        description = "MAPP_646. When true - used new clients feature",
    ),

    MultiplatformGradesFeature(
        "MAPP_557_MULTIPLATFORM_GRADES_FEATURE",
        description = "MAPP_557. When true - grades feature available",
    ),

    /**
     * Shares its description with MultiplatformNewClientsFeature but has its own key, so the two
     * can differ.
     */
    MultiplatformNewClientsFeatureKZ(
        "MAPP_646_ENABLE_NEW_CLIENTS_FEATURE_KZ",
        description = "MAPP_646. When true - used new clients feature",
    ),
    MultiplatformNewAuthorization(
        "MAPP_440_NEW_AUTH_MULTIPLATFORM",
        description = "MAPP_440. When true - used new authorization feature",
    ),
}
