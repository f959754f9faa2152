/*
 * Wraps the list of delivery banners, which stays null when the "banners" key is missing.
 */
package com.zenrotia.data.model.network.orders.delivery

import com.google.gson.annotations.SerializedName

data class DeliveryBannersResponse(
        @SerializedName("banners")
        val banners: List<DeliveryBanner>?)
