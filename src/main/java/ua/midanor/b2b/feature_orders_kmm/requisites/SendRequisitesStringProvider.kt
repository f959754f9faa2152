/*
 * Supplies the template name, labels and formatted texts used when sending payment or waybill
 * requisites.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites

interface SendRequisitesStringProvider {

    val customTemplateName: String

    val requisitesForPayLabel: String

    fun getRequisitesForPayText(fio: String, sum: String): String

    val requisitesWaybillLabel: String

    fun getRequisitesWaybillText(declarationId: String, companyName: String): String
}
