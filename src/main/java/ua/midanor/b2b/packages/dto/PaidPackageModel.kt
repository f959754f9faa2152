/*
 * Holds one paid package record decoded from JSON with kotlinx.serialization and typed as a Model.
 * Every property is nullable and defaults to null, so a payload that omits any key still decodes,
 * with that property left null.
 */
package ua.midanor.b2b.packages.dto

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import ua.midanor.b2b.core.Model

@Serializable
data class PaidPackageModel(
    @SerialName("service_id")
    val packageID: Int? = null,
    @SerialName("period")
    val periodID: Int? = null,
    @SerialName("service_title")
    val title: String? = null,
    @SerialName("description")
    val packageDescription: String? = null,
    @SerialName("price_without_discount")
    val fullPrice: Double? = null,
    @SerialName("discount_percentage")
    val discountPercentage: Double? = null,
    @SerialName("discount_price")
    val discountPrice: Double? = null,
    @SerialName("icon_url")
    val iconURL: String? = null,
    @SerialName("svg_icon_url")
    val svgIconURL: String? = null,
    @SerialName("package_type")
    val packageType: String? = null,
    @SerialName("package_price")
    val packagePrice: Double? = null,
    @SerialName("package_price_with_discount")
    val discountedPackagePrice: Double? = null,
    @SerialName("num_products")
    val numProducts: Int? = null,
    @SerialName("features")
    val features: ArrayList<PackageFeatureModel>? = null,
) : Model
