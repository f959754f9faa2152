/*
 * Store type the screen uses: takes intents, exposes state and emits labels.
 */
package ua.midanor.b2b.feature.password.recovery.company_list.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface CompanyListStore : Store<
    CompanyListIntent,
    CompanyListState,
    CompanyListLabel
    >
