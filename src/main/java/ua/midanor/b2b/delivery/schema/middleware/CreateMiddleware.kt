/*
 * Turns each CreateDelivery action into one call that creates a delivery from the action's schema
 * text, order ID, delivery option ID and saveOnly flag, and maps the outcome back to a
 * SchemaAction. The call runs as a coroutine on the io scheduler inside flatMapSingle, so several
 * requests can be in flight at once. A response with no error and no errors yields
 * DeliveryCreated, otherwise Error. A thrown HttpClientException with a JSON errors object is
 * flattened by recursionJSON into path-keyed messages and emitted as SchemaUpdated with the
 * submitted schema.
 */
package ua.midanor.b2b.delivery.schema.middleware

import com.badoo.reaktive.coroutinesinterop.singleFromCoroutine
import com.badoo.reaktive.observable.Observable
import com.badoo.reaktive.observable.filter
import com.badoo.reaktive.observable.flatMapSingle
import com.badoo.reaktive.observable.map
import com.badoo.reaktive.scheduler.ioScheduler
import com.badoo.reaktive.single.map
import com.badoo.reaktive.single.onErrorReturn
import com.badoo.reaktive.single.subscribeOn
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import ua.midanor.b2b.core.ErrorModel
import ua.midanor.b2b.core.Middleware
import ua.midanor.b2b.delivery.data.network.HttpClientException
import ua.midanor.b2b.delivery.data.network.NetworkDeliveryRepository
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction

class CreateMiddleware(private val schemaRepository: NetworkDeliveryRepository) : Middleware<SchemaAction> {
    override fun bind(actions: Observable<SchemaAction>): Observable<SchemaAction> {
        // All other action types are dropped, so the cast that follows cannot fail.
        return actions.filter { it is SchemaAction.CreateDelivery }
            .map { it as SchemaAction.CreateDelivery }
            .flatMapSingle { action ->
                singleFromCoroutine {
                    // Drop line breaks and trailing commas before closing braces
                    var schemaString: String =
                        "${action.schema.schema}".replace("\n", "").replace(" ,}", "}")
                            .replace(" , }", "}").replace(", }", "}").replace(",}", "}")
                    // Newlines are removed first so a comma split from its brace by a line break
                    // is still caught: "{\"a\": 1,\n}" becomes "{\"a\": 1,}" and then the ",}"
                    // rule gives "{\"a\": 1}". Only this cleaned string is sent; the untouched
                    // schema is reused below.
                    schemaRepository.createDelivery(
                        schemaString,
                        action.orderID,
                        action.deliveryOptionID,
                        action.saveOnly
                    )
                }.subscribeOn(ioScheduler)
                    .map {
                        // Success needs both the error and errors fields null or empty; the Error
                        // built otherwise carries only the reason.
                        if (it.error.isNullOrEmpty() && it.errors.isNullOrEmpty())
                            SchemaAction.DeliveryCreated(it)
                        else
                            SchemaAction.Error(
                                ErrorModel(
                                    false,
                                    reason = it.reason,
                                    action = InteractActions.SCHEMA
                                )
                            )
                    }
                    .onErrorReturn {
                        // Only client errors with a non-empty errors object become field errors;
                        // any other failure becomes a generic Error with its message.
                        if (it is HttpClientException && !it.errors.isNullOrEmpty()) {
                            try {
                                // Keys are slash-joined paths and values the raw JSON text of each
                                // array element, so string messages keep their quotes.
                                val error: HashMap<String, ArrayList<String>> = hashMapOf()

                                val listErrors: JsonObject? = it.errors
                                recursionJSON(
                                    listErrors,
                                    null,
                                    error
                                )

                                // Echoing the submitted schema and dependencies lets the screen
                                // redraw the same form with the errors attached.
                                val response = SchemaModelResponse(
                                    errors = error,
                                    schema = action.schema.schema,
                                    dependencies = action.schema.dependencies
                                )
                                SchemaAction.SchemaUpdated(
                                    response,
                                    error,
                                    action = InteractActions.CREATE_DELIVERY
                                )
                            } catch (ex: Exception) {
                                SchemaAction.Error(
                                    ErrorModel(
                                        false,
                                        reason = ex.message,
                                        action = InteractActions.SCHEMA
                                    )
                                )
                            }
                        } else {
                            SchemaAction.Error(
                                ErrorModel(
                                    false,
                                    reason = it.message,
                                    action = InteractActions.SCHEMA
                                )
                            )
                        }
                    }
            }
    }

    // Flattens nested error objects into "parent/child" keys mapped to their message lists
    private fun recursionJSON(
        objJSON: JsonObject?,
        prevKey: String?,
        map: HashMap<String, ArrayList<String>>
    ) {
        // A null object adds nothing, and members that are plain values rather than arrays or
        // objects are skipped.
        objJSON?.let { obj ->
            obj.forEach {
                if (it.value is JsonArray) {
                    val value = (it.value as JsonArray).map { json ->
                        json.toString()
                    }.toList()
                    if (!prevKey.isNullOrEmpty()) {
                        map["$prevKey/${it.key}"] = ArrayList(value)
                    } else {
                        map[it.key] = ArrayList(value)
                    }
                } else if (it.value is JsonObject) {
                    if (!prevKey.isNullOrEmpty()) {
                        // Nested objects extend the path, so prevKey "a" and key "b" recurse with
                        // "a/b".
                        recursionJSON(it.value as JsonObject, "$prevKey/${it.key}", map)
                    } else {
                        recursionJSON(it.value as JsonObject, it.key, map)
                    }
                }
            }
        }
    }
}
