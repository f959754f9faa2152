/*
 * Drives a sub-object picker through a SchemaStore. bindView copies the shared schema from
 * schemaSingle, builds a store for the current language code and handles each emitted state on the
 * main scheduler. fetchNPBoxItems, upDateSchema, idle and mergeSchema only push actions into the
 * store, and their results come back through that state stream. On MERGE_SCHEMA the merged schema
 * is written back to schemaSingle. bindView must run before any action method because store is
 * lateinit, and unbindView disposes the store.
 */
package com.zenrotia.ui.orders.delivery.dynamic.subobject

import android.util.Log

import androidx.lifecycle.ViewModel

import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.IPresenter

import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction
import ua.midanor.b2b.delivery.schema.SchemaModel
import ua.midanor.b2b.delivery.schema.SchemaState
import ua.midanor.b2b.delivery.schema.SchemaStore
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

class SubObjectPresenter(
    private val schemaSingle: DynamicDeliverySchemaSingle,
    private val languageCodeProvider: LanguageCodeProvider
) :
    ViewModel(),
    IPresenter {
    override var schema: SchemaModelResponse? = null
    override var global_sections: ArrayList<DeliverySectionViewModel>? = ArrayList()
    /**
     * Cleared by the first SCHEMA state and by fetchNPBoxItems, so every later SCHEMA state
     * replaces schema.
     */
    var isFirstStart: Boolean = true
    var mainSchema: SchemaModelResponse? = null
    private var view: SubObjectView? = null
    private lateinit var store: SchemaStore
    /**
     * When non-null at MERGE_SCHEMA, it is passed to view.onFinish; nothing in this class assigns
     * it.
     */
    var fieldKey: String? = null

    fun unbindView() {

        // Pushes mainSchema back to the store without pair data or a UI update before disposal.
        store.acceptAction(
            SchemaAction.UpdateSchema(this.mainSchema, null, null, false, null)
        )
        store.dispose()
        view = null
    }

    fun bindView(view: SubObjectView) {
        this.view = view
        this.mainSchema = this.schemaSingle.scheme
        // Each bind creates a new store, so the previous one should have been released through
        // unbindView.
        store = SchemaModel(languageCodeProvider.getCode()).store
        store.states()
            .observeOn(mainScheduler)
            .subscribe { state ->
                Log.i(
                    "TEST!!! error ",
                    Gson().toJson(state.error),
                )
                Log.i(
                    "TEST!!! action ",
                    Gson().toJson(state.action),
                )
                Log.i("TEST!!! loading ", state.isLoading.toString())
                Log.i("TEST!!! declarationID ", state.declarationID.toString())
                Log.i("TEST!!! schema", Gson().toJson(state.schema))
                Log.i("TEST!!! sections ", Gson().toJson(state.sections))
                when (state.action) {
                    InteractActions.SCHEMA -> {
                        // The first schema update after binding is skipped
                        if (isFirstStart) {
                            isFirstStart = false
                        } else {
                            schema = state.schema
                            // A null or empty section list keeps the sections already held.
                            if (state.sections?.isNotEmpty() == true) {
                                global_sections = state.sections
                            }
                        }
                    }

                    InteractActions.SUB_OBJECTS -> {
                        handleNPBoxItems(state)
                    }

                    InteractActions.MERGE_SCHEMA -> {
                        mainSchema = state.schema
                        this.schemaSingle.scheme = mainSchema
                        if (fieldKey != null) {
                            // Here view is the bindView parameter, which shadows the nullable
                            // field, so it is non-null even if the field is cleared.
                            view.onFinish(fieldKey!!)
                        }
                    }
                    else -> {

                    }
                }

            }
    }

    override fun upDateSchema(
        schema: SchemaModelResponse,
        pairModel: PairModel?,
        outData: PairModel?,
        updateUI: Boolean,
        fieldKey: String?,
        isModelNull: Boolean?,
        needApplySetRule: Boolean
    ) {

        store.acceptAction(SchemaAction.UpdateSchema(schema, pairModel, outData, updateUI, fieldKey, needApplySetRule))
    }

    /**
     * Does nothing for a null or empty key. Otherwise the progress shown here is hidden by
     * handleNPBoxItems when a SUB_OBJECTS state arrives.
     */
    fun fetchNPBoxItems(schema: SchemaModelResponse?, key: String?) {

        if (!key.isNullOrEmpty()) {
            view?.showProgress()
            // Clears the flag so the next SCHEMA state after a fetch is applied rather than
            // skipped.
            isFirstStart = false
            store.acceptAction(SchemaAction.FetchSubObject(schema, key, null))
        }
    }

    fun idle() {
        store.acceptAction(SchemaAction.Idle)
    }

    fun mergeSchema() {
        // Combines mainSchema with the working schema; the result arrives as a MERGE_SCHEMA state.
        store.acceptAction(SchemaAction.MergeSchema(mainSchema, schema))
    }

    /**
     * Hides progress for every SUB_OBJECTS state, including loading ones. Sections go to the view
     * only once loading ends. An error shows its message and leaves schema unchanged; otherwise
     * schema takes the state's schema.
     */
    private fun handleNPBoxItems(state: SchemaState) {
        view?.hideProgress()
        if (!state.isLoading) {
            view?.subObjectFetched(state.sections)
            global_sections = state.sections
        }
        if (state.error != null) {
            view?.showError(state.error!!.message)
        } else {
            schema = state.schema
        }
    }

    companion object {
        const val TAG = "SubObjectPresenter"
    }
}
