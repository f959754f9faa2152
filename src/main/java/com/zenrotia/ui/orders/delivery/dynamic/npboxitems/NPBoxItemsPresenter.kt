/*
 * A ViewModel presenter for a screen that edits a list of box items inside a delivery schema. It
 * turns view and adapter callbacks into SchemaAction messages for a SchemaStore, and routes the
 * store's state emissions back to the attached NPBoxItemsView. bindView must run first: it creates
 * the store, copies schemaSingle.scheme into mainSchema and subscribes. Edits build up in schema,
 * while mainSchema holds the outer schema. mergeSchema combines the two, and the MERGE_SCHEMA
 * emission writes the result back to schemaSingle.
 */
package com.zenrotia.ui.orders.delivery.dynamic.npboxitems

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

class NPBoxItemsPresenter(
    private val schemaSingle: DynamicDeliverySchemaSingle,
    private val languageCodeProvider: LanguageCodeProvider
) : ViewModel(), IPresenter, NPBoxItemsAdapter.BoxItemsActionListener {

    companion object {
        val TAG = "NPBoxItemsPresenter"
    }

    override var global_sections: ArrayList<DeliverySectionViewModel>? = null
    var mainSchema: SchemaModelResponse? = null
    override var schema: SchemaModelResponse? = null

    /**
     * Created only in bindView, so calling any store-using method before bindView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: SchemaStore

    private var viewNP: NPBoxItemsView? = null

    /**
     * fetchNPBoxItems also clears this flag, so the SCHEMA emission that follows a fetch is stored
     * in schema rather than dropped.
     */
    private var isFirstStart: Boolean = true

    private var fieldKey: String? = null

    fun getFieldKey(): String? {
        return fieldKey
    }

    fun setFieldKey(fieldKey: String?) {
        this.fieldKey = fieldKey
    }

    fun isFirstStart(): Boolean {
        return isFirstStart
    }

    fun setFirstStart(firstStart: Boolean) {
        isFirstStart = firstStart
    }

    /**
     * Positions given to onClickRemoveItem index into this list, so it must stay in the same order
     * as the adapter's rows.
     */
    var boxItems: ArrayList<DeliverySectionViewModel>? = arrayListOf()

    fun unbindView() {
        // Before the store is disposed, mainSchema is pushed back as a plain UpdateSchema with no
        // field pair.
        store.acceptAction(SchemaAction.UpdateSchema(mainSchema, null, null, false, null))
        store.dispose()
        this.viewNP = null
    }

    fun bindView(viewNP: NPBoxItemsView) {
        this.viewNP = viewNP

        mainSchema = schemaSingle.scheme

        // Each bind builds a new store with the current language code, so rebinding after
        // unbindView starts from fresh store state and a new subscription.
        store = SchemaModel(languageCodeProvider.getCode()).store

        // Each state is logged as JSON, then handled by its action on the main thread; actions not
        // matched below are ignored.
        store.states()
            .observeOn(mainScheduler)
            .subscribe(onNext = {
                Log.i("TEST!!! error ", Gson().toJson(it.error))
                Log.i("TEST!!! action ", Gson().toJson(it.action))
                Log.i("TEST!!! loading ", it.isLoading.toString())
                Log.i("TEST!!! declarationID ", it.declarationID.toString())
                Log.i("TEST!!! schema", Gson().toJson(it.schema))
                Log.i("TEST!!! sections ", Gson().toJson(it.sections))

                when (it.action) {
                    InteractActions.SCHEMA -> {
                        // The first schema emission after binding is ignored
                        if (isFirstStart()) {
                            setFirstStart(false)
                        } else {
                            this.schema = it.schema
                        }
                    }

                    InteractActions.SUB_OBJECTS -> {
                        handleNPBoxItems(it)
                    }

                    InteractActions.MERGE_SCHEMA -> {
                        mainSchema = it.schema

                        // Writing to the shared single lets other readers of schemaSingle see the
                        // merged schema.
                        schemaSingle.scheme = it.schema
                        fieldKey?.let {
                            viewNP.onFinish(it)
                        }
                    }
                }
            })
    }

    fun fetchNPBoxItems(schema: SchemaModelResponse?, key: String?) {
        // A null or empty key does nothing: no progress is shown and no request is sent.
        if (!key.isNullOrEmpty()) {
            viewNP?.showProgress()
            isFirstStart = false
            store.acceptAction(SchemaAction.FetchSubObject(schema, key, null))
        }
    }

    fun idle() {
        store.acceptAction(SchemaAction.Idle)
    }

    fun mergeSchema() {
        store.acceptAction(SchemaAction.MergeSchema(mainSchema, schema))
    }

    /**
     * Progress is hidden on every emission, even one still loading. Sections reach the view only
     * once loading ends. On error, schema keeps its previous value.
     */
    private fun handleNPBoxItems(it: SchemaState) {
        viewNP?.hideProgress()

        // ADD UPDATED NP BOX ITEM
        if (!it.isLoading) {
            viewNP?.npBoxItemFetched(it.sections)
            global_sections = it.sections
        }

        // SHOW ERROR
        if (it.error != null) {
            viewNP?.showError(it.error!!.message)
        } else {
            this.schema = it.schema
        }
    }

    /**
     * The delete action is sent only when the item has a key, but the local list and view are
     * updated either way; an out-of-range position throws IndexOutOfBoundsException.
     */
    override fun onClickRemoveItem(position: Int) {
        this.boxItems?.get(position)?.key?.let {
            val model =  SchemaAction.DeleteBoxItem(this.schema, it)
            store.acceptAction(model)
        }
        this.boxItems?.removeAt(position)

        viewNP?.onItemRemoved(position)

    }

    override fun onClickAddItem() {
        store.acceptAction(SchemaAction.AddBoxItem(this.schema))
    }

    /**
     * The edited field's key serves both as the pair key and as the trailing fieldKey argument.
     */
    override fun onFieldChange(fieldKey: String, value: String) {
        store.acceptAction(
            SchemaAction.UpdateSchema(
                schema,
                PairModel(
                    key = fieldKey,
                    value = value
                ),
                null,
                false,
                fieldKey
            )
        )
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
        // outData, updateUI and isModelNull are not passed on; the store always receives null
        // outData and false for the UI flag.
        store.acceptAction(
            SchemaAction.UpdateSchema(schema, pairModel, null, false, fieldKey, needApplySetRule)
        )
    }
}
