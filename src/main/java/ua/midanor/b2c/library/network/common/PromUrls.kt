/*
 * String identifiers for four URL providers, kept together so callers refer to one constant.
 */
package ua.midanor.b2c.library.network.common

object PromUrls {
    const val USER_URL_PROVIDER = "user_url_provider"
    const val NOTIFICATION_CENTER_URL_PROVIDER = "notification_center_url_provider"
    const val HDFS_URL_PROVIDER = "hdfs_url_provider"
    const val BASE_URL_PROVIDER = "base_url_provider"
}
