/*
 * Declares the HTTP endpoints the app calls for sign-in and registration, password recovery,
 * product editing, orders and delivery, advertising statistics, payment cards, invoices, balances
 * and customer opinions. Retrofit turns each annotated method into a request: the annotation gives
 * the verb and path, and the @Query, @QueryMap, @Path, @Body and @Part parameters fill in the URL
 * or the payload. Methods returning Single or Observable give a cold RxJava source that sends
 * nothing until it is subscribed, and it reports a non-2xx status as an error. Suspend methods
 * send the request when called from a coroutine and throw on failure. Some URLs are declared twice
 * with different return models or call styles, so each caller picks the model or threading style
 * it needs.
 */
package com.zenrotia.data.network.api

import com.zenrotia.data.model.network.goods.CategoriesResponse
import com.zenrotia.data.model.network.goods.CurrencyUnitModel
import com.zenrotia.data.model.network.goods.DeleteProductResponse
import com.zenrotia.data.model.network.goods.GoodsKeywordsResponseModel
import com.zenrotia.data.model.network.goods.GroupsResponse
import com.zenrotia.data.model.network.goods.ImageModel
import com.zenrotia.data.model.network.goods.MeasureUnitModel
import com.zenrotia.data.model.network.goods.ProductResponse
import com.zenrotia.data.model.network.goods.ProductTranslateResponse
import com.zenrotia.data.model.network.goods.ProductsResponse
import com.zenrotia.data.model.network.goods.SaveProductResponse
import com.zenrotia.data.model.network.goods.SuggestCategoriesResponse
import com.zenrotia.data.model.network.goods.TranslateModel
import com.zenrotia.data.model.network.opinions.CompanyFiltersResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionResponse
import com.zenrotia.data.model.network.opinions.CompanyOpinionsResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionRequest
import com.zenrotia.data.model.network.opinions.DisputeOpinionResponse
import com.zenrotia.data.model.network.opinions.DisputeOpinionStatesResponse
import com.zenrotia.data.model.network.opinions.OpinionSimpleResponse
import com.zenrotia.data.model.network.opinions.ProductFiltersResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionResponse
import com.zenrotia.data.model.network.opinions.ProductOpinionsResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionIssueStatesResponse
import com.zenrotia.data.model.network.opinions.ResolveOpinionRequest
import com.zenrotia.data.model.network.opinions.ResolveOpinionResponse
import com.zenrotia.data.model.network.orders.DeliveryOptionsResponse
import com.zenrotia.data.model.network.orders.OrderInfoResponse
import com.zenrotia.data.model.network.orders.OrdersResponse
import com.zenrotia.data.model.network.orders.PaymentOptionsResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryBannersResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryInfoResponse
import com.zenrotia.data.model.network.orders.delivery.DeliveryRegionsModel
import com.zenrotia.data.model.network.orders.delivery.novaposhta.fullinfo.DeliveryInfoResponseNP
import com.zenrotia.data.model.network.orders.delivery.novaposhta.generate.CreateShipmentResponse
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaRequest
import com.zenrotia.data.model.network.orders.delivery.novaposhta.save.TtnNovaPoshtaResponse
import com.zenrotia.data.model.network.payments.BalancesProsaleResponse
import com.zenrotia.data.model.network.payments.BalancesResponse
import com.zenrotia.data.model.network.payments.InvoicesResponse
import com.zenrotia.data.model.network.payments.PackageOffersResponse
import com.zenrotia.data.model.network.payments.RegularPaymentRequest
import com.zenrotia.data.model.network.payments.RegularPaymentResponse
import com.zenrotia.data.model.network.payments.TariffPackagesResponse
import com.zenrotia.ui.account.additionalinfo.AdditionalInfoModel
import com.zenrotia.ui.account.models.BaseResponse
import com.zenrotia.ui.account.models.DeleteAccountRequest
import com.zenrotia.ui.account.register.model.dto.ResponseBusinessTypeModel
import com.zenrotia.ui.account.register.model.dto.SuccessCheckEmailModel
import com.zenrotia.ui.account.register.model.dto.SuccessRegisterModel
import com.zenrotia.ui.account.restore.passwordModels.BasePasswordResponse
import com.zenrotia.ui.account.restore.passwordModels.ForgotPasswordRequest
import com.zenrotia.ui.account.restore.passwordModels.PasswordVerificationResponse
import com.zenrotia.ui.account.restore.passwordModels.ResendSmsRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodePOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SetPasswordByCodeRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationPOWRequest
import com.zenrotia.ui.account.restore.passwordModels.SmsTokenVerificationRequest
import com.zenrotia.ui.account.signin.model.dto.SignInRes
import com.zenrotia.ui.payWay.models.AddPaymentCardResponse
import com.zenrotia.ui.payWay.models.CreateInvoiceResponse
import com.zenrotia.ui.payWay.models.FinancePhoneResponse
import com.zenrotia.ui.payWay.models.GetPaymentCardsResponse
import com.zenrotia.ui.payWay.models.PackageOffersModel
import com.zenrotia.ui.payWay.models.PaymentTypesModel
import com.zenrotia.ui.payWay.models.PowerPrefixResponse
import com.zenrotia.ui.settings.model.dto.ToggleGetModel
import com.zenrotia.ui.statistic.models.StatisticProSaleModel

import io.reactivex.Observable
import io.reactivex.Single

import java.util.ArrayList
import java.util.HashMap

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Retrofit.create implements this interface at runtime, and it holds no state. Paths that start
 * with a slash are resolved from the host root and drop any path the base URL carries. The few
 * that start with api/ and no slash are appended to the base URL's own path.
 */
interface ApiInterface {

    /** Sign In **/
    @POST("/api/_/account/v2/register_company")
    fun registerCompany(@Body obj: Any): Single<SuccessRegisterModel>

    @GET("/api/_/account/v4/get_registration_client_types")
    fun getBusinessType(
        @QueryMap options: Map<String, @JvmSuppressWildcards Any>
    ): Single<ResponseBusinessTypeModel>

    /**
     * This is a GET, so every lookup parameter travels in the URL rather than in a body.
     */
    @GET("/api/_/account/v2/check_user")
    fun checkUser(@QueryMap options: Map<String, @JvmSuppressWildcards Any>):
            Single<SuccessCheckEmailModel>

    @POST("/api/_/account/v4/sign_in_step_one")
    fun signInStepOne(@Body obj: Any): Single<SignInRes>

    /**
     * This is the same request style as signInStepOne on the v5 path, and both decode into
     * SignInRes, so a caller can switch versions without changing how it reads the result.
     */
    @POST("/api/_/account/v5/sign_in_step_one")
    fun signInStepOneV5(@Body obj: Any): Single<SignInRes>

    /**
     * This step returns SignInRes like the other sign-in steps, so one response handler can serve
     * the whole flow.
     */
    @POST("/api/_/account/v4/send_sms_token")
    fun signInSendSmsToken(@Body obj: Any): Single<SignInRes>

    /**
     * It posts to the v4 account path without the X-Token-Type header that the step-two calls add.
     */
    @POST("/api/_/account/v4/save_verified_phone")
    fun signInSaveVerifiedPhone(@Body obj: Any): Single<SignInRes>

    @Headers("X-Token-Type: company")
    @POST("/api/_/account/v4/sign_in_step_two")
    fun signInStepTwo(@Body obj: Any): Single<SignInRes>

    /**
     * This call carries the same X-Token-Type header as the v4 step two. Removing the header from
     * either version changes only that one call.
     */
    @Headers("X-Token-Type: company")
    @POST("/api/_/account/v5/sign_in_step_two")
    fun signInStepTwoV5(@Body obj: Any): Single<SignInRes>

    /**
     * This suspend function returns the decoded body directly. A non-2xx status makes it throw
     * HttpException instead of returning, so callers need a try/catch or a coroutine error
     * handler.
     */
    @POST("/api/_/account/v5/additional_account_information")
    suspend fun sendAdditionalAccountInformation(@Body additional_info: AdditionalInfoModel):
            BaseResponse

    /** Categories **/
    @GET("/api/_/product/v1/get_category")
    fun getCategories(@QueryMap map: HashMap<String, @JvmSuppressWildcards Any>):
            Single<CategoriesResponse>

    /** Get Currencies **/
    @GET("/api/_/product/v2/get_currencies")
    fun getCurrencies(): Single<ArrayList<CurrencyUnitModel>>

    /** Get Measure Units **/
    @GET("/api/_/product/v2/get_measure_units")
    fun getMeasureUnits(): Single<ArrayList<MeasureUnitModel>>

    /** Get Product by ProductId**/
    @GET("/api/_/product/v1/get_product")
    fun getProduct(@Query("product_id") id: Long): Single<ProductResponse>

    /**
     * Kotlin default values only fill in arguments for Kotlin callers, and Retrofit still receives
     * every argument. So getProducts(map) sends the map entries, then product_id=0 and page=1,
     * rather than leaving those two out. A page key inside map is sent as an extra parameter and
     * does not replace the page argument.
     */
    @GET("/api/_/product/v1/get_products")
    fun getProducts(
        @QueryMap map: HashMap<String, @JvmSuppressWildcards Any>,
        @Query("product_id") id: Long = 0,
        @Query("page") page: Int = 1
    ): Single<ProductsResponse>

    /** Get Groups **/
    @GET("/api/_/product/v1/get_groups")
    fun getGroups(
        @QueryMap map: Map<String, @JvmSuppressWildcards String> = mapOf()
    ): Single<GroupsResponse>

    /** SuggestCategories **/
    @GET("/api/_/product/v1/suggest_category")
    fun getSuggestCategories(@QueryMap map: HashMap<String, @JvmSuppressWildcards String>):
            Single<SuggestCategoriesResponse>

    /** Get Keywords **/
    @POST("/api/_/product/v1/suggest_tags")
    fun getSuggestTags(@Body obj: HashMap<String, String>): Single<GoodsKeywordsResponseModel>

    /** Get Product Translation**/
    @GET("/api/_/product/v2/get_product_translation")
    fun getProductTranslation(@Query("product_id") product_id: Long,
                    @Query("lang") lang: String): Single<ProductTranslateResponse>

    /**
     * This sends a PUT with the whole TranslateModel serialized as the body. The reply uses the
     * same ProductTranslateResponse model as getProductTranslation, so it can be handled the same
     * way as a read.
     */
    @PUT("/api/_/product/v2/set_product_translation")
    fun setProductTranslation(@Body translateModel: TranslateModel): Single<ProductTranslateResponse>

    /** Search **/
    @GET("/api/_/product/v1/product_search")
    fun searchProducts(
        @Query("search_term") query: String,
        @Query("without_prices") without_prices: Int,
        @Query("page") page: Int = 1
    ): Single<ProductsResponse>

    /** Search Groups**/
    @GET("/api/_/product/v1/get_groups")
    fun searchGroup(
        @Query("search_term") query: String
    ): Single<GroupsResponse>

    /** Search Category **/
    @GET("/api/_/product/v1/get_category")
    fun searchCategory(
        @Query("search_term") query: String
    ): Single<SuggestCategoriesResponse>

    /** Actions with product **/
    @POST("/api/_/product/v1/delete_products")
    fun deleteProduct(@Body obj: Any): Single<DeleteProductResponse>

    /**
     * It is a suspend call, unlike most product calls. Its SaveProductResponse model is also what
     * the discount endpoints return.
     */
    @POST("/api/_/product/v2/edit_or_create_product")
    suspend fun saveProduct(@Body obj: Any) : SaveProductResponse

    /** Upload image **/
    @Multipart
    @POST("/api/_/product/v1/upload_image")
    suspend fun upload(@Part files: MultipartBody.Part): ArrayList<ImageModel>

    /**Orders**/
    @GET("api/_/order/v2/list")
    suspend fun loadOrders(
        @Query("page") page: Int = 1,
        @Query("date_start") startDate: String,
        @Query("date_end") endDate: String
    ): OrdersResponse

    /**
     * This hits the same list URL as loadOrders but uses Rx and free-form filters. The page
     * argument is emitted before the map entries, so a page key in the map would produce a second
     * page parameter.
     */
    @GET("api/_/order/v2/list")
    fun getOrders(
        @Query("page") page: Int = 1,
        @QueryMap map: HashMap<String, @JvmSuppressWildcards Any>
    ): Single<OrdersResponse>

    /**
     * The id replaces {id} in the path after URL-encoding; for example, id 5012 requests
     * api/_/order/v2/get/5012.
     */
    @GET("api/_/order/v2/get/{id}")
    fun getOrderInfo(
        @Path("id") id: Long
    ): Single<OrderInfoResponse>

    /**
     * The order id travels as a query parameter instead of a path segment, for example
     * ?order_id=5012.
     */
    @GET("api/_/order/v2/get_delivery_info")
    fun getDeliveryInfo(
        @Query("order_id") order_id: Long
    ): Single<DeliveryInfoResponse>

    @GET("/api/_/delivery/nova_poshta/v1/get_delivery_info")
    fun getDeliveryInfoNP(
        @QueryMap deliveryInfoRequest: HashMap<String, Any>
    ): Single<DeliveryInfoResponseNP>

    /**
     * This lookup is keyed by cart_id, not by order_id like the neighbouring delivery lookups.
     */
    @GET("api/_/order/v2/get_delivery_options")
    fun getDeliveryOptions(
        @Query("cart_id") cart_id: Long
    ): Single<DeliveryOptionsResponse>

    /**
     * It takes no arguments and returns the decoded options directly, and any failure surfaces as
     * an exception from the suspend call.
     */
    @GET("api/_/order/v2/get_payment_options")
    suspend fun getPaymentOptions(): PaymentOptionsResponse

    @GET("/api/_/account/v1/delivery_regions")
    fun getDeliveryRegions(): Single<DeliveryRegionsModel>

    /**
     * It returns the same DeliveryInfoResponse model as getDeliveryInfo, so the save result can be
     * read with the same code as a lookup.
     */
    @POST("/api/_/order/v1/set_delivery_info")
    fun setDeliveryInfo(@Body obj: Any): Single<DeliveryInfoResponse>

    /**
     * Saving delivery info and creating a Nova Poshta shipment both decode into
     * CreateShipmentResponse, and only the path differs between them.
     */
    @POST("/api/_/delivery/nova_poshta/v1/save_delivery_info")
    fun saveDeliveryInfoNP(@Body createShipmentRequest: Any): Single<CreateShipmentResponse>

    /**
     * The toggle payload is untyped, and the reply is the same ToggleGetModel that
     * setChatToggleSingle returns.
     */
    @POST("/api/_/order/v1/order_toggle")
    fun setOrderToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    @POST("/api/_/delivery/nova_poshta/v1/create_shipment")
    fun createShipmentNP(@Body createShipmentRequest: Any): Single<CreateShipmentResponse>

    /**
     * Unlike the other Nova Poshta calls, this one takes a typed request, so its fields are
     * checked when compiled.
     */
    @POST("/api/_/delivery/nova_poshta/v1/save_created_declaration_number")
    fun setNovaPoshtaTTN(@Body ttnNovaPoshtaRequest: TtnNovaPoshtaRequest):
            Single<TtnNovaPoshtaResponse>

    /**
     * The path has no leading slash, so it is appended to the base URL's own path instead of
     * replacing it.
     */
    @GET("api/_/banner/v1/order_banners")
    fun getDeliveryBanners(
        @Query("order_id") orderId: Int
    ): Single<DeliveryBannersResponse>

    /**Prosale**/
    @GET("/api/_/product_adv/v2/get_prosale_balances")
    fun getProsaleBalances(): Single<BalancesProsaleResponse>

    @GET("/api/_/product_adv/v2/tariff_packages")
    fun getTariffPackages(): Single<TariffPackagesResponse>

    /**
     * This is the Observable form of the stats request. Retrofit emits one item and then
     * completes, so it behaves like a Single despite its type. The default empty map sends no
     * query parameters.
     */
    @GET("/api/_/product_adv/v1/stats")
    fun getStatsProsale(@QueryMap map: Map<String, @JvmSuppressWildcards Any> = mapOf()):
            Observable<StatisticProSaleModel>

    /**
     * This is the same stats URL as getStatsProsale, but as a suspend call. Calling it with no
     * arguments requests the stats path with an empty query string.
     */
    @GET("/api/_/product_adv/v1/stats")
    suspend fun loadStatsProSale(@QueryMap queryParams: Map<String, @JvmSuppressWildcards Any> = mapOf()):
            StatisticProSaleModel

    /**
     * It shares the ToggleGetModel reply with the order toggle.
     */
    @POST("/api/_/order/v1/portal_chat_toggle")
    fun setChatToggleSingle(@Body obj: Any): Single<ToggleGetModel>

    /**
     * Setting and deleting a discount both decode into SaveProductResponse, the same model as the
     * product save.
     */
    @POST("/api/_/product/v2/set_product_discount")
    fun saveDiscount(@Body obj: Any): Single<SaveProductResponse>

    @POST("/api/_/product/v2/delete_product_discount")
    fun deleteDiscount(@Body obj: Any): Single<SaveProductResponse>

    /**Payment Cards**/
    @GET("/api/_/evo_pay/v1/cards")
    fun getPaymentCards(): Single<GetPaymentCardsResponse>

    /**
     * The card id goes into the path; for example, id 7 sends DELETE /api/_/evo_pay/v1/cards/7
     * with no body.
     */
    @DELETE("/api/_/evo_pay/v1/cards/{id}")
    fun deletePaymentCard(@Path("id") id: Int): Single<AddPaymentCardResponse>

    /**
     * This sends a PATCH to the same card URL as deletePaymentCard. Only the fields placed in the
     * map are serialized into the body.
     */
    @PATCH("/api/_/evo_pay/v1/cards/{id}")
    fun editPaymentCard(@Path("id") id: Int, @Body obj: HashMap<String, Any>):
            Single<AddPaymentCardResponse>

    @POST("/api/_/evo_pay/v1/cards")
    fun addPaymentCard(): Single<AddPaymentCardResponse>

    /**Forgot Password**/
    @POST("/api/_/account/v3/forgot_password_request")
    fun forgotPassword(@Body forgotPasswordRequest: ForgotPasswordRequest):
            Single<BasePasswordResponse>

    /**
     * The v3 and v5 calls take different request types, so the compiler stops a v3 request from
     * being sent to the v5 path. Both decode into PasswordVerificationResponse.
     */
    @POST("/api/_/account/v3/sms_token_verification")
    fun smsTokenVerification(@Body smsTokenVerificationRequest: SmsTokenVerificationRequest):
            Single<PasswordVerificationResponse>

    @POST("/api/_/account/v5/sms_token_verification")
    fun smsTokenVerificationV5(@Body smsTokenVerificationRequest: SmsTokenVerificationPOWRequest):
            Single<PasswordVerificationResponse>

    /**
     * As with SMS verification, the v3 and v5 password changes differ only in path and request
     * type and share one response model.
     */
    @POST("/api/_/account/v3/change_password_by_auth_code")
    fun setPasswordByCode(@Body setPasswordByCodeRequest: SetPasswordByCodeRequest):
            Single<PasswordVerificationResponse>

    @POST("/api/_/account/v5/change_password_by_auth_code")
    fun setPasswordByCodeV5(@Body setPasswordByCodeRequest: SetPasswordByCodePOWRequest):
            Single<PasswordVerificationResponse>

    @Deprecated("delete later")
    @POST("/api/_/account/v3/resend_sms_code")
    fun resendSmsCode(@Body resendSmsRequest: ResendSmsRequest): Single<BasePasswordResponse>

    /**Pay With**/
    @GET("/api/_/invoice/v2/get_package_offers")
    fun getPackageOffers(): Single<PackageOffersModel>

    /**
     * The server sees the same request as getPackageOffers, but the reply is decoded into
     * PackageOffersResponse instead of PackageOffersModel.
     */
    @GET("/api/_/invoice/v2/get_package_offers")
    fun getPackageOffersNew(): Single<PackageOffersResponse>

    @GET("/api/_/invoice/v2/get_payment_types")
    fun getPaymentTypes(@QueryMap options: HashMap<String, Any>): Single<PaymentTypesModel>

    /**
     * With the default value, invoice=0 is sent rather than left out.
     */
    @GET("/api/_/invoice/v2/get_payment_types_for_invoice")
    fun getPaymentTypesForInvoice(@Query("invoice") invoice: Long = 0):
            Single<PaymentTypesModel>

    @POST("/api/_/invoice/v2/change_payment_type")
    fun changePaymentTypeForInvoice(@Body map: HashMap<String, Any>):
            Single<CreateInvoiceResponse>

    @POST("/api/_/invoice/v2/create_invoice")
    fun setCreateInvoice(@Body obj: Any): Single<CreateInvoiceResponse>

    /**
     * The defaults give ?page=1&status=unpaid, and the path has no leading slash, so it resolves
     * under the base URL's own path.
     */
    @GET("api/_/invoice/v2/get_invoices")
    fun getInvoices(@Query("page") page: Int = 1, @Query("status") status: String = "unpaid"):
            Single<InvoicesResponse>

    /**Power Online**/
    @GET("/api/_/evo_pay/v1/finance_phone")
    fun getFinancePhone(): Single<FinancePhoneResponse>

    /**
     * Confirm and verify both post a map of strings and decode into FinancePhoneResponse, the same
     * model getFinancePhone reads.
     */
    @POST("/api/_/evo_pay/v1/confirm_finance_phone")
    fun confirmFinancePhone(@Body obj: HashMap<String, String>): Single<FinancePhoneResponse>

    @POST("/api/_/evo_pay/v1/verify_finance_phone")
    fun verifyFinancePhone(@Body obj: HashMap<String, String>): Single<FinancePhoneResponse>

    /**
     * Here the map values may be of any type, unlike the string-only maps of the phone calls, and
     * the converter serializes each value.
     */
    @POST("/api/_/evo_pay/v1/pay")
    fun makePay(@Body obj: HashMap<String, Any>): Single<AddPaymentCardResponse>

    @GET("/api/_/account/v5/get_power_prefix")
    fun getPowerPrefix(): Single<PowerPrefixResponse>

    /**Pay By Regular**/
    @GET("/api/_/invoice/v2/get_repeating_payment")
    fun getRegularPayment(): Single<RegularPaymentResponse>

    /**
     * It takes a typed RegularPaymentRequest and returns the same RegularPaymentResponse as
     * getRegularPayment.
     */
    @POST("/api/_/invoice/v2/remove_repeating_payment")
    fun removeRegularPayment(@Body regularPaymentRequest: RegularPaymentRequest):
            Single<RegularPaymentResponse>

    /**Balances**/
    @GET("/api/_/invoice/v2/get_balances")
    fun getBalances(): Single<BalancesResponse>

    /**Opinions**/
    @GET("api/_/opinion/v2/company")
    fun getCompanyOpinions(@Query("page") page: Int = 1, @Query("per_page") per_page: Int = 20,
                           @Query("is_bigl") is_bigl: Boolean = false,
                           @Query("sorting") sorting: String = "date_created",
                           @QueryMap map: HashMap<String, @JvmSuppressWildcards Any>):
            Single<CompanyOpinionsResponse>

    /**
     * This follows the same pattern as getCompanyOpinions, just without is_bigl. Passing only map
     * sends page=1, per_page=20 and sorting=date_created, followed by the map entries. A map key
     * that repeats one of these names adds a second parameter.
     */
    @GET("api/_/opinion/v2/product")
    fun getProductOpinions(@Query("page") page: Int = 1, @Query("per_page") per_page: Int = 20,
                           @Query("sorting") sorting: String = "date_created",
                           @QueryMap map: HashMap<String, @JvmSuppressWildcards Any>):
            Single<ProductOpinionsResponse>

    /**
     * A Boolean query value is written with toString(), so the default sends is_bigl=false.
     */
    @GET("api/_/opinion/v2/filters/company")
    fun getCompanyFilters(@Query("is_bigl") is_bigl: Boolean = false): Single<CompanyFiltersResponse>

    /**
     * Unlike the company filters, this call takes no is_bigl flag.
     */
    @GET("api/_/opinion/v2/filters/product")
    fun getProductFilters(): Single<ProductFiltersResponse>

    // show&hide opinions
    @POST("/api/_/opinion/v2/hide/company")
    fun setShowHideCompanyOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    // on display company opinion
    @POST("/api/_/opinion/v2/on_display/company")
    fun setPublishCompanyOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    // resolve company opinion
    @POST("/api/_/opinion/v2/resolve_issue/company")
    fun setResolveOpinion(@Body obj: ResolveOpinionRequest): Single<ResolveOpinionResponse>

    // complaint products
    @POST("/api/_/opinion/v2/complaint/product")
    fun setComplainProductOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    // comments opinion
    @POST("/api/_/opinion/v2/comment/company")
    fun setCompanyCommentOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    /**
     * Product comments go to a separate path from company comments but return the same
     * OpinionSimpleResponse.
     */
    @POST("/api/_/opinion/v2/comment/product")
    fun setProductCommentOpinion(@Body obj: Any): Single<OpinionSimpleResponse>

    /**
     * The id fills the {company_opinion_id} slot; for example, 88 requests
     * /api/_/opinion/v2/company/88.
     */
    @GET("/api/_/opinion/v2/company/{company_opinion_id}")
    fun getCompanyOpinion(@Path("company_opinion_id") id: Long): Single<CompanyOpinionResponse>

    /**
     * The id fills the {product_opinion_id} slot in the same way the company lookup fills its own
     * path slot.
     */
    @GET("/api/_/opinion/v2/product/{product_opinion_id}")
    fun getProductOpinion(@Path("product_opinion_id") id: Long): Single<ProductOpinionResponse>

    // dispute company opinion
    @POST("/api/_/opinion/v2/dispute/company")
    fun setDisputeOpinion(@Body obj: DisputeOpinionRequest): Single<DisputeOpinionResponse>

    /**
     * This uses the same company_opinion_id path slot as getCompanyOpinion, so a caller can pass
     * the id it already holds.
     */
    @GET("/api/_/opinion/v2/dispute_state/company/{company_opinion_id}")
    fun getDisputeOpinionStates(@Path("company_opinion_id") id: Long):
            Single<DisputeOpinionStatesResponse>

    /**
     * Unlike the dispute-state lookup, this call takes no opinion id.
     */
    @GET("/api/_/opinion/v2/issue_state/company")
    fun getResolveOpinionStates(): Single<ResolveOpinionIssueStatesResponse>

    /**
     * This suspend call has no return type, so Retrofit discards the response body. Success shows
     * only as a normal return, and failure as a thrown exception.
     */
    @POST("/api/_/account/v1/deposit_catalog_products_agreement")
    suspend fun setDepositCatalogProductAgreementSuspend()

    /**
     * It follows the same Unit-returning pattern as setDepositCatalogProductAgreementSuspend.
     */
    @POST("/api/_/account/v1/credit_limit_agreement")
    suspend fun setCreditLimitAgreementSuspend()

    /**
     * Declaring Any as the return type leaves the body to whatever untyped object the converter
     * builds, so callers get no typed fields.
     */
    @POST("/api/_/account/v2/pushok")
    suspend fun sendPushOk(@Body obj: Any): Any

    @HTTP(method = "DELETE", path = "/api/_/account/v5/delete", hasBody = true)
    suspend fun deleteAccountV5(@Body deleteAccountRequest: DeleteAccountRequest): BaseResponse
}
