/*
 * Application subclass that prepares the process before any screen runs. onCreate stores a static
 * instance, asks Firebase Remote Config to fetch and activate, starts Koin with a long module
 * list, sets up Adjust, registers injected activity lifecycle callbacks, and sets up
 * GlobalLocalisation. The injected properties are lazy Koin delegates, so they can be read only
 * after initKoin has run, which is why the steps in onCreate are ordered this way. As Coil's
 * ImageLoaderFactory, the class also builds the image loader on an injected OkHttp builder with a
 * request interceptor and fixed timeouts.
 */
package com.zenrotia

import android.app.Application
import androidx.appcompat.app.AppCompatDelegate
import coil.ImageLoader
import coil.ImageLoaderFactory
import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.zenrotia.data.network.interceptors.ParamsInterceptor
import com.zenrotia.di.activityCallbacksModule
import com.zenrotia.di.appUpdateModule
import com.zenrotia.di.accountModule
import com.zenrotia.di.analyticsModule
import com.zenrotia.di.companyOpinionsModule
import com.zenrotia.di.databaseModule
import com.zenrotia.di.deepLinkModule
import com.zenrotia.di.deliveryModule
import com.zenrotia.di.dynamicDeliveryModule
import com.zenrotia.di.fbModule
import com.zenrotia.di.generalModule
import com.zenrotia.di.goodsModule
import com.zenrotia.di.gsonModule
import com.zenrotia.di.legacyPushModule
import com.zenrotia.di.networkModule
import com.zenrotia.di.notificationsCenterNavigationModule
import com.zenrotia.di.ordersModule
import com.zenrotia.di.paymentsModule
import com.zenrotia.di.productOpinionsModule
import com.zenrotia.di.prosaleManagerModule
import com.zenrotia.di.retrofitModule
import com.zenrotia.di.sharedPrefModule
import com.zenrotia.di.viewModelModule
import com.zenrotia.domain.adjust.AdjustSessionParamsInitializer
import com.zenrotia.feature.chat.dependencies.applyChatRequiredDependencies
import com.zenrotia.feature.chat.dependencies.di.chatAuthModule
import com.zenrotia.feature.gallery.dependencies.applyRequiredGalleryDependencies
import com.zenrotia.ui.account.di.applyAuthDependencies
import com.zenrotia.ui.account.di.applyPasswordRecoveryDependencies
import com.zenrotia.ui.account.di.applySmsConfirmDependencies
import com.zenrotia.ui.clients.di.applyClientNavigationDependencies
import com.zenrotia.ui.settings.di.applySettingsNavigationDependencies
import com.zenrotia.ui.shop.di.applyShopNativeDependencies
import com.zenrotia.utils.getLangCode
import com.zenrotia.utils.extensions.createLocalizedContext
import com.zenrotia.ui.orders.dependencies.ordersNavigationModule
import ua.midanor.b2b.core.authorization.di.coreAuthorizationModule
import ua.midanor.b2b.core.clients.di.coreClientsModule
import ua.midanor.b2b.core.settings.di.coreSettingsKmmModules
import ua.midanor.b2b.core_badge_counter.di.badgeCounterModule
import ua.midanor.b2b.core_feature_flags.di.flagsModule
import ua.midanor.b2b.core_kmm.coreKmmModule
import ua.midanor.b2b.core_network.di.newNetworkModule
import ua.midanor.b2b.feature.clients.di.clientDetailsModule
import ua.midanor.b2b.feature.clients.di.clientEditModule
import ua.midanor.b2b.feature.clients.di.clientNoteModule
import ua.midanor.b2b.feature.clients.di.clientsModule
import ua.midanor.b2b.feature.grades.di.gradesModule
import ua.midanor.b2b.feature.kmm.shop.di.featureShopKmmModule
import ua.midanor.b2b.feature.settings.di.settingsModule
import ua.midanor.b2b.feature_authorization_kmm.di.authorizationKmm
import ua.midanor.b2b.feature_notifications_center_kmm.di.notificationsCenterModuleKmm
import ua.midanor.b2b.feature_orders_kmm.di.clientOrdersModule
import ua.midanor.b2b.feature_orders_kmm.di.orderDetailsModule
import ua.midanor.b2b.feature_orders_kmm.di.orderDiscountModule
import ua.midanor.b2b.feature_orders_kmm.di.orderHistoryModule
import ua.midanor.b2b.feature_orders_kmm.di.orderModule
import ua.midanor.b2b.feature_prime_package_kmm.di.primePackageModule
import ua.midanor.b2b.feature_tariffs_kmm.di.tariffModule
import ua.midanor.b2b.feature_write_to_us_kmm.di.featureWriteToUsKmm
import ua.midanor.b2b.kmm.feature.di.verifyPhoneModule
import ua.midanor.b2b.kmm.feature.sms.di.smsConfirmModule
import ua.midanor.b2b.core_analytics_firebase.di.firebaseAnalyticsModule
import ua.midanor.b2b.feature.base_package.offer.di.featureFinanceDialogModule
import ua.midanor.b2b.feature.password.recovery.di.passRecoveryKmm
import ua.midanor.b2b.di.coreDatabaseModule
import ua.midanor.b2b.di.sharedModule
import ua.midanor.b2c.component.imagepicker.di.componentImagePickerModule
import ua.midanor.b2c.core.localisation.GlobalLocalisation
import ua.midanor.b2c.core.localisation.LocalisationLanguage
import ua.midanor.b2c.core.localisation.LocalisationLanguageProvider
import ua.midanor.b2c.core.localisation.LocalisationStringFormatter
import ua.midanor.b2c.feature.chat.di.chatModule
import ua.midanor.b2c.gallery.di.evoGalleryModule
import okhttp3.OkHttpClient
import org.koin.android.ext.android.inject
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.qualifier.named
import java.util.concurrent.TimeUnit

/**
 * Coil uses newImageLoader to create its singleton loader because the Application implements
 * ImageLoaderFactory.
 */
class PromApplication : Application(), ImageLoaderFactory {

    /**
     * Resolved on the first newImageLoader call; that call adds to this builder before building
     * the image client.
     */
    private val clientBuilder by inject<OkHttpClient.Builder>()

    /**
     * Added to the image client, so every image request Coil makes goes through it.
     */
    private val paramsInterceptor by inject<ParamsInterceptor>()

    /**
     * Its initialize() runs just before Adjust.onCreate, so whatever it sets up is in place when
     * the SDK starts.
     */
    private val adjustParamsInitializer by inject<AdjustSessionParamsInitializer>()

    /**
     * The list bound under the "activity_callbacks" qualifier; onCreate registers each entry, and
     * an empty list registers nothing.
     */
    private val activityLifecycleCallbacks: List<Application.ActivityLifecycleCallbacks>
            by inject(named("activity_callbacks"))

    companion object {
        // Runs when the companion is first initialized, before any activity inflates layouts, so
        // AppCompat can load vector drawables from resources.
        init {
            AppCompatDelegate.setCompatVectorFromResourcesEnabled(true)
        }

        // Assigned only by initApplication at the start of onCreate; reading it before then throws
        // UninitializedPropertyAccessException.
        @JvmStatic
        lateinit var instance: PromApplication
            private set
    }

    override fun onCreate() {
        super.onCreate()
        // Runs first so code reached from the later steps can already read instance.
        initApplication()
        initRemoteConfig()
        // Must come before initAdjust and the callback registration below, because both read
        // inject delegates, and resolving them before startKoin fails because no Koin context
        // exists yet.
        initKoin()
        initAdjust()
        // The method reference registers each callback object with this Application in list order.
        activityLifecycleCallbacks.forEach(::registerActivityLifecycleCallbacks)
        // The language is fixed to UK here. It does not depend on getLangCode, which is used only
        // for the Koin context.
        GlobalLocalisation.init(
            localisationLanguageProvider = object : LocalisationLanguageProvider {
                override val language: LocalisationLanguage = LocalisationLanguage.UK
            },
            localisationStringFormatter = object : LocalisationStringFormatter {
                override fun format(text: String, vararg args: Any): String {
                    // Uses the default-locale String.format, so format("%d items", 3) returns "3
                    // items". A pattern that needs more arguments than are passed throws.
                    return String.format(text, *args)
                }
            },
        )
    }

    private fun initAdjust() {
        // Uses the production environment, so events are reported as live rather than sandbox
        // traffic.
        val config = AdjustConfig(
            this,
            "YOUR_ADJUST_APP_TOKEN",
            AdjustConfig.ENVIRONMENT_PRODUCTION,
        )
        config.setLogLevel(AdjustVariables.logLevel)
        adjustParamsInitializer.initialize()
        // Starts the SDK with the config built above, after the log level and session params are
        // in place.
        Adjust.onCreate(config)
    }

    private fun initApplication() {
        instance = this
    }

    private fun initRemoteConfig() {
        // fetchAndActivate is asynchronous and its Task is not awaited. Reads made before it
        // completes see the values that were already active or the defaults.
        FirebaseRemoteConfig.getInstance().fetchAndActivate()
    }

    private fun initKoin() {
        // startKoin may run only once per process; a second call throws because a global Koin
        // context already exists.
        startKoin {
            // The context registered here is what createLocalizedContext returns for the current
            // getLangCode() result. Components that ask Koin for the Android Context receive that
            // object.
            androidContext(this@PromApplication.createLocalizedContext(getLangCode()))
            // Some entries are built by function calls, such as chatModule(), or changed by apply*
            // extensions that return the module to load. The list is then concatenated with the
            // coreSettingsKmmModules collection.
            modules(
                listOf(
                    databaseModule,
                    networkModule,
                    accountModule,
                    companyOpinionsModule,
                    productOpinionsModule,
                    goodsModule,
                    paymentsModule,
                    deliveryModule,
                    ordersModule,
                    prosaleManagerModule,
                    dynamicDeliveryModule,
                    newNetworkModule,
                    primePackageModule,
                    coreKmmModule,
                    analyticsModule,

                    firebaseAnalyticsModule,
                    sharedPrefModule,
                    retrofitModule,
                    viewModelModule,
                    featureWriteToUsKmm,
                    generalModule,
                    activityCallbacksModule,
                    gsonModule,
                    sharedModule,
                    fbModule,
                    deepLinkModule,
                    appUpdateModule,
                    orderDetailsModule,
                    flagsModule,
                    legacyPushModule,

                    smsConfirmModule.applySmsConfirmDependencies(),
                    verifyPhoneModule,
                    authorizationKmm.applyAuthDependencies(),
                    passRecoveryKmm.applyPasswordRecoveryDependencies(),
                    featureShopKmmModule.applyShopNativeDependencies(),
                    chatModule().applyChatRequiredDependencies(),
                    componentImagePickerModule(),
                    coreDatabaseModule,

                    // notifications center
                    notificationsCenterModuleKmm,
                    notificationsCenterNavigationModule,

                    // badge counter
                    badgeCounterModule,

                    chatAuthModule,

                    orderModule,
                    ordersNavigationModule,
                    orderDiscountModule,
                    orderHistoryModule,

                    // tariffs module
                    tariffModule,

                    // clients
                    coreClientsModule,
                    clientsModule,
                    clientNoteModule,
                    clientOrdersModule,
                    clientEditModule,
                    clientDetailsModule.applyClientNavigationDependencies(),

                    gradesModule,
                    coreAuthorizationModule,
                    settingsModule.applySettingsNavigationDependencies(),
                    evoGalleryModule().applyRequiredGalleryDependencies(),
                    featureFinanceDialogModule
                ) +
                        coreSettingsKmmModules
            )
        }
    }

    /**
     * Each call builds a new OkHttp client with a 30-second connect, write and read timeout. Coil
     * calls this once for its singleton.
     */
    override fun newImageLoader(): ImageLoader {
        val client = clientBuilder
            .addInterceptor(paramsInterceptor)
            .connectTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()

        // The default loader for this context is copied through newBuilder, and only its HTTP
        // client is replaced. All other Coil defaults stay as they are.
        return ImageLoader(this).newBuilder().okHttpClient(client).build()
    }
}
