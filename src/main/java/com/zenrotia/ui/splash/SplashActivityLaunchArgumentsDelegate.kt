/*
 * Reads a JSON string of UI-test arguments from the launch Bundle and decodes it. Order and client
 * tooltips are turned off for each flag that is false, and in debug builds the given token is
 * saved and company settings are loaded. All steps run in sequence inside one suspend call, and
 * the callback fires after the repository writes. When the string is absent or fails to decode,
 * nothing changes and only the callback runs.
 */
package com.zenrotia.ui.splash

import android.os.Bundle
import android.util.Log
import com.zenrotia.BuildConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json
import ua.midanor.b2b.core.clients.domain.repository.ClientsRepository
import ua.midanor.b2b.core.clients.domain.tooltips.ClientDetailsTooltipSettings
import ua.midanor.b2b.core.clients.domain.tooltips.ClientsListTooltipSettings
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrderDetailsTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.models.tooltips.OrdersListTooltipSettings
import ua.midanor.b2b.feature_orders_kmm.repository.OrdersRepository

internal class SplashActivityLaunchArgumentsDelegate(
	private val companySettingsRepository: CompanySettingsRepository,
	private val ordersRepository: OrdersRepository,
	private val clientsRepository: ClientsRepository,
) {
	/**
	 * Unknown keys are skipped, so extra fields in the test JSON don't make decoding fail.
	 */
	private val json = Json {
		ignoreUnknownKeys = true
	}

	suspend fun process(args: Bundle?, onDataProcessed: () -> Unit) {
		val jsonString = args?.getString(UI_TESTS_ARGS)
		val decoded = jsonString?.let {
			decodeUiTestsArgs(it)
		}

		val token = decoded?.user?.token
		// Comparing with false keeps a null decode from changing anything, while a decoded JSON
		// without "orders_tooltip" gets the default false and so disables these tooltips.
		if (decoded?.orderTooltipsEnabled == false) {
			ordersRepository.orderListTooltipSettings = OrdersListTooltipSettings(isShowLongTap = false)
			ordersRepository.orderDetailsTooltipSettings =
				OrderDetailsTooltipSettings(
					isShowOrderId = false,
					isShowClient = false,
					isShowDeliveryAddress = false
				)
		}

		if (decoded?.clientsTooltipEnabled == false) {
			clientsRepository.setClientListTooltipSettings(
				ClientsListTooltipSettings(
					showTooltip = false,
				)
			)
		}


		if (decoded?.clientDetailsTooltipEnabled == false) {
			clientsRepository.setClientDetailsTooltipSettings(
				ClientDetailsTooltipSettings(
					isShowPhone = false,
					isShowEmail = false
				)
			)
		}



		// The token of a launch's test arguments signs in only in debug builds, where UI tests pass it.
		if (BuildConfig.DEBUG && !token.isNullOrEmpty()) {
			companySettingsRepository.saveAccessToken(token)
			companySettingsRepository.loadCompanySettingsAndSaveToStorage()
		}
		// Reached on every path that returns normally, including when there are no args, but an
		// exception from a repository call skips it.
		onDataProcessed.invoke()
	}

	private fun decodeUiTestsArgs(jsonString: String): UiTestsArgs? {
		return try {
			json.decodeFromString<UiTestsArgs>(jsonString)
		} catch (e: Exception) {
			Log.e("SplashActivityLaunchArgumentsDelegate", "Autotests JSON error: ${e.message}")
			null
		}
	}

	companion object {
		private const val UI_TESTS_ARGS = "ui_tests_args"
	}


	/**
	 * headers and user have no defaults, so their keys must be present (null allowed) or decoding
	 * fails, and the three flags default to false, which means tooltips off.
	 */
	@Serializable
	data class UiTestsArgs(
		val headers: Map<String, String>?,
		val user: User?,
		@SerialName("orders_tooltip") val orderTooltipsEnabled: Boolean = false,
		@SerialName("clients_tooltip") val clientsTooltipEnabled: Boolean = false,
		@SerialName("client_details_tooltip") val clientDetailsTooltipEnabled: Boolean = false
	)

	/**
	 * token is required whenever user is present.
	 */
	@Serializable
	data class User(
		val token: String,
	)
}
