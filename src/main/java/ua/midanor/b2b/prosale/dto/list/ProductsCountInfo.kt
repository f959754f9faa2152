package ua.midanor.b2b.prosale.dto.list

import kotlinx.serialization.Serializable

// Данные о количестве
@Serializable
data class ProductsCountInfo(
    val products_count: Int? = 0,
    val categories_count: Int? = 0,
    val products_count_total: Int? = 0
)
