package com.zenrotia.ui.settings.model.dto

/**
 * Answer of the order and portal chat toggles; status is "ok" or "success" when the change was
 * applied.
 */
class ToggleGetModel {
    var status: String? = null
    var reason: String? = null
}
