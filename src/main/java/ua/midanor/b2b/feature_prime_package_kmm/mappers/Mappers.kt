/*
 * Converts data between the layers of the prime package feature: view events become store intents,
 * store labels become view effects, a network PrimePackage becomes a PackageDomainModel, and store
 * state becomes the view model. The two lambdas and mapStoreStateToViewState copy values one to
 * one, while the network mapping flattens the response through private helpers for its nested
 * lists.
 */
package ua.midanor.b2b.feature_prime_package_kmm.mappers

import ua.midanor.b2b.feature_prime_package_kmm.PrimePackageView
import ua.midanor.b2b.feature_prime_package_kmm.data.PrimePackage
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel
import ua.midanor.b2b.feature_prime_package_kmm.store.PrimePackageStore

val packageEventToIntent: (PrimePackageView.Event) -> PrimePackageStore.Intent = { event ->
    when (event) {
        is PrimePackageView.Event.OnUrlClicked -> PrimePackageStore.Intent.OpenUrl(event.url)
        is PrimePackageView.Event.BuyPackageClicked -> PrimePackageStore.Intent.Buy
    }
}

val storeLabelToEffects: (PrimePackageStore.Label) -> PrimePackageView.Effects = { label ->
    when (label) {
        is PrimePackageStore.Label.OpenUrl -> PrimePackageView.Effects.OpenUrl(label.url)
        is PrimePackageStore.Label.BuyPackage -> PrimePackageView.Effects.BuyPackage(label.packageId)
        is PrimePackageStore.Label.ShowErrorMessage -> PrimePackageView.Effects.ShowError(label.message)
    }
}

/**
 * Only the first entry of result is used; if result is null or empty, every scalar field and both
 * lists come out null, but the features component is still built, with null features and title.
 */
fun mapNetworkPackageToSoreModel(resultData: PrimePackage): PackageDomainModel = resultData.let {
    val data = it.result?.firstOrNull()
    PackageDomainModel(
        data?.service_id,
        data?.title,
        data?.service_pack_name,
        data?.price,
        data?.price_title,
        data?.products_limit,
        mapNetworkAdditionalInfoToStoreModel(data?.additional_info),
        data?.description,
        data?.discount_price,
        mapNetworkFeatureToStoreModel(data?.features_component),
        mapNetworkHelpDataToStoreModel(data?.help)
    )
}

private fun mapNetworkAdditionalInfoToStoreModel(
    info: List<PrimePackage.AdditionalInfo>?
): List<PackageDomainModel.AdditionalInfo>? {
    return info?.map { item ->
        PackageDomainModel.AdditionalInfo(
            item.text,
            item.urls?.map { PackageDomainModel.Url(it.text, it.url) }
        )
    }
}

/**
 * Unlike the list helpers, this always returns an object, even when featureComponent is null.
 */
private fun mapNetworkFeatureToStoreModel(
    featureComponent: PrimePackage.FeaturesComponent?
): PackageDomainModel.FeaturesComponent {
    return PackageDomainModel.FeaturesComponent(
        featureComponent?.features,
        featureComponent?.title
    )
}

private fun mapNetworkHelpDataToStoreModel(
    helpData: List<PrimePackage.Help>?
): List<PackageDomainModel.Help>? {
    return helpData?.map { item ->
        PackageDomainModel.Help(
            item.title,
            item.urls?.map { PackageDomainModel.Url(it.text, it.url) }
        )
    }
}

/**
 * Only the loading flag, the visibility flag and the package are passed on to the view.
 */
fun mapStoreStateToViewState(state: PrimePackageStore.State): PrimePackageView.Model {
    return PrimePackageView.Model(
        state.isLoading,
        state.isContentVisible,
        state.primePackage
    )
}
