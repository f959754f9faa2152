/*
 * Koin definition that builds a GroupListPresenter from one scoped dependency plus the Android
 * application object; the parameters holder is not read.
 */
package com.zenrotia.di

import android.app.Application
import com.zenrotia.ui.goods.groups.GroupListPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

internal object GroupListPresenterDefinition : (Scope, ParametersHolder) -> GroupListPresenter {
    override fun invoke(scope: Scope, parameters: ParametersHolder): GroupListPresenter {
        scope.apply {
            // androidContext() requires an Android context to have been supplied when Koin
            // started, and the cast assumes its applicationContext is an Application.
            return GroupListPresenter(
                get(),
                androidContext().applicationContext as Application
            )
        }
    }
}
