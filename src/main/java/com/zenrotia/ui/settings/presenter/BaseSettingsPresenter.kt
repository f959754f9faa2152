/*
 * Base for settings presenters: creates a repository from the API service and collects Rx
 * subscriptions, which onStop disposes.
 */
package com.zenrotia.ui.settings.presenter

import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.settings.model.SettingsRepository
import com.zenrotia.ui.settings.model.SettingsRepositoryImpl
import io.reactivex.disposables.CompositeDisposable

abstract class BaseSettingsPresenter(apiService: ApiInterface) {

    protected var repository: SettingsRepository = SettingsRepositoryImpl(apiService)
    val compositeSubscription = CompositeDisposable()

    open fun onStop() {
        // clear disposes the current subscriptions but leaves the container usable for new ones.
        compositeSubscription.clear()
    }
}
