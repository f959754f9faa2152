/*
 * Maps one PaidPackageModel into the ready-to-show strings of a PaidPackageViewModel. The image
 * path is prefixed with the base URL given to the constructor.
 */
package ua.midanor.b2b.packages.list.presentation

import ua.midanor.b2b.core.IAdapterViewModel
import ua.midanor.b2b.packages.dto.PaidPackageModel
import ua.midanor.b2b.packages.list.presentation.viewmodels.PaidPackageViewModel

class PackageAdapterViewModel(private val baseURL: String) :
    IAdapterViewModel<PaidPackageModel, PaidPackageViewModel> {
    override fun map(model: PaidPackageModel): PaidPackageViewModel {
        // A missing ID becomes -1 and a missing title an empty string. A discount of 80.0 on a
        // price of 100.0 gives "80.0\n100.0". Without a positive discount, only "100.0" is shown.
        // A full price of 150.0 gives "50.0 грн"; a missing or non-positive difference gives "-".
        return PaidPackageViewModel(
            packageID = model.packageID ?: -1,
            image = "$baseURL${model.iconURL}",
            title = model.title ?: "",
            payButtonTitle = "Купить",
            priceTitle = "${model.discountPrice} грн",
            orderPrice = model.discountedPackagePrice?.takeIf { it > 0.0 }
                ?.let { "${it}\n${model.packagePrice?.toString()}" }
                ?: model.packagePrice?.toString(),
            balans = (model.fullPrice?.let { price ->
                model.packagePrice?.let { price - it }
            } ?: 0.0).takeIf { it > 0.0 }?.let { "$it грн" } ?: "-",
            numProducts = model.numProducts,
            features = model.features ?: arrayListOf()
        )
    }
}
