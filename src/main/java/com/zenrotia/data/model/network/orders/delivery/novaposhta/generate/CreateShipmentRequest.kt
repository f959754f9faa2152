/*
 * Holds a shipment request that the caller fills field by field before sending. Every field is
 * nullable or has a default, so anything left unset stays null, 0 or false. Its fields mirror
 * DeliveryInfoResponseNP, so a form prefilled from that response can be copied back here.
 */
package com.zenrotia.data.model.network.orders.delivery.novaposhta.generate

import com.zenrotia.data.model.network.orders.delivery.novaposhta.BoxItemModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.CargoTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.NpPayerTypeModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.ServiceTypeModel
import com.zenrotia.utils.helpers.ObjectHelper

/**
 * Body of create_shipment and save_delivery_info for Nova Poshta.
 */
class CreateShipmentRequest : ObjectHelper() {
    var order_id: Long = 0
    var delivery_option_id: Long = 0
    var from_first_name: String? = null
    var from_last_name: String? = null
    var from_second_name: String? = null
    var phone: String? = null
    var send_date: String? = null
    /**
     * This is a Float, while DeliveryInfoResponseNP holds order_cost as a Double, so copying a
     * prefilled value needs a conversion that can lose precision.
     */
    var order_cost: Float? = null
    var service_type: ServiceTypeModel? = null
    var cargo_type: CargoTypeModel? = null
    var np_payer_type: NpPayerTypeModel? = null
    var city_ref: String? = null
    var city_name: String? = null
    var warehouse_ref: String? = null
    var warehouse_name: String? = null
    var street_ref: String? = null
    var street_name: String? = null
    var building_num: String? = null
    var flat: String? = null
    /**
     * Unlike the other optional fields this flag is never null; it defaults to false, so
     * redelivery stays off unless it is set.
     */
    var is_redelivery_set: Boolean = false
    var redelivery_payer_type: NpPayerTypeModel? = null
    var redelivery_cargo_type: CargoTypeModel? = null
    var redelivery_string: String? = null
    var redelivery_amount: String? = null
    var addition_info: String? = null
    var sender_address_ref: String? = null
    var sender_warehouse_ref: String? = null
    var document_weight: String? = null
    var packing_number: String? = null
    var box_items: ArrayList<BoxItemModel>? = null
}
