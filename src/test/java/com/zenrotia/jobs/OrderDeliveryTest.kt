package com.zenrotia.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrotia.R
import com.zenrotia.data.db.orders.dynamicdelivery.DynamicDeliverySelectDao
import com.zenrotia.data.model.network.orders.DeliveryOptionModel
import com.zenrotia.data.model.network.orders.OrderInfoModel
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.relayout
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.shows
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.orders.delivery.OrderDeliveryInfoActivity
import com.zenrotia.ui.orders.delivery.deliveryinfo.DeliveryInfoActivity
import com.zenrotia.ui.orders.delivery.dynamic.DynamicDeliveryActivity
import com.zenrotia.ui.orders.delivery.dynamic.datasource.select.DynamicDeliverySelectActivity
import com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester.DynamicDeliverySuggesterActivity
import com.zenrotia.ui.orders.delivery.novaposhta.NovaPoshtaActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.city.ChoiceCityNPActivity
import com.zenrotia.ui.orders.delivery.novaposhta.input.warehouse.WarehouseNPActivity
import com.zenrotia.ui.orders.region.RegionActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.orders
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import ua.midanor.b2b.feature_orders_kmm.history.OrderHistoryActivity
import ua.midanor.b2b.feature_orders_kmm.requisites.SendRequisitesActivity

/** Order history, SMS and delivery: from the launcher, signed in, orders tab → an order row → details → the action. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h2000dp")
class OrderDeliveryTest {
    private val server = StubBackend.server

    @Before
    fun setUp() {
        server.state.reset(); server.state.orders().reset()
        startContentProviders()
    }

    @After
    fun tearDown() = stopKoin()

    /** Signs in, taps the orders tab and the row of order [id]; returns the details screen. */
    private fun openOrder(id: Long): Activity {
        val main = signedInMain(server)
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.ordersFragment
        assertTrue(shows(main, "№ $id"))
        tapNode(main, "№ $id")
        val details = open(OrderDetailsActivity::class.java).first
        assertTrue(shows(details, "Історія статусів"))
        return details
    }

    /** The next started activity that [match]es (others, like permission requests, are skipped). */
    private fun nextIntent(match: (Intent) -> Boolean): Intent {
        var found: Intent? = null
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        assertTrue(waitUntil {
            while (found == null) {
                val i = shadowOf(app).nextStartedActivity ?: break
                if (match(i)) found = i
            }
            found != null
        })
        return found!!
    }

    private fun <T : Activity> open(cls: Class<T>): Pair<T, Intent> {
        val i = nextIntent { it.component?.className == cls.name }
        return Robolectric.buildActivity(cls, i).setup().get() to i
    }

    /** Taps [key] on [from] and starts the screen of class [cls] it opens. */
    private fun <T : Activity> tapAndOpen(from: Activity, key: String, cls: Class<T>): T {
        tapNode(from, key)
        return open(cls).first
    }

    /** Clicks the row (nearest parent with a click listener) of the view showing [text]. */
    private fun tapText(activity: Activity, text: String) {
        fun find(v: View): View? = when {
            v is TextView && v.text.toString() == text -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        var v: View? = find(activity.window.decorView) ?: error("no view '$text'")
        while (v != null && !v.hasOnClickListeners()) v = v.parent as? View
        v!!.performClick()
    }

    /** Hands [caller] the result [picker] finished with, as the host would. */
    private fun returnResult(caller: Activity, request: Intent, picker: Activity) {
        assertTrue(waitUntil { picker.isFinishing })
        shadowOf(caller).receiveResult(request, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
    }

    private fun order(id: Long) = server.state.orders().order(1001, id)!!

    // The history screen lists what the server recorded for the order.
    @Test
    fun orderHistoryShowsTheServersEntries() {
        val details = openOrder(800104)
        val history = tapAndOpen(details, "Історія статусів", OrderHistoryActivity::class.java)
        assertTrue(shows(history, "Створено ТТН Нової Пошти 20450000000042"))
        assertTrue("Замовлення створено" in screenTexts(history))
    }

    // Actions → SMS → the waybill template → send hands the text to the SMS app for the buyer's phone.
    @Test
    fun smsWithWaybillRequisitesGoesToTheBuyer() {
        val details = openOrder(800104)
        tapNode(details, "Дії")
        assertTrue(shows(details, "Надіслати SMS"))
        val sms = tapAndOpen(details, "Надіслати SMS", SendRequisitesActivity::class.java)
        // The screen focuses its text field 300 ms after it opens: lay the field out first (Robolectric draws no frames).
        waitUntil(1_000) { false.also { relayout(sms) } }
        tapNode(sms, "Номер ТТН")
        tapNode(sms, "btnSend")
        val intent = nextIntent { it.action == Intent.ACTION_SENDTO }
        assertEquals("smsto:%2B380735556677", intent.dataString)
        assertTrue(intent.getStringExtra(Intent.EXTRA_TEXT)!!.contains("20450000000042"))
    }

    /** Order 800101 (pickup, new) → delivery → the option list → "Кур'єр по місту": its address form. */
    private fun courierDelivery(): Activity {
        val details = openOrder(800101)
        val delivery = tapAndOpen(details, "Спосіб доставки", OrderDeliveryInfoActivity::class.java)
        val options = delivery.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.deliveryRecyclerView)
        assertTrue(waitUntil { (options.adapter?.itemCount ?: 0) > 0 })
        delivery.findViewById<View>(R.id.deliveryParentView).performClick()
        assertTrue(waitUntil { "Кур'єр по місту" in screenTexts(delivery) })
        tapText(delivery, "Кур'єр по місту")
        waitUntil(2_000) { false } // the screen reloads the order's delivery fields for the new option
        return delivery
    }

    // Another delivery method, region picked from the server's list, city and street typed → saved by the server.
    @Test
    fun deliveryMethodRegionAndAddressAreSaved() {
        val delivery = courierDelivery()
        delivery.findViewById<View>(R.id.tv_address_region).performClick()
        val (region, request) = open(RegionActivity::class.java)
        assertTrue(waitUntil { "Львівська область" in screenTexts(region) })
        tapText(region, "Львівська область")
        returnResult(delivery, request, region)
        delivery.findViewById<TextView>(R.id.tv_address_city).text = "Львів"
        delivery.findViewById<TextView>(R.id.tv_address_street).text = "вул. Городоцька, 5"
        delivery.findViewById<View>(R.id.saveButton).performClick()
        assertTrue(waitUntil { order(800101).street == "вул. Городоцька, 5" })
        assertEquals(503L, order(800101).deliveryOptionId)
        assertEquals("3", order(800101).regionId)
        assertEquals("Львів", order(800101).city)
    }

    // Address rule: a too short street is refused on the screen and nothing is sent.
    @Test
    fun tooShortStreetIsRefused() {
        val delivery = courierDelivery()
        val street = delivery.findViewById<TextView>(R.id.tv_address_street)
        street.text = "ab"
        delivery.findViewById<View>(R.id.saveButton).performClick()
        waitUntil(1_000) { false }
        assertEquals(delivery.getString(R.string.wrong_address_error), street.error?.toString())
        assertEquals(502L, order(800101).deliveryOptionId)
    }

    // A Nova Poshta order → delivery → "enter TTN": 13 digits keep the button off, 14 digits are saved.
    @Test
    fun enteredTtnIsSavedForTheOrder() {
        val details = openOrder(800100)
        tapNode(details, "Спосіб доставки")
        open(OrderDeliveryInfoActivity::class.java)
        val (dyn, _) = open(DynamicDeliveryActivity::class.java)
        tapText(dyn, "Ввести номер ТТН")
        val ttn = dyn.findViewById<TextView>(R.id.ttnNpEt)
        ttn.text = "2045000000099"
        assertFalse(dyn.findViewById<View>(R.id.addENBtn).isEnabled)
        ttn.text = "20450000000999"
        dyn.findViewById<View>(R.id.addENBtn).performClick()
        assertTrue(waitUntil { order(800100).declarationId == "20450000000999" })
        assertTrue(waitUntil { dyn.isFinishing })
    }

    // The Nova Poshta waybill form. The app opens NovaPoshtaActivity from OrderDeliveryInfoActivity only for a
    // Justin order, which the orders feature no longer maps; it is started with the extras that screen hands on,
    // taken from the intent the details screen sends. Warehouse before city is refused; city (searched) and
    // warehouse (the server's list for that city) from the pickers → the server creates the waybill.
    @Test
    fun novaPoshtaWaybillFromCityAndWarehousePickers() {
        val details = openOrder(800100)
        tapNode(details, "Спосіб доставки")
        val delivery = nextIntent { it.component?.className == OrderDeliveryInfoActivity::class.java.name }
        val np = Robolectric.buildActivity(NovaPoshtaActivity::class.java, Intent(details, NovaPoshtaActivity::class.java).apply {
            putExtra("deliveryOptionModel", delivery.getParcelableExtra<DeliveryOptionModel>("deliveryOptionModel"))
            putExtra("orderInfoModel", delivery.getParcelableExtra<OrderInfoModel>("orderInfoModel"))
            putExtra("isCanAddOrInputENNP", delivery.getBooleanExtra("isCanAddOrInputENNP", true))
        }).setup().get()
        tapText(np, np.getString(R.string.delivery_create_ttn))
        val cost = np.findViewById<TextView>(R.id.cargoOrderCostEt)
        assertTrue(waitUntil { cost.text.isNotEmpty() })

        np.findViewById<View>(R.id.recipientWarehouseEt).performClick()
        assertEquals(np.getString(R.string.requared_field_label), np.findViewById<TextView>(R.id.recipientCityEt).error?.toString())

        np.findViewById<View>(R.id.recipientCityEt).performClick()
        val (cities, cityRequest) = open(ChoiceCityNPActivity::class.java)
        assertTrue(waitUntil { "Київ" in screenTexts(cities) })
        cities.findViewById<TextView>(R.id.et_search_regions).text = "льв"
        assertTrue(waitUntil { "Львів" in screenTexts(cities) && "Київ" !in screenTexts(cities) })
        tapText(cities, "Львів")
        returnResult(np, cityRequest, cities)
        assertTrue(waitUntil { np.findViewById<TextView>(R.id.recipientCityEt).text.toString() == "Львів" })

        np.findViewById<View>(R.id.recipientWarehouseEt).performClick()
        val (warehouses, whRequest) = open(WarehouseNPActivity::class.java)
        val wh = "Відділення №7: вул. Городоцька, 120"
        assertTrue(waitUntil { wh in screenTexts(warehouses) })
        assertTrue(screenTexts(warehouses).none { "Хрещатик" in it })
        tapText(warehouses, wh)
        returnResult(np, whRequest, warehouses)

        np.findViewById<View>(R.id.generateBtn).performClick()
        assertTrue(waitUntil { order(800100).declarationId != null })
        assertEquals("Львів", order(800100).city)
        assertEquals(wh, order(800100).street)
        assertTrue(waitUntil { np.isFinishing })
    }

    // An order with a waybill → delivery → the shipment's status and addresses from the carrier.
    @Test
    fun shipmentTrackingShowsCarrierStatus() {
        val details = openOrder(800104)
        tapNode(details, "Спосіб доставки")
        open(OrderDeliveryInfoActivity::class.java)
        val (info, _) = open(DeliveryInfoActivity::class.java)
        assertTrue(shows(info, "Відправлення прямує до міста Харків"))
        assertTrue("ЕН 20450000000042" in screenTexts(info))
        assertTrue("+380735556677" in screenTexts(info))
    }

    // The schema form: generate refused while required fields are empty; city from the suggester,
    // warehouse from the data source (kept in the Room cache) → the waybill is created by the server.
    @Test
    fun schemaFormCreatesShipment() {
        val details = openOrder(800103)
        tapNode(details, "Спосіб доставки")
        open(OrderDeliveryInfoActivity::class.java)
        val (dyn, _) = open(DynamicDeliveryActivity::class.java)
        assertTrue(waitUntil { "Коваленко" in screenTexts(dyn) })
        dyn.findViewById<View>(R.id.generateBtn).performClick()
        assertEquals(dyn.getString(R.string.error_title), ShadowToast.getTextOfLatestToast())
        assertEquals(null, order(800103).declarationId)

        dyn.window.decorView.findViewWithTag<View>("city").performClick()
        val (cities, cityRequest) = open(DynamicDeliverySuggesterActivity::class.java)
        cities.findViewById<TextView>(R.id.et_search_data).text = "Оде"
        assertTrue(waitUntil(8_000) { "Одеса" in screenTexts(cities) })
        tapText(cities, "Одеса")
        returnResult(dyn, cityRequest, cities)
        assertTrue(waitUntil { "Одеса" in screenTexts(dyn) })
        waitUntil(3_000) { false } // the form settles (the city is looked up again) before the next pick

        dyn.window.decorView.findViewWithTag<View>("warehouse").performClick()
        val (warehouses, whRequest) = open(DynamicDeliverySelectActivity::class.java)
        val wh = "Одеса, Відділення №3: вул. Дерибасівська, 10"
        assertTrue(waitUntil { wh in screenTexts(warehouses) })
        tapText(warehouses, wh)
        returnResult(dyn, whRequest, warehouses)
        waitUntil(3_000) { false }
        val dao = GlobalContext.get().get<DynamicDeliverySelectDao>()
        val io = java.util.concurrent.Executors.newSingleThreadExecutor()
        val cached = io.submit<List<String?>> { dao.getAllByDataKey("nova_poshta-warehouses").map { it.value } }.get()
        io.shutdown()
        assertTrue("nova_poshta-wh-odesa-3" in cached)

        dyn.findViewById<View>(R.id.generateBtn).performClick()
        assertTrue(waitUntil { order(800103).declarationId != null })
        assertEquals(wh, order(800103).street)
        assertTrue(waitUntil { dyn.isFinishing })
    }
}
