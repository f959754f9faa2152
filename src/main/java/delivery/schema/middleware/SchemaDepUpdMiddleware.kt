/*
 * Applies field-dependency rules to a schema whenever an update action arrives, and emits the
 * updated schema as a new action. The bind stream keeps only UpdateSchema actions and hands each
 * one to defaultToValueProvider on the IO scheduler. That method works on a JSON deep copy and
 * flattens its nested properties into one key map with recursionProp. It writes the changed
 * field's value into that map, then walks the dependency table and calls applyRules to change the
 * lock, required, visibility and sometimes the value of other fields. Because the map holds the
 * copy's own objects, every change lands in the returned model.
 */
package delivery.schema.middleware

import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.observable.onErrorReturn
import com.badoo.reaktive.observable.subscribeOn
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.toSingle

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import kotlinx.serialization.modules.subclass

import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.dto.IFieldModel
import ua.midanor.b2b.delivery.dto.IObjectModel
import ua.midanor.b2b.delivery.dto.PropertiesModel
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.dependencies.DependenceModel
import ua.midanor.b2b.delivery.dto.fields.BoolFieldModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemSectionModel
import ua.midanor.b2b.delivery.dto.fields.BoxItemsSubObjectModel
import ua.midanor.b2b.delivery.dto.fields.DateFieldModel
import ua.midanor.b2b.delivery.dto.fields.EnumFieldModel
import ua.midanor.b2b.delivery.dto.fields.NumberFieldModel
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.dto.fields.StringFieldModel
import ua.midanor.b2b.delivery.dto.fields.SubObjectFieldModel
import ua.midanor.b2b.delivery.dto.fields.SuggesterFieldModel
import ua.midanor.b2b.delivery.dto.objectbox.ObjectModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

class SchemaDepUpdMiddleware: Middleware<SchemaAction> {

    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {

        // Actions other than UpdateSchema are dropped here, so this stream emits only
        // SchemaUpdated actions or whatever errorToSchemaAction produces.
        return actions
                .filter {
                    it is SchemaAction.UpdateSchema
                }
                .map {
                    it as SchemaAction.UpdateSchema
                }
                .flatMapSingle { updSchema ->
                    defaultToValueProvider(updSchema, updSchema.updateUI, updSchema.fieldKey)
                        .toSingle()
                }
                .subscribeOn(ioScheduler)
                .map {
                    // The errors come from the rebuilt model, which copies them from the incoming
                    // schema in defaultToValueProvider.
                    SchemaAction.SchemaUpdated(it, it?.errors, InteractActions.SCHEMA)
                }
                .onErrorReturn(errorToSchemaAction)
    }



    /**
     * Returns a fresh SchemaModelResponse and never mutates action.schema. It returns null when
     * there is no decoded model.
     */
    private fun defaultToValueProvider(action: SchemaAction.UpdateSchema, updateUI:Boolean, fieldKey:String?): SchemaModelResponse? {
        // Every concrete PropertiesModel type in the tree must be registered here. If one is
        // missing, the round trip below cannot encode or decode it, and the error reaches
        // onErrorReturn.
        val module = SerializersModule {
            polymorphic(PropertiesModel::class) {
                subclass(ObjectModel::class)
                subclass(SubObjectFieldModel::class)
                subclass(BoolFieldModel::class)
                subclass(DateFieldModel::class)
                subclass(EnumFieldModel::class)
                subclass(NumberFieldModel::class)
                subclass(StringFieldModel::class)
                subclass(SuggesterFieldModel::class)
                subclass(BoxItemsSubObjectModel::class)
                subclass(BoxItemSectionModel::class)
            }
        }
        val result = SchemaModelResponse()
        result.schema = action.schema?.schema
        result.dependencies = action.schema?.dependencies
        result.updateUI = updateUI
        result.fieldKey = fieldKey

        // JSON round trip gives a deep copy of the schema that can be modified freely
        val json = Json { serializersModule = module }
        val jsonString = json.encodeToString(result)

        // The model stays null if the encoded text is empty, and then every later step is skipped.
        var model: SchemaModelResponse? = null
        if (jsonString.isNotEmpty()) {
            model = json.decodeFromString<SchemaModelResponse>(jsonString)
        }


        // Maps each property key to the very object inside model, so changes made through this map
        // show up in the returned model. When two properties share a key, the one found later
        // wins.
        val tempProp = HashMap<String, PropertiesModel>()

        model?.schema?.properties?.let {
            recursionProp(it, action.pairModel, tempProp)
        }
        // pairModel carries the field the user just changed. Null means a full evaluation, such as
        // the first load.
        val tempAction = action.pairModel
        if (tempAction != null) {
            // The new value is written before any dependency is checked, so the rules below see
            // the user's latest input.
            if (tempProp.containsKey(tempAction.key)) {
                if (tempProp[tempAction.key] is IFieldModel) {
                    (tempProp[tempAction.key] as IFieldModel).value = tempAction.value
                }
                // Only suggester and enum fields take the display text. Other field types keep
                // only the value.
                if (tempProp[tempAction.key] is SuggesterFieldModel) {
                    (tempProp[tempAction.key] as SuggesterFieldModel).text = tempAction.text
                } else if (tempProp[tempAction.key] is EnumFieldModel) {
                    (tempProp[tempAction.key] as EnumFieldModel).text = tempAction.text
                }
            }
        }

        // outData is attached only when the key names an IFieldModel.
        action.outData?.let { pair->
            if (tempProp.containsKey(pair.key)) {
                if (tempProp[pair.key] is IFieldModel) {
                    (tempProp[pair.key] as IFieldModel).outData = pair.value
                }
            }
        }

        // Dependencies are grouped under a property key and run in HashMap iteration order. Two
        // rules that touch the same field can therefore be applied in an order that does not
        // follow the schema's order.
        tempProp.forEach {tempInLineItem->
            if (model?.dependencies?.containsKey(tempInLineItem.key) == true) {
                model.dependencies?.get(tempInLineItem.key)?.forEach map@{ dep ->
                    when (dep.operator) {
                        EQUAL -> {
                            // With a changed field present, an EQUAL rule fires only for that
                            // field. For example, dep.key "type" with value "A" applies its rules
                            // only when "type" was just set to "A".
                            if (tempProp.containsKey(dep.key) && (tempAction==null || dep.key==tempAction.key)) {
                                if (tempProp[dep.key] is IFieldModel && (tempProp[dep.key] as IFieldModel).value == dep.value) {
                                    applyRules(dep, tempProp)
                                }
                            }
                        }
                        SET -> {
                            if (tempProp.containsKey(dep.key)) {
                                // SET rules run only for the changed field. needApplySetRule
                                // decides whether the rule's value and text are also copied over.
                                if(dep.key==tempAction?.key)
                                    applyRules(dep, tempProp, action.needApplySetRule)
                            }
                        }
                        OR -> {
                            if ((tempAction==null || dep.key==tempAction.key)) {
                                // True if any condition matches. With conditions a=1 and b=2, and
                                // actual values a=1 and b=3, OR applies its rules. Null conditions
                                // give null, so nothing is applied.
                                val result = dep.conditions?.fold(false) { acc, tempEqul ->
                                    acc || tempProp.containsKey(tempEqul.key) && tempProp[tempEqul.key] is IFieldModel && (tempProp[tempEqul.key] as IFieldModel).value == tempEqul.value
                                }
                                if (result == true) applyRules(dep, tempProp)
                            }
                        }
                        AND -> {
                            if ((tempAction==null || dep.key==tempAction.key)) {
                                // True only if every condition matches, so the same a=1, b=3 case
                                // fails. An empty conditions list folds to true and applies the
                                // rules.
                                val result = dep.conditions?.fold(true) { acc, tempEqul ->
                                    acc && tempProp.containsKey(tempEqul.key) && tempProp[tempEqul.key] is IFieldModel && (tempProp[tempEqul.key] as IFieldModel).value == tempEqul.value
                                }
                                if (result == true) applyRules(dep, tempProp)
                            }
                        }
                    }
                }
            }
        }


        // errors and language were not put into the copy, so they are taken from the original
        // schema here.
        model?.updateUI = updateUI
        model?.fieldKey = fieldKey
        model?.errors = action.schema?.errors
        model?.language = action.schema?.language

        return model
    }

    /**
     * Fields named by a rule but absent from the map are skipped. Null flags leave the current
     * setting alone.
     */
    private fun applyRules(tempInLineDep: DependenceModel, inLineProp: HashMap<String, PropertiesModel>, isSet:Boolean=false) {
        tempInLineDep.rules?.forEach {
            if (inLineProp.containsKey(it.key)) {
                val prOb = inLineProp[it.key]
                if (prOb is IFieldModel) {
                    it.locked?.let { lockedValue -> prOb.locked = lockedValue }
                    it.required?.let { requiredValue -> prOb.required = requiredValue }
                    it.visibility?.let { visibilityValue -> prOb.visibility = visibilityValue }
                    // With isSet, value and text are replaced even when the rule's value is null,
                    // which clears the field.
                    if (isSet){
                        prOb.value = it.value
                        prOb.text = it.text
                    }
                }
                else if (prOb is IObjectModel) {
                    // Object containers only react to visibility.
                    it.visibility?.let { visibilityValue -> prOb.visibility = visibilityValue }
                }
            }
        }
    }

    // Flattens the nested properties into a map keyed by property key
    private fun recursionProp(list: kotlin.collections.ArrayList<PropertiesModel>?, pairModel: PairModel?, inLineProp: HashMap<String, PropertiesModel>){
        list?.forEach {
            val key: String?
            if (it is IFieldModel) {
                // Defaults are filled only during a full evaluation with no changed field, and
                // only for null or empty values. This keeps a user's edit from being replaced by
                // its default.
                if (pairModel==null && (it.value == null || it.value == ""))
                    it.value = it.default

                key = it.key
                if (key != null)
                    inLineProp[key] = it

                // Nested sub-object fields are flattened into the same map, so keys must be unique
                // across all nesting levels.
                if (it is SubObjectFieldModel) {
                    recursionProp(it.properties, pairModel, inLineProp)
                }
            } else if (it is IObjectModel) {
                key = it.key
                if (key != null)
                    inLineProp[key] = it

                recursionProp(it.properties, pairModel, inLineProp)
            }
        }
    }
    private companion object{
        /**
         * The operator strings from the dependency table are compared exactly, and any other
         * operator is ignored.
         */
        private const val AND = "and"
        private const val EQUAL = "equal"
        private const val OR = "or"
        private const val SET = "set"
    }
}
