/*
 * Turns each FetchSubObject action into a SchemaUpdated action tagged SUB_OBJECTS, holding a
 * schema with only the requested sub-object. The action's schema properties are flattened into a
 * key-to-field map by recursionProp, and the requested key is looked up there. Work runs on the IO
 * scheduler, and any exception becomes one Error action, after which the stream completes.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.toSingle

import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

class FetchSubObjectMiddleware : Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        return actions
            .filter { it is SchemaAction.FetchSubObject }
            .map { it as SchemaAction.FetchSubObject }
            .flatMapSingle { flatMapSingleAction ->

                val schema = flatMapSingleAction.schema
                // Filled by recursionProp; when keys repeat, the field met last wins.
                val inLineProp = hashMapOf<String, IFieldModel>()
                // A null schema or property list leaves the map empty, so no sub-object is found.
                schema?.schema?.properties?.let { properties -> recursionProp(properties, inLineProp) }
                val response = SchemaModelResponse()

                // Only a SubObjectFieldModel under the key yields a schema; otherwise schema and
                // errors stay as the new response left them.
                if (inLineProp.containsKey(flatMapSingleAction.subObjectKey) &&
                    inLineProp[flatMapSingleAction.subObjectKey] is SubObjectFieldModel
                ) {
                    val field = inLineProp[flatMapSingleAction.subObjectKey]
                    val subObject = (field as SubObjectFieldModel)
                    // Wraps the sub-object's properties in an object keyed by the requested key,
                    // with fullfillment set.
                    response.schema = ObjectModel(
                        key = flatMapSingleAction.subObjectKey,
                        fullfillment = true,
                        properties = subObject.properties
                    )
                    response.errors = flatMapSingleAction.errors
                }

                // Language is copied even when no sub-object matched.
                response.language = schema?.language
                response.toSingle()
            }
            .subscribeOn(ioScheduler)
            .map { response -> SchemaAction.SchemaUpdated(response, response?.errors, InteractActions.SUB_OBJECTS) }
            .onErrorReturn { SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.SUB_OBJECTS)) }
    }

    // Flattens nested object properties into a key -> field map
    private fun recursionProp(properties: ArrayList<PropertiesModel>?, inLineProp: HashMap<String, IFieldModel>) {
        // Fields are stored by key and never descended into, keyless fields are skipped, and
        // nested objects are walked depth-first.
        properties?.forEach {
            if (it is IFieldModel) {
                it.key?.let { key -> inLineProp.put(key, it) }
            } else if (it is IObjectModel) {
                recursionProp(it.properties, inLineProp)
            }
        }
    }
}
