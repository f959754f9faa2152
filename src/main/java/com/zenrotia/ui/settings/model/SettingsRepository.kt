/*
 * Declares the two settings toggle requests, each taking a request map and emitting one
 * ToggleGetModel.
 */
package com.zenrotia.ui.settings.model

import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import io.reactivex.Single

interface SettingsRepository {
    fun setChatToggle(map: Map<String, Any>): Single<ToggleGetModel>
    fun setOrderToggle(map: Map<String, Any>): Single<ToggleGetModel>
}
