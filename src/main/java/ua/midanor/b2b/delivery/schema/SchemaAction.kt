/*
 * Declares the sealed set of actions for the delivery schema flow: requests to fetch, update,
 * merge or extend a schema, fetch delivery info, create a delivery or save a declaration ID, plus
 * result actions that carry their responses or an error. Being sealed, a Kotlin `when` over
 * SchemaAction can be checked for exhaustiveness without an else branch.
 */
package ua.midanor.b2b.delivery.schema

import java.util.ArrayList
import java.util.HashMap

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.delivery.dto.CreateModelResponse
import ua.midanor.b2b.delivery.dto.DeliveryInfoModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.PairModel

sealed class SchemaAction : Action {

    /**
     * As an object, Idle is one shared instance with no data.
     */
    object Idle : SchemaAction()

    data class FetchSchema(
        val orderID: Long,
        val deliveryOptionID: Int
    ) : SchemaAction()

    /**
     * Only schema must be given; a bare UpdateSchema(schema) gets no changed pair or field key,
     * with both updateUI and needApplySetRule true.
     */
    data class UpdateSchema(
        val schema: SchemaModelResponse?,
        val pairModel: PairModel? = null,

        /**
         * Field with Set values out model if element was changed
         */
        val outData: PairModel? = null,
        val updateUI: Boolean = true,
        val fieldKey: String? = null,
        /**
         * If set Rule for field not need to be applied
         * right after out param update
         */
        val needApplySetRule: Boolean = true
    ) : SchemaAction()

    data class MergeSchema(
        val schema: SchemaModelResponse?,
        val subObject: SchemaModelResponse?,
    ) : SchemaAction()

    /**
     * Errors, when present, map a String key to its list of messages.
     */
    data class SchemaUpdated(
        val schema: SchemaModelResponse?,
        val errors: HashMap<String, ArrayList<String>>?,
        val action: InteractActions
    ) : SchemaAction()

    /**
     * Carries the same nullable error map as SchemaUpdated, alongside the key of the sub-object to
     * fetch.
     */
    data class FetchSubObject(
        val schema: SchemaModelResponse?,
        val subObjectKey: String,
        val errors: HashMap<String, ArrayList<String>>?,
    ) : SchemaAction()

    data class AddBoxItem(
        val schema: SchemaModelResponse?
    ) : SchemaAction()

    data class DeleteBoxItem(
        val schema: SchemaModelResponse?,
        val boxItemKey: String
    ) : SchemaAction()

    data class FetchDeliveryInfo(
        val declarationID: String,
        val orderID: Long,
        val provider: String,
        val source: String,
        val signature: String
    ) : SchemaAction()

    data class DeliveryInfoFetched(
        val deliveryInfo: DeliveryInfoModel?
    ) : SchemaAction()

    /**
     * Unlike most actions here, schema is non-null, so a delivery cannot be requested without one.
     */
    data class CreateDelivery(
        val schema: SchemaModelResponse,
        val orderID: Long,
        val deliveryOptionID: Int,
        val saveOnly: Boolean
    ) : SchemaAction()

    data class SaveDeclarationID(
        val declarationID: String,
        val deliveryOptionID: Int,
        val orderID: Long,
        val phone: String
    ) : SchemaAction()

    data class DeliveryCreated(
        val createModelResponse: CreateModelResponse?
    ) : SchemaAction()

    /**
     * Carries no data, so it is a single shared object like Idle.
     */
    object DeclarationIDSaved : SchemaAction()

    data class Error(
        val error: ErrorModel
    ) : SchemaAction()
}
