/*
 * Serializable display data for one package row. The three price strings and the product count may
 * be null; the other fields are always set.
 */
package ua.midanor.b2b.packages.list.presentation.viewmodels

import kotlinx.serialization.Serializable

import ua.midanor.b2b.core.ViewModel
import ua.midanor.b2b.packages.dto.PackageFeatureModel

@Serializable
class PaidPackageViewModel(
    val packageID: Int,
    val image: String,
    val title: String,
    val payButtonTitle: String,
    val priceTitle: String?,
    val orderPrice: String?,
    val balans: String?,
    val numProducts: Int?,
    val features: ArrayList<PackageFeatureModel>
) : ViewModel
