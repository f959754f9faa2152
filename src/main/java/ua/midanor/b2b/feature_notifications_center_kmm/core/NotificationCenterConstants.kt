/*
 * Keys into push data maps. The processor reads the ES keys and the company id. Link handlers
 * write the order and room ids.
 */
package ua.midanor.b2b.feature_notifications_center_kmm.core

object NotificationCenterConstants {
    const val COMPANY_ID_KEY = "company_id"

    const val ES_LINK_RAW_KEY = "es_link_raw"
    const val ES_TITLE_KEY = "es_title"
    const val ES_CONTENT_KEY = "es_content"
    const val ORDER_ID_KEY = "order_id"
    const val ROOM_ID_KEY = "room_id"
}
