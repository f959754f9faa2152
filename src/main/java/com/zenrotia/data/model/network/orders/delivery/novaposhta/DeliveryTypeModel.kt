package com.zenrotia.data.model.network.orders.delivery.novaposhta

/**
 * The letters are read as "from 2 to": W is Склад, D is Дверь.
 */
enum class DeliveryTypeModel {
    W2W, // Склад-Склад
    W2D, // Склад-Дверь
    D2D, // Дверь-Дверь
    D2W // Дверь-Склад
}
