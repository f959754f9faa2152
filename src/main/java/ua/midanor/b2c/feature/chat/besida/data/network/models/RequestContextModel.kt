/*
 * Narrows the shared context contract so that its contextData is an optional order request model.
 */
package ua.midanor.b2c.feature.chat.besida.data.network.models

interface RequestContextModel : ContextModel {
    override val contextData: OrderContextRequestModel?
}
