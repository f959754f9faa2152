/*
 * Removes box item sections from a schema whenever a DeleteBoxItem action arrives. bind filters
 * those actions from the action stream and runs deleteBoxItem for each on the IO scheduler. It
 * then emits either a SchemaUpdated action with the trimmed schema or an Error action, both tagged
 * SUB_OBJECTS. deleteBoxItem copies the incoming schema through the same JSON round trip
 * AddBoxItemMiddleware uses, drops the matching top-level properties, and wraps the rest in a
 * fresh repeatable ObjectModel.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.singleFromFunction
import com.badoo.reaktive.single.onErrorReturn as onSingleErrorReturn
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.BoolFieldModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemSectionModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemsSubObjectModel
import ua.midanor.b2b.delivery.dto.fields.DateFieldModel
import ua.midanor.b2b.delivery.dto.fields.EnumFieldModel
import ua.midanor.b2b.delivery.dto.fields.NumberFieldModel
import ua.midanor.b2b.delivery.dto.fields.StringFieldModel
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.fields.SuggesterFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

class DeleteBoxItemMiddleware : Middleware<SchemaAction> {

    /**
     * Only DeleteBoxItem actions are handled. Any exception inside deleteBoxItem becomes
     * an Error action, and the state keeps its schema.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions
            .filter { it is SchemaAction.DeleteBoxItem }
            .map { it as SchemaAction.DeleteBoxItem }
            .flatMapSingle {
               // Because the work runs in its own Single for each action, a failing deletion
               // becomes one Error action and later DeleteBoxItem actions are still handled.
               singleFromFunction<SchemaAction> {
                   val response = deleteBoxItem(it)
                   SchemaAction.SchemaUpdated(response, response.errors, InteractActions.SUB_OBJECTS)
               }
                   .onSingleErrorReturn { SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SUB_OBJECTS)) }
            }
            .subscribeOn(ioScheduler)
            .onErrorReturn { SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SUB_OBJECTS)) }

    @OptIn(ExperimentalSerializationApi::class)
    private fun deleteBoxItem(action: SchemaAction.DeleteBoxItem): SchemaModelResponse {

        // Registers the same ten subclasses as AddBoxItemMiddleware; any PropertiesModel subtype
        // left out makes encoding throw, which ends as an Error action.
        val subclassSerializerModule = SerializersModule {
            polymorphic(PropertiesModel::class) {
                subclass(ObjectModel::class, serializer())
                subclass(SubObjectFieldModel::class, serializer())
                subclass(BoolFieldModel::class, serializer())
                subclass(DateFieldModel::class, serializer())
                subclass(EnumFieldModel::class, serializer())
                subclass(NumberFieldModel::class, serializer())
                subclass(StringFieldModel::class, serializer())
                subclass(SuggesterFieldModel::class, serializer())
                subclass(BoxItemsSubObjectModel::class, serializer())
                subclass(BoxItemSectionModel::class, serializer())
            }

        }

        // Only the schema field of the incoming response is taken, so the copy and the result
        // carry nothing else from it.
        val createResponse = SchemaModelResponse().apply { schema = action.schema?.schema }

        // Encode and decode again to work on a deep copy of the schema
        val decoded = Json {
            serializersModule = subclassSerializerModule
        }.run {
            encodeToString(SchemaModelResponse.serializer(), createResponse)
                .run { if (isNotEmpty()) decodeFromString(SchemaModelResponse.serializer(), this) else null }
        }

        decoded?.schema?.properties?.apply {
            // Only top-level properties are checked, and every one whose key equals boxItemKey is
            // removed, not just the first; entries that are not IObjectModel give a null key here.
            // Remaining sections keep their keys: deleting box_item_2 from items 1 to 3 leaves
            // box_item_1 and box_item_3, so a later add derives box_item_4 from the last key.
            removeAll { (it as? IObjectModel)?.key == action.boxItemKey }
        }
        // The trimmed copy is wrapped in a new repeatable root ObjectModel; no other fields of the
        // decoded schema are carried over.
        val schema = ObjectModel(key = decoded?.schema?.key, isRepeatable = true, properties = decoded?.schema?.properties)
        return SchemaModelResponse(schema = schema)
    }
}
