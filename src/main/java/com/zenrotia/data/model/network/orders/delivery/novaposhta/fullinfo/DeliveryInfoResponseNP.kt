package com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.WarehousesItemModel

/**
 * Saved Nova Poshta shipment data of an order, used to prefill the waybill form. error, reason
 * and errors are set when the request failed.
 */
class DeliveryInfoResponseNP(
    val error: String? = null,
    val reason: String? = null,
    val errors: HashMap<String, ArrayList<String>>? = null,
    val from_first_name: String? = null,
    val from_last_name: String? = null,
    val from_second_name: String? = null,
    val phone: String? = null,
    val send_date: String? = null,
    val order_cost: Double? = null,
    val service_type: ServiceTypeModel? = null,
    val cargo_type: CargoTypeModel? = null,
    val np_payer_type: NpPayerTypeModel? = null,
    val city_ref: String? = null,
    val city_name: String? = null,
    val warehouse_ref: String? = null,
    val warehouse_name: String? = null,
    val street_ref: String? = null,
    val street_name: String? = null,
    val building_num: String? = null,
    val flat: String? = null,
    val is_redelivery_set: Boolean? = null,
    val redelivery_payer_type: NpPayerTypeModel? = null,
    val redelivery_cargo_type: CargoTypeModel? = null,
    val redelivery_string: String? = null,
    val redelivery_amount: String? = null,
    val addition_info: String? = null,
    val warehouse_from: String? = null,
    val warehouses_from: ArrayList<WarehousesItemModel>? = null,
    val document_weight: String? = null,
    val packing_number: String? = null,
    var box_items: ArrayList<BoxItemModel>? = null,
)
