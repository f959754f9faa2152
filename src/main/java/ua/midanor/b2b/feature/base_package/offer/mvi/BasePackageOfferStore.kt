/*
 * Names the MVIKotlin Store type over the offer intents, state and labels.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

import com.arkivanov.mvikotlin.core.store.Store

interface BasePackageOfferStore :
    Store<BasePackageOfferIntent, BasePackageOfferState, BasePackageOfferLabel>
