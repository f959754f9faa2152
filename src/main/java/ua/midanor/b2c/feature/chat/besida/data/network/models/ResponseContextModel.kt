/*
 * Narrows the shared context contract so that its contextData is an optional decoded order
 * response.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

interface ResponseContextModel : ContextModel {
    override val contextData: OrderContextResponseModel?
}
