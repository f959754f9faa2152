/*
 * Creates the phone-verification store from the repository, executor and reducer, then wraps it so
 * callers get a VerifyPhoneStore whose Store calls all go to the created instance.
 */
package ua.midanor.b2b.kmm.feature.store

import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.main.store.DefaultStoreFactory

import ua.midanor.b2b.kmm.feature.domain.VerifyPhoneRepository

class VerifyPhoneStoreFactory(
    private val verifyPhoneRepository: VerifyPhoneRepository,
) {

    fun create(phone: String = ""): VerifyPhoneStore {
        val store = DefaultStoreFactory().create(
            name = "VerifyPhoneStore",
            initialState = VerifyPhoneState(phone = phone),
            executorFactory = {
                VerifyPhoneExecutor(verifyPhoneRepository)
            },
            reducer = VerifyPhoneReducer(),
        )
        return object :
            VerifyPhoneStore,
            Store<VerifyPhoneIntent, VerifyPhoneState, VerifyPhoneLabel> by store {}
    }
}
