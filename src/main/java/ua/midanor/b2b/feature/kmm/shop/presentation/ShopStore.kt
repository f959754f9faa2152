/*
 * Shortens the shop screen's MVIKotlin store type over its intents, state and labels.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import com.arkivanov.mvikotlin.core.store.Store

typealias ShopStore = Store<ShopIntent, ShopState, ShopLabel>
