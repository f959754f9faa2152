/*
 * JSON body posted to create a report: SerialName maps fields to snake_case keys, and every field
 * defaults to null except project, which defaults to cms_mobile.
 */
package ua.midanor.b2b.feature_write_to_us_kmm.data.models

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class CreateReportRequest(
    @SerialName("file_ids") val fileIds: List<String>? = null,
    @SerialName("message_text") val messageText: String? = null,
    val project: String? = "cms_mobile",
    @SerialName("report_subtype") val reportSubtype: String? = null,
    @SerialName("report_type") val reportType: String? = null,
)
