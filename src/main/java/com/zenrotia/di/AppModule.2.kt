package com.zenrotia.di

import com.zenrotia.ui.prosalemanager.ProsaleManagerPresenter

import org.koin.dsl.module

/**
 * A factory builds a new presenter per injection, so no state is shared.
 */
val prosaleManagerModule = module {
    factory {
        ProsaleManagerPresenter()
    }
}
