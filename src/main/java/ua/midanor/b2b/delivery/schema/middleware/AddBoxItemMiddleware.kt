/*
 * Appends one more repeated box item section to a schema whenever an AddBoxItem action arrives.
 * bind picks those actions off the action stream and runs addBoxItem for each on the IO scheduler.
 * It then emits either a SchemaUpdated action with the new schema or an Error action, both tagged
 * SUB_OBJECTS. addBoxItem copies the incoming schema through a JSON round trip, clones its last
 * section under the next index, and wraps the result in a fresh repeatable ObjectModel.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.singleFromFunction
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.serializer
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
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

class AddBoxItemMiddleware : Middleware<SchemaAction> {

    /**
     * Only AddBoxItem actions are handled. Any exception inside addBoxItem becomes an Error
     * action, and the state keeps its schema.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions
            .filter { it is SchemaAction.AddBoxItem }
            .map { it as SchemaAction.AddBoxItem }
            .flatMapSingle {
                // singleFromFunction runs addBoxItem separately for each action, so a thrown
                // exception is caught by the inner onErrorReturn and the outer stream keeps
                // handling later actions.
                singleFromFunction<SchemaAction> {
                    val response = addBoxItem(it)
                    // The new schema and response.errors travel together, tagged with
                    // InteractActions.SUB_OBJECTS, the same tag the Error actions carry.
                    SchemaAction.SchemaUpdated(response, response.errors, InteractActions.SUB_OBJECTS)
                }
                    .onErrorReturn { SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SUB_OBJECTS)) }
            }
            .subscribeOn(ioScheduler)
            .onErrorReturn { SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SUB_OBJECTS)) }

    @OptIn(ExperimentalSerializationApi::class)
    private fun addBoxItem(action: SchemaAction.AddBoxItem): SchemaModelResponse {

        // Registers the concrete PropertiesModel subclasses for polymorphic JSON; a property whose
        // type is left out here makes the round trip below throw, which bind turns into an Error
        // action.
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

        // Only the schema field of the incoming response is copied, so nothing else from
        // action.schema reaches the result.
        val createResponse = SchemaModelResponse().apply { schema = action.schema?.schema }

        // Encode and decode again to work on a deep copy of the schema
        val decoded = Json {
            serializersModule = subclassSerializerModule
        }.run {
            encodeToString(SchemaModelResponse.serializer(), createResponse)
                .run { if (isNotEmpty()) decodeFromString(SchemaModelResponse.serializer(), this) else null }
        }
        decoded?.schema?.properties?.apply {
            // Throws if the list is empty or its last entry is not a BoxItemSectionModel. The
            // error is turned into an Error action.
            val properties = last() as BoxItemSectionModel
            // Example: a last key of box_item_2 splits into box, item and 2, so the suffix 2 gives
            // itemIndex 3, rootKey rejoins to box_item, and itemKey becomes box_item_3. A
            // non-numeric suffix makes toInt throw NumberFormatException, which becomes an Error
            // action.
            val itemIndex = properties.key?.split("_")?.last()?.toInt()?.plus(1)
            val rootKey = properties.key?.split("_")?.dropLast(1)?.joinToString("_")
            val itemKey = "${rootKey}_$itemIndex"
            add(
                BoxItemSectionModel(
                    key = itemKey,
                    isRepeatable = true,
                    properties = properties.properties,
                    itemIndex = itemIndex
                )
            )
        }
        // The result is a new root ObjectModel marked repeatable that keeps only the copy's key
        // and its extended property list; no other fields of the decoded schema are carried over.
        val schema = ObjectModel(key = decoded?.schema?.key, isRepeatable = true, properties = decoded?.schema?.properties)
        return SchemaModelResponse(schema = schema)
    }
}
