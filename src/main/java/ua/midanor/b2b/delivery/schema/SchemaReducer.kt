/*
 * Maps each SchemaAction to a new SchemaState and is the place where loading, error and result
 * fields change. Request actions only set isLoading. Result actions clear it, record which
 * InteractActions value completed, and store that action's data. SchemaUpdated also rebuilds the
 * section view models from the schema's top-level properties, keeping their order and dropping
 * hidden ones.
 */
package ua.midanor.b2b.delivery.schema

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Reducer
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.presentation.DeliveryInfoAdapterViewModel
import ua.midanor.b2b.delivery.schema.presentation.DeliverySectionAdapterViewModel
import ua.midanor.b2b.extensions.getUk

class SchemaReducer : Reducer<SchemaState, SchemaAction> {
    override fun reduce(state: SchemaState, action: SchemaAction): SchemaState {
        when (action) {
            is SchemaAction.Idle -> return state
            is SchemaAction.SchemaUpdated -> {
                // Any non-empty errors produce an ErrorModel with a fixed message passed through
                // getUk with the schema's language, which may be null. Null or empty errors clear
                // any previous error.
                val errorModel = if (action.errors?.isNotEmpty() == true) {
                    ErrorModel(
                        false,
                        "Не сохранено, проверьте правильность заполнения полей".getUk(
                            action.schema?.language
                        )
                    )
                } else {
                    null
                }
                // Schema and sections both come from the action, so a null schema leaves sections
                // null instead of keeping the previous list.
                return state.copy(
                    isLoading = false,
                    action = action.action,
                    error = errorModel,
                    schema = action.schema,
                    sections = action.schema?.schema?.properties?.map {
                        // Each top-level property yields at most one section. Hidden properties,
                        // and those that are neither a field nor an object, become null and are
                        // removed by filterNotNull. For example, [visible field, hidden object,
                        // visible object] gives two sections.
                        when {
                            // A lone field is wrapped in a one-property ObjectModel so the same
                            // section mapper handles it. The !! holds because properties were read
                            // from a non-null schema.
                            it is IFieldModel && it.visibility -> DeliverySectionAdapterViewModel(
                                errors = action.errors,
                                language = action.schema!!.language
                            ).map(ObjectModel(properties = arrayListOf(it)))
                            it is IObjectModel && it.visibility -> {
                                // A box item section is marked unless it is the last property of the schema
                                if (it.key?.contains("box_item") == true) {
                                    // A key only has to contain "box_item" anywhere. The
                                    // last-property check compares by equality with the final
                                    // element, not by index.
                                    DeliverySectionAdapterViewModel(
                                        action.errors,
                                        it != action.schema?.schema?.properties?.last(),
                                        action.schema!!.language
                                    ).map(it)
                                } else {
                                    // Other visible objects leave the mapper's second flag at its
                                    // default.
                                    DeliverySectionAdapterViewModel(
                                        errors = action.errors,
                                        language = action.schema!!.language
                                    ).map(it)
                                }
                            }
                            else -> null
                        }
                    }?.filterNotNull()?.toCollection(arrayListOf())
                )
            }
            is SchemaAction.FetchSchema -> return state.copy(isLoading = true)
            is SchemaAction.Error -> return state.copy(
                isLoading = false,
                action = action.error.action,
                error = action.error
            )
            is SchemaAction.CreateDelivery -> return state.copy(isLoading = true)
            is SchemaAction.DeliveryCreated -> return state.copy(
                isLoading = false,
                action = InteractActions.CREATE_DELIVERY,
                error = null,
                declarationID = action.createModelResponse?.declaration_id
            )
            is SchemaAction.SaveDeclarationID -> return state.copy(isLoading = true)
            is SchemaAction.DeclarationIDSaved -> return state.copy(
                isLoading = false,
                action = InteractActions.SAVE_DECLARATION_ID,
                error = null
            )
            is SchemaAction.FetchDeliveryInfo -> return state.copy(isLoading = true)
            is SchemaAction.DeliveryInfoFetched -> return state.copy(
                isLoading = false,
                action = InteractActions.DELIVERY_INFO,
                error = null,
                deliveryInfo = action.deliveryInfo?.let { DeliveryInfoAdapterViewModel().map(it) }
            )
            is SchemaAction.FetchSubObject -> return state.copy(isLoading = true)
            is SchemaAction.UpdateSchema -> return state.copy()
            is SchemaAction.MergeSchema -> return state.copy(isLoading = true)
            is SchemaAction.AddBoxItem -> return state.copy(isLoading = true)
            is SchemaAction.DeleteBoxItem -> return state.copy(isLoading = true)
        }
    }
}
