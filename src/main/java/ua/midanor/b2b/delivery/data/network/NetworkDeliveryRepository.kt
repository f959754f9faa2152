package ua.midanor.b2b.delivery.data.network

/**
 * Path-only constants with no host part.
 */
private const val DELIVERY_INFO_URL = "/general/shipment/v1/shipment_info"
private const val DELIVERY_SCHEMA_URL = "/api/_/delivery/v1/get_shipment_form_schema"
private const val CREATE_DECLARATION_ID_URL = "/api/_/delivery/v1/create_shipment"
private const val SAVE_DECLARATION_ID_URL = "/api/_/delivery/nova_poshta/v1/save_created_declaration_number"
