/*
 * Android implementation of the requisites string provider. It reads each string from app
 * resources through the given context on every access and does not cache the result.
 */
package ua.midanor.b2b.feature_orders_kmm.requisites

import android.content.Context
import ua.midanor.b2b.feature_orders_kmm.R

class SendRequisitesStringProviderImpl(private val context: Context) :
    SendRequisitesStringProvider {

    override val customTemplateName: String
        get() = context.getString(R.string.send_requisites_own_template_name)

    override val requisitesForPayLabel: String
        get() = context.getString(R.string.send_requisites_for_pay_label)

    /**
     * The fio and sum values are passed in this order as format arguments, so the resource string
     * must declare two placeholders that match this order.
     */
    override fun getRequisitesForPayText(fio: String, sum: String): String =
        context.getString(R.string.send_requisites_for_pay_text, fio, sum)

    override val requisitesWaybillLabel: String
        get() = context.getString(R.string.send_requisites_waybill_label)

    override fun getRequisitesWaybillText(
        declarationId: String,
        companyName: String
    ): String = context.getString(R.string.send_requisites_waybill_text, declarationId, companyName)
}
