/*
 * Fragment that holds a SignInModelV3 built from the Koin-injected API service.
 */
package com.zenrotia.ui.account.signin.view

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.ui.account.signin.presenter.SignInModelV3
import org.koin.android.ext.android.inject

class SignInWorkerFragment : Fragment() {

    private val apiService by inject<ApiInterface>()
    val signInModel = SignInModelV3(apiService)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Retaining the instance keeps signInModel across activity recreation instead of building
        // a new one.
        retainInstance = true
    }
}
