/*
 * Enum of three cargo kinds: Cargo, Documents and Money.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta

enum class CargoTypeModel{
        Cargo,
        Documents,
        Money

    }
