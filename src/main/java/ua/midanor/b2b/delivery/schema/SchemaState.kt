/*
 * Holds the immutable snapshot the reducer produces: a loading flag, the last completed
 * interaction and its error, the raw schema with its derived sections, the created declaration ID,
 * and delivery info. Every field defaults to false or null, which is what SchemaProvider returns
 * without a restored state.
 */
package ua.midanor.b2b.delivery.schema

import java.util.ArrayList

import ua.midanor.b2b.core.Action
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.State
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryInfoViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

data class SchemaState(
    val isLoading: Boolean = false,
    val action: Action? = null,
    val error: ErrorModel? = null,
    val schema: SchemaModelResponse? = null,
    val sections: ArrayList<DeliverySectionViewModel>? = null,
    val declarationID: String? = null,
    val deliveryInfo: DeliveryInfoViewModel? = null,
) : State
