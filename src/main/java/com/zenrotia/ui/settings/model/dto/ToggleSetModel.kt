package com.zenrotia.ui.settings.model.dto

/**
 * Body of the order and portal chat toggles: enable is "on" or "off".
 */
class ToggleSetModel(val enable: String) {
    fun toMap(): Map<String, Any> = mapOf("enable" to enable)
}
