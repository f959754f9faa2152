/*
 * Drives a dynamic delivery form. A schema store from the delivery module holds the form state,
 * and this presenter turns each state it emits into view calls, chosen by the state's action.
 * Schema fetches, sub-object loads, field updates, declaration-ID saves and delivery creation are
 * sent to the store with acceptAction. Delivery info, banners and data-source lookups go straight
 * through the interactors as Rx subscriptions kept in one CompositeDisposable. The latest schema
 * and sections are cached in fields for later calls, and the schema is also copied into the shared
 * schemaSingle holder. bindView must run before any method that uses the store, and unBindView
 * releases the store, the holder and the subscriptions.
 */
package com.zenrotia.ui.orders.delivery.dynamic

import android.util.Log
import androidx.lifecycle.ViewModel
import com.badoo.reaktive.observable.observeOn
import com.badoo.reaktive.observable.subscribe
import com.badoo.reaktive.scheduler.mainScheduler
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.R
import com.zenrotia.data.error.NoNetworkException
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.orders.delivery.DeliveryBannersResponse
import com.zenrotia.domain.interactor.delivery.DeliveryInteractor
import com.zenrotia.domain.interactor.orders.OrdersInteractor
import com.zenrotia.ui.orders.delivery.DynamicDeliverySchemaSingle
import com.zenrotia.ui.orders.delivery.dynamic.free_delivery.FreeDeliveryViewController
import com.zenrotia.ui.orders.delivery.dynamic.free_delivery.FreeDeliveryViewState
import com.zenrotia.utils.extensions.applySchedulers
import io.reactivex.disposables.CompositeDisposable
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.delivery.dto.SchemaModelResponse
import ua.midanor.b2b.delivery.dto.fields.DataSource
import ua.midanor.b2b.delivery.dto.fields.PairModel
import ua.midanor.b2b.delivery.schema.InteractActions
import ua.midanor.b2b.delivery.schema.SchemaAction
import ua.midanor.b2b.delivery.schema.SchemaModel
import ua.midanor.b2b.delivery.schema.SchemaState
import ua.midanor.b2b.delivery.schema.SchemaStore
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliveryFieldViewModel
import ua.midanor.b2b.delivery.schema.presentation.viewmodels.DeliverySectionViewModel

/**
 * Acts as an Android ViewModel, so onCleared tears down the binding when the owning scope ends.
 */
class DynamicDeliveryPresenter(
    private val deliveryInteractor: DeliveryInteractor,
    private val ordersInteractor: OrdersInteractor,
    private var schemaSingle: DynamicDeliverySchemaSingle,
    private val languageCodeProvider: LanguageCodeProvider
) : ViewModel(), IDynamicDeliveryPresenter , IPresenter {

    companion object {
        const val TAG = "DynDelPresenter"
    }

    var isLoading: Boolean = false
        private set

    /**
     * Holds the schema from the last error-free SCHEMA state; createDelivery and fetchNPBoxItems
     * send this cached value back to the store.
     */
    override var schema: SchemaModelResponse? = null
    /**
     * Assigned only in bindView, so calling any method that uses the store before binding throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var store: SchemaStore
    var view: DynamicDeliveryView? = null
    /**
     * Replaced only when a finished SCHEMA state carries non-empty sections, so an empty result
     * keeps the previous list; getFromNetwork searches this list for fields and parameter values.
     */
    override var global_sections: ArrayList<DeliverySectionViewModel>? = ArrayList()

    private val subscriptions = CompositeDisposable()

    fun bindView(_view: DynamicDeliveryView) {
        view = _view
        // Clears the holder before the new store exists, so setDataSchema cannot resend a schema
        // from an earlier binding.
        schemaSingle.scheme = null
        // Each binding gets a fresh SchemaModel built with the current language code.
        store = SchemaModel(languageCodeProvider.getCode()).store
        // States are observed on the main scheduler, so the handlers below can call the view
        // directly.
        store.states()
            .observeOn(mainScheduler)
            .subscribe(
                onNext = { state ->
                    Log.i("TEST!!! error ", Gson().toJson(state.error))
                    Log.i("TEST!!! action ", Gson().toJson(state.action))
                    Log.i("TEST!!! loading ", state.isLoading.toString())
                    Log.i("TEST!!! declarationID ", state.declarationID.toString())
                    Log.i("TEST!!! schema", Gson().toJson(state.schema))
                    Log.i("TEST!!! sections ", Gson().toJson(state.sections))

                    when (state.action) {
                        // Only these four actions reach the view; every other action, Idle
                        // included, is ignored.
                        InteractActions.SCHEMA -> {
                            handleSchema(state)
                        }
                        InteractActions.SUB_OBJECTS -> {
                            handleNPBoxItems(state)
                        }
                        InteractActions.CREATE_DELIVERY -> {
                            handleCreateDelivery(state)
                        }
                        InteractActions.SAVE_DECLARATION_ID -> {
                            // The view gets only the state's error, which is null when the store
                            // reports none.
                            view?.onSaveDeclarationID(state.error)
                        }
                        else -> {}
                    }
                }
            )
    }

    /**
     * Sends Idle to the store; any state it emits falls into the ignored branch above.
     */
    fun idle() {
        store.acceptAction(SchemaAction.Idle)
    }

    override fun onCleared() {
        super.onCleared()
        // Delegates to unBindView, which disposes the lateinit store, so this relies on bindView
        // having run.
        unBindView()
    }

    /**
     * Progress is hidden on every SCHEMA state, including loading ones, and the generate button is
     * shown again.
     */
    private fun handleSchema(state: SchemaState?) {
        view?.hideProgress()
        view?.showGenerateButton()
        state?.let {
            if (!it.isLoading) {
                // A full redraw happens only when the schema asks for it with updateUI true.
                if (it.schema != null && it.schema?.updateUI == true) {
                    view?.schemaFetched(it.sections)
                }
                if (!it.sections.isNullOrEmpty()) {
                    global_sections = it.sections
                }
            }

            // On error, the cached schema and the holder keep their previous values.
            if (it.error != null) {
                view?.showError(it.error?.message)
            } else {
                schema = it.schema
                schemaSingle.scheme = it.schema
                // With updateUI false and a field key such as "city", only that field is refreshed
                // from the new sections, not the whole form.
                if (it.schema?.updateUI == false) {
                    if (!it.schema?.fieldKey.isNullOrEmpty()) {
                        view?.schemaFieldUpdate(it.sections, it.schema?.fieldKey)
                    }
                }
            }
        }
    }


    /**
     * Sub-object sections go to the view whenever loading has finished, even when the same state
     * also carries an error.
     */
    private fun handleNPBoxItems(state: SchemaState?) {
        view?.hideProgress()
        state?.let {
            if (!it.isLoading) {
                view?.npBoxItemFetched(it.sections)
            }

            if (it.error != null) {
                view?.showError(it.error?.message)
            }
        }
    }

    /**
     * Restores the generate button that createDelivery hid, whatever the result.
     */
    private fun handleCreateDelivery(state: SchemaState?) {
        view?.hideProgress()
        view?.showGenerateButton()
        state?.let {
            if (!it.isLoading) {
                view?.schemaFetched(it.sections)
            }

            if (it.error != null) {
                view?.showError(it.error?.message)
            } else {
                // Success means no error on the state; the declaration ID is passed on as it
                // stands, which may be null.
                view?.deliveryCreated(it.declarationID)
            }
        }
    }

    /**
     * Clears the view first so any callback that arrives later finds no view to update.
     */
    fun unBindView() {
        view = null
        store.dispose()
        schemaSingle.scheme = null
        // dispose() cancels every pending interactor call; clear() then empties the container.
        if (!subscriptions.isDisposed) {
            subscriptions.dispose()
        }
        subscriptions.clear()
    }

    override fun fetchSchema(orderID: Long, deliveryOptionID: Int,lang:String) {
        view?.showProgress()
        Log.d(TAG, "fetchSchema >>> $orderID >>> $deliveryOptionID")
        store.acceptAction(SchemaAction.FetchSchema(orderID, deliveryOptionID))
    }

    /**
     * isGenerate and isOnlySave are not used here and only pass through to onSetDeliveryInfo.
     */
    override fun setDeliveryInfo(editOrderMap: Map<String, Any?>, isGenerate: Boolean, isOnlySave: Boolean) {
        view?.showProgress()
        subscriptions.add(
            ordersInteractor.setDeliveryInfo(editOrderMap)
                .subscribe(
                    { response ->
                        if (response.isSuccess) {
                            view?.onSetDeliveryInfo(response, isGenerate, isOnlySave)
                        } else {
                            view?.showError(response.errors)
                        }
                        view?.hideProgress()
                    },
                    { throwable ->
                        view?.hideProgress()
                        handleError(throwable)
                    }
                )
        )
    }

    /**
     * A successful response without delivery_fields hides progress and shows nothing else.
     */
    override fun getDeliveryInfo(orderID: Long) {
        view?.showProgress()
        subscriptions.add(
            ordersInteractor.getDeliveryInfo(orderID)
                .subscribe(
                    { response ->
                        if (response.isSuccess && response.delivery_fields != null) {
                            view?.onDeliveryInfo(response.delivery_fields!!)
                        }
                        view?.hideProgress()
                    },
                    { throwable ->
                        view?.hideProgress()
                        handleError(throwable)
                    }
                )
        )
    }

    /**
     * The order ID is narrowed to Int for the banners call, and the outcome updates
     * freeDeliveryController, not the view.
     */
    override fun getBanners(orderId: Long) {
        view?.showProgress()
        subscriptions.add(
            ordersInteractor.getDeliveryBanners(orderId.toInt())
                .applySchedulers()
                .subscribe(
                    { response ->
                        view?.hideProgress()
                        handleDeliveryBannersResponse(response)
                    },
                    { throwable ->
                        view?.hideProgress()
                        handleDeliveryBannersError(throwable)
                    },
                ),
        )
    }

    /**
     * The store's answer comes back as a SAVE_DECLARATION_ID state, which hands its error to
     * onSaveDeclarationID.
     */
    override fun saveDeclarationID(orderID: Long, deliveryOptionID: Int, declarationID: String, phone: String) {
        view?.showProgress()
        Log.d(TAG, "saveDeclarationID >>> $orderID >>> $deliveryOptionID >>> $declarationID")
        store.acceptAction(
            SchemaAction.SaveDeclarationID(
                declarationID,
                deliveryOptionID,
                orderID,
                phone
            )
        )
    }

    /**
     * A null or empty key sends nothing; otherwise the cached schema goes with it, even if null,
     * and the result arrives as a SUB_OBJECTS state.
     */
    override fun fetchNPBoxItems(key: String?) {
        if (!key.isNullOrEmpty()) {
            store.acceptAction(SchemaAction.FetchSubObject(schema, key, null))
        }
    }

    /**
     * The button stays hidden until handleCreateDelivery runs; without a cached schema it is
     * restored at once and a generic error string is shown.
     */
    override fun createDelivery(orderID: Long, deliveryOptionID: Int, saveOnly: Boolean) {
        view?.hideGenerateButton()
        if (schema != null) {
            store.acceptAction(
                SchemaAction.CreateDelivery(
                    schema!!,
                    orderID,
                    deliveryOptionID,
                    saveOnly
                )
            )
        } else {
            view?.showGenerateButton()
            view?.showError(R.string.error_title)
        }
    }

    override fun upDateSchema(
        schema: SchemaModelResponse,
        globalData: PairModel?,
        outData: PairModel?,
        updateUI: Boolean,
        fieldKey: String?,
        isModelNull: Boolean?,
        needApplySetRule: Boolean
    ) {
        // When the model is null the store is skipped and the view refreshes only the named field,
        // with no sections.
        if (isModelNull==true)
            view?.schemaFieldUpdate(null,fieldKey)
        else
            store.acceptAction(
                SchemaAction.UpdateSchema(
                    schema,
                    globalData,
                    outData,
                    updateUI,
                    fieldKey,
                    needApplySetRule
                )
            )
    }

    /**
     * Resends the schema from the holder with updateUI true and no field data or key.
     */
    fun setDataSchema() {
        store.acceptAction(
            SchemaAction.UpdateSchema(
                schemaSingle.scheme,
                null,
                null,
                true,
                null
            )
        )
    }

    override fun getItemByIdFromDataSource(fieldKey: String, keyValue: String) {
        view?.showProgress()

        // A value marked with the suggester tag already holds the item as JSON
        val hasSuggesterTemp = keyValue.contains("key_suggester_temp")
        // Removing the tag leaves the raw JSON, which the else branch parses into a map.
        val key = if(hasSuggesterTemp) keyValue.replace("key_suggester_temp", "") else keyValue


        if (!hasSuggesterTemp) {
            // If the interactor returns no source, nothing is subscribed and no callback reaches
            // the view.
            deliveryInteractor.getItemByIdFromDataSource(key)?.let {
                subscriptions.add(
                    it
                        .subscribe({ responseData ->
                            if (responseData != null){
                                view?.showItemByIdFromDataSource(fieldKey, responseData, Gson().toJson(responseData), false)
                            }
                            view?.hideProgress()
                        }, { throwable ->
                            if (throwable.message != null && throwable.message!!.contains("empty result")){
                                getFromNetwork(fieldKey)
                            }else{
                                view?.hideProgress()
                                handleError(throwable)
                            }
                        })
                )
            }
        }else{
            // The parsed map and its JSON text both go to the view, so the view gets the item
            // without a request.
            val type = object : TypeToken<HashMap<String, Any?>?>() {}.type
            val map = Gson().fromJson<HashMap<String, Any?>?>(key, type)
            view?.showItemByIdFromDataSource(fieldKey, map, key, false)
            view?.hideProgress()
        }
    }

    /**
     * Builds request parameters for the field's data source from values held in other cached
     * fields.
     */
    private fun getFromNetwork(fieldKey: String){
        val paramHash = HashMap<String, String>()
        var field: DeliveryFieldViewModel? = null
        // When several sections hold a field with this key, the last one found wins.
        global_sections?.forEach { section ->
            section.fields?.firstOrNull { fieldKey == it.key }?.let { field = it }
        }
        // Without a matching field or data source, the view gets a null item so it can clear the
        // field.
        if (field != null && field!!.dataSource != null) {
            global_sections?.forEach { section ->
                section.fields?.forEach { fieldItem ->
                    field?.dataSource?.parameters?.forEach {
                        // Parameters map request names to field keys: with {"city": "city_ref"}
                        // and a field city_ref whose value is 42, paramHash becomes {"city":
                        // "42"}; a null value becomes the string "null".
                        if (fieldItem.key == it.value) paramHash[it.key] = fieldItem.value.toString()
                    }
                }
            }
            field?.dataSource?.let { loadData(it, paramHash, field!!) }

        }else{
            view?.hideProgress()
            view?.showItemByIdFromDataSource(fieldKey, null, null, false)
        }
    }

    /**
     * Merges prepared and given parameters, requests the data source and picks the row that
     * matches the field's current value.
     */
    override fun loadData(dataSource: DataSource, parameters: HashMap<String, String>?, fieldKey: DeliveryFieldViewModel) {
        view?.showProgress()
        val preferencerParameters = HashMap<String, String>()
        // Prepared parameters go in first, with null values turned into empty strings.
        dataSource.prepared_parameters?.forEach {
            preferencerParameters[it.key] = it.value ?: ""
        }

        // Given parameters override prepared ones with the same key: prepared {"type": "a",
        // "limit": null} plus {"type": "b"} gives {"type": "b", "limit": ""}.
        parameters?.forEach {
            preferencerParameters[it.key] = it.value
        }

        // Only the exact strings "GET" and "POST" start a request; any other method yields no
        // request.
        val single = when (dataSource.method) {
            "GET" -> {
                deliveryInteractor.getDynamicDeliverySelectData(
                    dataSource.url!!,
                    preferencerParameters,
                    dataSource.data_key!!
                )
            }
            "POST" -> {
                deliveryInteractor.postDynamicDeliverySelectData(
                    dataSource.url!!,
                    preferencerParameters,
                    dataSource.data_key!!
                )
            }
            else -> {
                null
            }
        }

        single?.let {
            subscriptions.add(
                it
                    .subscribe({ data ->
                        val list = arrayListOf<HashMap<String, Any>>()
                        // The response maps keys to lists of rows; all lists are flattened into
                        // one list before matching.
                        data.data?.values?.forEach {item->
                            list.addAll(item)
                        }
                        
                        var hashMap: HashMap<String, Any>? = null
                        // A row matches when any of its values equals the field's value; if
                        // several match, the last one wins.
                        list.forEach {
                            if (fieldKey.value != null && it.containsValue(fieldKey.value!!)) {
                                hashMap = it
                            }
                        }

                        if (hashMap != null) {
                            fieldKey.key?.let { it1 ->
                                view?.showItemByIdFromDataSource(
                                    it1,
                                    hashMap,
                                    Gson().toJson(hashMap),
                                    false
                                )
                            }
                        } else fieldKey.key?.let {
                            view?.showItemByIdFromDataSource(
                                it,
                                null,
                                null,
                                false
                            )
                        }

                        view?.hideProgress()
                    }, { _ ->
                        view?.hideProgress()
                        // On failure the view gets a null item for the field, the same as when no
                        // row matched.
                        fieldKey.key?.let { view?.showItemByIdFromDataSource(it, null, null, false) }
                    })
            )

        }
    }

    /**
     * Restores the generate button as well, so a failed call never leaves it hidden.
     */
    override fun handleError(throwable: Throwable) {
        view?.hideProgress()
        view?.showGenerateButton()
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorRespAuthModel.message)
        }
        // Resets the loading flag at the end of error handling.
        isLoading = false
    }

    val freeDeliveryController = FreeDeliveryViewController()

    private fun handleDeliveryBannersResponse(response: DeliveryBannersResponse) {
        // Only the first banner whose metadata purpose equals this tag is used.
        val banner = response.banners?.firstOrNull {
            it.metadata?.purpose == "np_mobile_400"
        }
        // Each early return leaves the free-delivery controller in its previous state: no banner,
        // no banner data, no header or no conditions list.
        banner ?: return
        val model = banner.bannerData ?: return

        val header = model.header ?: return
        val bodyTop = model.bodyTop ?: ""

        // Null conditions and conditions without text are dropped, so an empty list still produces
        // a visible banner.
        val conditions = model.conditions
            ?.mapNotNull { it?.text }
            ?: return

        val infoText = banner.additionalInfo?.text ?: ""
        val infoLink = banner.additionalInfo?.link ?: ""

        val state = FreeDeliveryViewState(
            isVisible = true,
            title = header,
            description = bodyTop,
            fields = conditions,
            detailsText = infoText,
            link = infoLink,
        )

        freeDeliveryController.setNewState(state)
    }

    /**
     * Mirrors handleError but leaves the generate button and the loading flag alone.
     */
    private fun handleDeliveryBannersError(throwable: Throwable) {
        if (throwable is NoNetworkException) {
            view?.noNetwork()
        } else {
            val errorRespAuthModel = NetworkErrorHandler().errorHandler(throwable)
            view?.showError(errorRespAuthModel.message)
        }
    }
}
