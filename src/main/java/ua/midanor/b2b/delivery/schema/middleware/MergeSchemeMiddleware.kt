/*
 * Takes MergeSchema actions off the action stream, grafts the sub-schema's property list into the
 * main schema on the io scheduler, and emits the main schema again. The main schema's property
 * tree is changed in place, so the emitted schema is the same object that arrived in the action.
 * The search walks depth-first through sub-object fields and object models.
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
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

/**
 * Writes an edited sub-object back into the main schema: the sub-object field whose key is the
 * sub-schema's key takes the sub-schema's properties. The result is reported as MERGE_SCHEMA.
 */
class MergeSchemeMiddleware : Middleware<SchemaAction> {

    /**
     * Every other action type is dropped here, so this middleware emits nothing for those actions.
     */
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> =
        actions
            .filter { it is SchemaAction.MergeSchema }
            .map { it as SchemaAction.MergeSchema }
            .flatMapSingle { merge(it).toSingle() }
            .subscribeOn(ioScheduler)
            .map<SchemaModelResponse?, SchemaAction> {
                // The schema's own errors field is passed along, so a merged schema keeps the
                // validation errors it already had. A null schema yields SchemaUpdated with a null
                // schema and null errors.
                SchemaAction.SchemaUpdated(it, it?.errors, InteractActions.MERGE_SCHEMA)
            }
            .onErrorReturn {
                // Any exception in the chain becomes a single Error action tagged MERGE_SCHEMA,
                // after which this observable completes.
                SchemaAction.Error(ErrorModel(false, it.message, action = InteractActions.MERGE_SCHEMA))
            }

    /**
     * Without a sub-schema key nothing is changed, and the main schema is returned as received,
     * even when it is null.
     */
    private fun merge(action: SchemaAction.MergeSchema): SchemaModelResponse? {
        val main = action.schema
        val subKey = action.subObject?.schema?.key
        if (subKey != null) {
            replaceProperties(main?.schema?.properties, subKey, action.subObject.schema?.properties)
        }
        return main
    }

    private fun replaceProperties(
        properties: ArrayList<PropertiesModel>?,
        key: String,
        newProperties: ArrayList<PropertiesModel>?,
    ) {
        // Visits every property on this level; a null list ends this branch.
        properties?.forEach {
            if (it is SubObjectFieldModel) {
                // A match replaces the whole property list and the walk does not go into the new
                // list. Since forEach goes on, every matching sub-object at any depth is replaced,
                // not just the first. For example, main properties [object A { sub_object B key
                // "x" }] with subKey "x": A is walked, then B takes the new properties.
                if (it.key == key) {
                    it.properties = newProperties
                } else {
                    // A sub-object can sit inside another sub-object, so a sub-object whose key
                    // does not match is still searched.
                    replaceProperties(it.properties, key, newProperties)
                }
            } else if (it is IObjectModel) {
                // Plain object models are only walked and never replaced, even when their key
                // equals the sub-schema key.
                replaceProperties(it.properties, key, newProperties)
            }
        }
    }
}
