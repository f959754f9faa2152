/*
 * Converts the store's internal TariffState into the UI-facing TariffMainUIState by walking down
 * the tariff info tree. TariffState.toUIModel is the entry point. It delegates to private mappers
 * for the TariffInfo variant, each comparable offer and the current tariff, and to the public
 * PaidTariffDomain mapper for other tariffs. Mapping is pure and rebuilt from scratch on each
 * call, so no state is shared between calls.
 */
package ua.midanor.b2b.feature_tariffs_kmm.main.mvi

import ua.midanor.b2b.core_kmm.ext.formatPrice
import ua.midanor.b2b.core_ui.errors.mapToDefaultPromError
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.CurrentTariffDomain
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.PaidTariffDomain
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffComparable
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffInfo
import ua.midanor.b2b.feature_tariffs_kmm.domain.models.TariffTypeDomain

/**
 * A null info gives null data and a null error gives no PromError. The loading and special-offer
 * flags pass through unchanged.
 */
internal fun TariffState.toUIModel(): TariffMainUIState {
    return TariffMainUIState(
        data = info?.toUIModel(),
        isLoading = isLoading,
        error = error?.mapToDefaultPromError(),
        showSpecialOfferInfo = showSpecialOfferInfo,
    )
}

/**
 * Every variant carries its current tariff, other tariffs and warning flag. Only the special-offer
 * payload differs between the branches.
 */
private fun TariffInfo.toUIModel(): TariffInfoUIModel {
    return when (this) {
        is TariffInfo.NoOffer -> {
            TariffInfoUIModel.NoOffer(
                currentTariff = currentTariff.toUIModel(),
                otherTariffs = otherTariffs.map { it.toUIModel() },
                isShowWarning = isShowWarning,
            )
        }

        is TariffInfo.SpecialOffer -> {
            // The single offer goes through the shared comparable mapper, and the result is cast
            // to the SpecialTariff UI type that this variant holds.
            TariffInfoUIModel.SpecialOffer(
                currentTariff = currentTariff.toUIModel(),
                data = (data as TariffComparable).toUIModel() as TariffComparableUIModel.SpecialTariff,
                otherTariffs = otherTariffs.map { it.toUIModel() },
                isShowWarning = isShowWarning,
            )
        }

        is TariffInfo.SpecialOfferBase -> {
            TariffInfoUIModel.SpecialOfferBase(
                currentTariff = currentTariff.toUIModel(),
                data = data.map { it.toUIModel() },
                otherTariffs = otherTariffs.map { it.toUIModel() },
                isShowWarning = isShowWarning,
            )
        }
    }
}

/**
 * BaseTariff is an object, so it is matched by equality and maps to a new UI instance with no
 * fields.
 */
private fun TariffComparable.toUIModel(): TariffComparableUIModel {
    return when (this) {
        TariffComparable.BaseTariff -> TariffComparableUIModel.BaseTariff()
        is TariffComparable.SpecialTariff -> {
            TariffComparableUIModel.SpecialTariff(
                id = id,
                name = name,
                totalPrice = totalPrice,
                productsAmount = productsAmount.toDouble().formatPrice(),
                placingProductsPrice = placingProductsPrice,
                promotionPrice = promotionPrice,
                expiredDate = expiredDate,
            )
        }
    }
}

/**
 * This mapper is public so other mappers can reuse it. productsAmount is widened to Double so it
 * can use the price formatter, while the prices and isContinue are copied as they are.
 */
fun PaidTariffDomain.toUIModel(): PaidTariffUIModel {
    return PaidTariffUIModel(
        id = id,
        totalPrice = totalPrice,
        productsAmount = productsAmount.toDouble().formatPrice(),
        placingProductsPrice = placingProductsPrice,
        promotionPrice = promotionPrice,
        isContinue = isContinue
    )
}

/**
 * The when is used as an expression, so it must cover all four domain types one to one. Adding a
 * domain type stops compilation here until it is mapped.
 */
private fun CurrentTariffDomain.toUIModel(): CurrentTariffUIModel {
    val uiType = when (type) {
        TariffTypeDomain.PAID -> CurrentTariffUIModel.Type.PAID
        TariffTypeDomain.BASE -> CurrentTariffUIModel.Type.BASE
        TariffTypeDomain.FREE -> CurrentTariffUIModel.Type.FREE
        TariffTypeDomain.TEST -> CurrentTariffUIModel.Type.TEST
    }
    return CurrentTariffUIModel(
        type = uiType,
        name = name,
        expirationDate = expirationDate
    )
}
