/*
 * Implements the settings repository by passing each toggle map straight to the matching API call,
 * with no mapping, caching or error handling added here.
 */
package com.zenrotia.ui.settings.model

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import io.reactivex.Single

class SettingsRepositoryImpl(private val apiService: ApiInterface) : SettingsRepository {
    override fun setChatToggle(map: Map<String, Any>): Single<ToggleGetModel> = apiService.setChatToggleSingle(map)
    override fun setOrderToggle(map: Map<String, Any>): Single<ToggleGetModel> = apiService.setOrderToggleSingle(map)
}
