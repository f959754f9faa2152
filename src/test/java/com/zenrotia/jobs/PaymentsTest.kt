/*
 * Drives the payments area of the app end to end under Robolectric against the stub backend,
 * checking both what the screens show and what the stub's payments store records. Each test resets
 * the shared server state, starts the content providers, and then signs in or starts from the
 * splash screen. It moves from screen to screen by taking the intent the current activity started
 * and building that activity with Robolectric, then reads the store inside store.tx to assert the
 * outcome. The helpers paymentsTab, next, nextOf and openInvoiceAndChoose hold the navigation
 * order the screens need. Koin's global context is stopped after every test.
 */
package com.zenrotia.jobs

import android.app.Activity
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.firebase.messaging.RemoteMessage
import com.zenrotia.R
import com.zenrotia.domain.service.fcm.AppFirebaseMessagingService
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.composeNodes
import com.zenrotia.testing.dialogTexts
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.typeInto
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import stubserver.paymentsStore
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView

/** Clicks the first toggleable Compose node (a checkbox). */
private fun composeClickToggle(activity: Activity): Boolean {
    // Searches the activity's Compose semantics nodes for one that has both a toggleable state and
    // a click action. The first match is used. If there is none, the function returns false, so
    // the caller's assertTrue fails instead of throwing.
    val node = composeNodes(activity).firstOrNull {
        it.config.getOrNull(SemanticsProperties.ToggleableState) != null && it.config.getOrNull(SemanticsActions.OnClick) != null
    } ?: return false
    // Runs the node's semantics click lambda directly rather than simulating a touch event.
    node.config[SemanticsActions.OnClick].action?.invoke()
    return true
}

/** Payments, bank cards, packages, ProSale and statistics from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PaymentsTest {

    /**
     * The stub backend is shared and outlives a single test, which is why setUp resets its state.
     */
    private val server = StubBackend.server
    /**
     * These are getters, so each access looks the store and company up again instead of keeping a
     * reference taken when the class was built, before setUp ran.
     */
    private val store get() = server.state.paymentsStore()
    /**
     * Payments data of company1. Most assertions read it inside store.tx.
     */
    private val payments get() = store.of(server.state.company1.id)

    @Before
    fun setUp() {
        // Resets the stub so each test starts from the same seeded invoices, cards, campaigns and
        // phone, whatever earlier tests changed.
        server.state.reset()
        startContentProviders()
    }

    /**
     * Stops Koin after every test so the dependency graph started in one test does not carry into
     * the next.
     */
    @After
    fun tearDown() = stopKoin()

    /**
     * Signs in, switches the bottom navigation to payments and waits until the invoice list has at
     * least one row, so callers can use getChildAt(0).
     */
    private fun paymentsTab(): MainActivity {
        val main = signedInMain(server)
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.paymentsFragment
        // The elvis binds tighter than the comparison. While the list is not inflated the value is
        // 0, so polling continues instead of throwing.
        waitUntil(5_000) { main.findViewById<ViewGroup>(R.id.llInvoiceList)?.childCount ?: 0 > 0 }
        // Clears the started-activity queue, so the next intent a test reads comes from its own
        // action and not from navigation during sign-in.
        shadowOf(main).clearNextStartedActivities()
        return main
    }

    /**
     * Waits up to five seconds for from to start an activity and builds it through startNext. It
     * then pauses for wait milliseconds so the new screen's first load can run; the pause uses a
     * condition that never holds.
     */
    private fun next(from: Activity, wait: Long = 3_000): Activity {
        waitUntil(5_000) { shadowOf(from).peekNextStartedActivity() != null }
        return startNext(from).get().also { waitUntil(wait) { false } }
    }

    /** Starts the activity of class [cls] that [from] started, skipping others (a permission request). */
    private fun nextOf(from: Activity, cls: Class<*>, wait: Long = 3_000): Activity {
        // Drains started intents until one targets cls. Intents for other classes are taken and
        // dropped, which is how a permission request in between is skipped.
        var intent: android.content.Intent? = null
        waitUntil(8_000) {
            // nextStartedActivity removes each intent it returns and gives null once the queue is
            // empty, which ends the generated sequence. The outer wait repeats this for up to
            // eight seconds.
            generateSequence { shadowOf(from).nextStartedActivity }.firstOrNull { it.component?.className == cls.name }
                ?.let { intent = it }
            intent != null
        }
        // The cast is unchecked because cls has an unknown type. If no matching intent appeared,
        // error throws with the class name, so the failure shows which screen was expected.
        @Suppress("UNCHECKED_CAST")
        return Robolectric.buildActivity(cls as Class<Activity>, intent ?: error("${cls.simpleName} not started")).setup().get()
            .also { waitUntil(wait) { false } }
    }

    /** Lays a list out as the screen would, so its rows exist. */
    private fun layOut(v: View) {
        // Measures and lays out the view at a fixed 1080 by 1920 pixels. A RecyclerView creates
        // its view holders only during layout, and findViewHolderForAdapterPosition returns null
        // before that.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        v.layout(0, 0, 1080, 1920)
    }

    /** Sends the stub's payment page form, as the user does on the page the WebView shows. */
    private fun submitPayPage(path: String, card: String) {
        // Posts straight to the stub over HTTP rather than through the WebView, playing the user's
        // submission of the gateway form.
        val c = java.net.URL(server.baseUrl + path).openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the call ends at the stub's own reply to the form.
        c.requestMethod = "POST"; c.doOutput = true; c.instanceFollowRedirects = false
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        // The form body holds the card number passed in, a fixed expiry with its slash
        // percent-encoded, and a fixed CVV.
        c.outputStream.use { it.write("card_number=$card&card_exp=12%2F29&card_cvv=123".toByteArray()) }
        // Reading responseCode sends the request and waits for the reply; the value itself is not
        // used.
        c.responseCode
    }

    @Test
    fun paymentsTabShowsBalancesAndUnpaidInvoices() {
        val main = paymentsTab()
        // Amounts are matched as rendered, with a comma as the decimal separator and a currency
        // suffix on the total.
        assertTrue(waitUntil(5_000) { screenTexts(main).containsAll(listOf("1250,00", "150,00", "12960,00 грн")) })
    }

    @Test
    fun topUpBelowTheMinimumIsRefused() {
        val main = paymentsTab()
        // Counts invoices before the attempt, so the final assertion proves that the refused
        // top-up created none.
        val before = store.tx { payments.invoices.size }
        waitUntil(5_000) { main.findViewById<View>(R.id.teCustomSum) != null }
        // A sum of 100 is expected to be below the minimum, so the request fails and the app shows
        // its generic error toast.
        main.findViewById<TextView>(R.id.teCustomSum).text = "100"
        main.findViewById<View>(R.id.tvProSalePay).performClick()
        assertTrue(waitUntil(5_000) { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Щось пішло не так" })
        assertEquals(before, store.tx { payments.invoices.size })
    }

    @Test
    fun invoicesListsUnpaidThenPaid() {
        val main = paymentsTab()
        main.findViewById<View>(R.id.tvBalanceAllLabel).performClick()
        val invoices = next(main)
        val tabs = invoices.findViewById<com.google.android.material.tabs.TabLayout>(R.id.resultTabs)
        // Selects the second tab, index 1, then pauses so its list can load before the texts are
        // collected.
        tabs.getTabAt(1)!!.select()
        waitUntil(3_000) { false }
        val texts = screenTexts(invoices)
        assertTrue(texts.containsAll(listOf("Неоплачені", "Оплачені", "Пакет «Експерт» на 12 міс.", "Поповнення ProSale: 500 грн")))
    }

    @Test
    fun payInvoiceWithSavedCard() {
        val main = paymentsTab()
        val row = main.findViewById<ViewGroup>(R.id.llInvoiceList).getChildAt(0)
        // Paying from the list row uses the card already saved in the stub, so the invoice is paid
        // without any further screen.
        row.findViewById<View>(R.id.tvInvoicePay).performClick()
        // Polls the store because the payment completes asynchronously after the click.
        assertTrue(waitUntil(5_000) { store.tx { payments.invoices.first { it.id == 100105L }.paid } })
    }

    /** Opens the first unpaid invoice, asks for another way to pay and picks payment type [type]. */
    private fun openInvoiceAndChoose(type: Int): Activity {
        // type is the adapter position of a radio row in the payment-type list, not an id. In
        // these tests, 0 leads to the card gateway, 2 to a form with company fields and 3 to a
        // bill form for a private person.
        val main = paymentsTab()
        main.findViewById<ViewGroup>(R.id.llInvoiceList).getChildAt(0).findViewById<View>(R.id.llInvoice).performClick()
        val pay = next(main)
        pay.findViewById<View>(R.id.ibInvoicePayChoice).performClick()
        waitUntil(1_000) { false }
        // Picks the other-way option in the choice dialog, which puts the list of payment types
        // into rvList.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById<View>(R.id.llAnotherCase).performClick()
        waitUntil(1_000) { false }
        val rv = pay.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvList)
        // The list must be laid out before its view holders can be looked up by position.
        layOut(rv)
        // Checks the radio button directly rather than clicking it. The short pause lets the
        // screen react to the change.
        rv.findViewHolderForAdapterPosition(type)!!.itemView.findViewById<android.widget.RadioButton>(R.id.rb).isChecked = true
        waitUntil(500) { false }
        return pay
    }

    @Test
    fun payInvoiceOnlineOnTheGatewayPage() {
        val pay = openInvoiceAndChoose(0)
        pay.findViewById<View>(R.id.btnPay).performClick()
        // Waits for the WebView fragment that hosts the gateway page, then checks that its body
        // really holds a WebView.
        waitUntil(5_000) { pay.supportFragmentManagerFragments().any { it is com.zenrotia.ui.payWay.WebViewFragment } }
        assertTrue(pay.findViewById<ViewGroup>(R.id.ll_body).getChildAt(0) is android.webkit.WebView)
        // The chosen payment type is recorded on the invoice before any payment is made.
        assertEquals("card", store.tx { payments.invoices.first { it.id == 100105L }.paymentType })
        // The page's form is completed directly against the stub. The invoice is paid by the time
        // that request returns, so no wait follows.
        submitPayPage("/pay/100105/confirm", "4149490000001234")
        assertTrue(store.tx { payments.invoices.first { it.id == 100105L }.paid })
    }

    @Test
    fun offlineBillIsSentForAPrivatePerson() {
        val pay = openInvoiceAndChoose(3)
        waitUntil(500) { false }
        // The bill form's fields are built at run time and are found by tag rather than by id.
        pay.window.decorView.findViewWithTag<TextView>("full_name").text = "Мельник Ірина Петрівна"
        pay.findViewById<View>(R.id.btnPay).performClick()
        waitUntil(5_000) { pay.supportFragmentManagerFragments().any { it is com.zenrotia.ui.payWay.DoneOfflineBillFragment } }
        assertTrue("Рахунок № СФ-100105 надіслано на owner@example.com" in screenTexts(pay))
        assertEquals("private_bank", store.tx { payments.invoices.first { it.id == 100105L }.paymentType })
    }

    @Test
    fun offlineBillRefusesAWrongCompanyCode() {
        val pay = openInvoiceAndChoose(2)
        waitUntil(500) { false }
        pay.window.decorView.findViewWithTag<TextView>("company_name").text = "ТОВ Квіти"
        // A three-digit code is too short. The form rejects it locally, so the invoice's payment
        // type stays null on the stub.
        pay.window.decorView.findViewWithTag<TextView>("edrpou").text = "123"
        pay.findViewById<View>(R.id.btnPay).performClick()
        waitUntil(3_000) { pay.window.decorView.findViewWithTag<TextView>("edrpou").error != null }
        assertEquals("Код ЄДРПОУ має містити 8 цифр", pay.window.decorView.findViewWithTag<TextView>("edrpou").error?.toString())
        assertNull(store.tx { payments.invoices.first { it.id == 100105L }.paymentType })
    }

    @Test
    fun pauseProSaleCampaignFromDeepLink() {
        // Signs in first, then starts MainActivity again with a web link, so the deep link is
        // handled within a signed-in session.
        signedInMain(server)
        val link = android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse("https://my.seller.example/cms/prosale"))
        val main = Robolectric.buildActivity(MainActivity::class.java, link).setup().get()
        // nextOf skips any other activity MainActivity starts on the way, such as a permission
        // request.
        val prosale = nextOf(main, com.zenrotia.ui.prosalemanager.ProSaleManagerActivity::class.java, 5_000)
        val rv = prosale.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.prosaleRecyclerView)
        layOut(rv)
        assertTrue(screenTexts(prosale).containsAll(listOf("Усі товари", "Активна")))
        (0 until rv.adapter!!.itemCount).firstNotNullOf { rv.findViewHolderForAdapterPosition(it)?.itemView?.findViewById<View>(R.id.campaignStatusSwitch) }.performClick()
        // After the toggle the test expects the stored campaign status to become 7 and the row to
        // show the stopped label.
        waitUntil(5_000) { store.tx { payments.campaigns[0].status } == 7 }
        assertEquals(7, store.tx { payments.campaigns[0].status })
        assertTrue(waitUntil(3_000) { "Зупинена" in screenTexts(prosale) })
    }

    /**
     * Opens the store tab, taps the entry with the given text and returns the activity it starts,
     * allowing four seconds for it to load.
     */
    private fun shopItem(text: String): Activity {
        val main = signedInMain(server)
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeFragment
        waitUntil(4_000) { false }
        // Clearing the queue makes next pick up only the activity started by the tap.
        shadowOf(main).clearNextStartedActivities()
        tapNode(main, text)
        return next(main, 4_000)
    }

    @Test
    fun deleteBankCard() {
        val cards = shopItem("Банківські картки")
        assertTrue("535555" in screenTexts(cards))
        val list = cards.findViewById<ViewGroup>(R.id.llCardList)
        // Row 1 is the second saved card. After it is deleted, only the card with the other BIN
        // remains in the store.
        list.getChildAt(1).findViewById<View>(R.id.ivDeleteCard).performClick()
        assertTrue(waitUntil(5_000) { "535555" !in screenTexts(cards) })
        assertEquals(listOf("414949"), store.tx { payments.cards.map { it.bin } })
    }

    @Test
    fun shopStatistics() {
        val stats = shopItem("Статистика")
        waitUntil(4_000) { false }
        // UA flavour: StatisticFragmentProm with the ProSale numbers of the stub (budget 1250, 128 ads).
        assertTrue(screenTexts(stats).containsAll(listOf("СЬОГОДНІ", "1250", "128")))
    }

    /**
     * The cast throws for any activity that is not a FragmentActivity.
     */
    private fun Activity.supportFragmentManagerFragments() =
        (this as androidx.fragment.app.FragmentActivity).supportFragmentManager.fragments

    @Test
    fun cancelRecurringPayment() {
        val main = paymentsTab()
        // The card gets its click listener only once the recurring-payment data has loaded, so the
        // test waits for it before clicking.
        waitUntil(5_000) { main.findViewById<View>(R.id.regularPaymentCv).hasOnClickListeners() }
        main.findViewById<View>(R.id.regularPaymentCv).performClick()
        val rp = next(main)
        assertTrue("Автопоповнення ProSale" in screenTexts(rp))
        rp.findViewById<View>(R.id.removeBtn).performClick()
        // Confirms the removal in the alert dialog. The recurring payment is dropped only after
        // this confirmation.
        ShadowAlertDialog.getLatestAlertDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertTrue(waitUntil(5_000) { store.tx { payments.repeating == null } })
    }

    @Test
    fun buyTariffFromTariffsScreen() {
        val main = paymentsTab()
        main.findViewById<View>(R.id.rl_go_to_packages).performClick()
        val tariffs = next(main, 5_000)
        // Buying goes through two more screens: the payment screen the tariffs screen starts, then
        // the invoice screen that screen starts.
        tapNode(tariffs, "Придбати")
        val pay = next(tariffs)
        val invoice = next(pay)
        // The new invoice is the last one in the store. Its service id and number tie the open
        // screen to it.
        val created = store.tx { payments.invoices.last() }
        assertTrue(created.serviceId == 13L && !created.paid && created.no in screenTexts(invoice))
        invoice.findViewById<View>(R.id.tvInvoicePay).performClick()
        assertTrue(waitUntil(5_000) { store.tx { created.paid } })
        // Paying the invoice is expected to also change company1's package name on the stub.
        assertEquals("Експерт", server.state.company1.packageName)
    }

    @Test
    fun acceptBaseTariffOffer() {
        // Puts company1 on a specific package id before sign-in. With that package, the test
        // expects the base-tariff offer dialog to open.
        server.state.company1.packageId = 100022
        val main = signedInMain(server)
        // Calls the enter-animation callback by hand, because that is the point where the offer
        // dialog is expected to be started.
        main.onEnterAnimationComplete()
        val dialog = nextOf(main, com.zenrotia.ui.dialogs.DialogActivity::class.java)
        assertTrue("Нові умови базового пакета" in screenTexts(dialog))
        // Ticks the offer's Compose checkbox. The assertion fails if the dialog has no toggleable
        // node.
        assertTrue(composeClickToggle(dialog))
        waitUntil(500) { false }
        tapNode(dialog, "Підтвердити")
        assertTrue(waitUntil(5_000) { store.tx { payments.baseOfferAccepted } != null })
    }

    @Test
    fun confirmFinancePhoneBeforePaying() {
        // Removes saved cards and the finance phone, so paying from the list must first ask for a
        // phone.
        store.tx { payments.cards.clear(); payments.financePhone = null }
        val main = paymentsTab()
        main.findViewById<ViewGroup>(R.id.llInvoiceList).getChildAt(0).findViewById<View>(R.id.tvInvoicePay).performClick()
        val phone = next(main)
        phone.findViewById<TextView>(R.id.etPhone).text = "+380671112233"
        phone.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil(5_000) { phone.findViewById<View>(R.id.firstEditText)?.isShown == true })
        // The code is read from what the stub last sent by SMS. Its first four characters fill the
        // four digit fields in order.
        val code = server.state.lastSmsCode!!
        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText).forEachIndexed { i, id ->
            phone.findViewById<TextView>(id).text = code[i].toString()
        }
        phone.findViewById<View>(R.id.nextButton).performClick()
        // The store keeps the phone as digits, without the plus sign.
        assertTrue(waitUntil(5_000) { store.tx { payments.financePhone } == "380671112233" })
    }

    /** Packages (flag AndroidPackages): register → phone (prefilled) → SMS code → add a card on the EvoPay widget → "card added" dialog. */
    @Test
    fun registerThenVerifyPhoneAndAddCard() {
        // Enables the AndroidPackages flag through Koin before the splash starts, so that
        // registration leads into the packages flow.
        org.koin.core.context.GlobalContext.get().get<ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle>()
            .with(ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag.AndroidPackages) { isEnabled = true }
        val splash = Robolectric.buildActivity(com.zenrotia.ui.splash.SplashActivity::class.java).setup().get()
        // Starting from the splash without a session leads to the sign-in screen first.
        val signIn = next(splash)
        signIn.findViewById<View>(R.id.tvRegister).performClick()
        val register = next(signIn)
        register.findViewById<TextView>(R.id.te_email).text = "new@example.com"
        register.findViewById<TextView>(R.id.etPassword).text = "Newpass1"
        register.findViewById<TextView>(R.id.te_phone).text = "+380671112233"
        register.findViewById<TextView>(R.id.te_company_name).text = "Нова крамниця"
        register.findViewById<View>(R.id.button_try_free).performClick()
        // nextOf skips anything else started before the packages activity.
        val packages = nextOf(register, com.zenrotia.ui.account.packages.FeaturePackagesActivity::class.java)
        tapNode(packages, "InputPhoneContent/PromButton")
        // Peeks rather than takes, keeping the request intent for receiveResult; next then starts
        // that same activity.
        val smsIntent = run { waitUntil(5_000) { shadowOf(packages).peekNextStartedActivity() != null }; shadowOf(packages).peekNextStartedActivity()!! }
        val sms = next(packages)
        typeInto(sms, "SmsConfirmScreen/OtpField", server.state.lastSmsCode!!)
        tapNode(sms, "SmsConfirmScreen/PromButton")
        // The SMS screen finishes on success. Its result is then delivered back to the packages
        // screen by hand, as the host would do.
        assertTrue(waitUntil(10_000) { sms.isFinishing })
        shadowOf(packages).receiveResult(smsIntent, shadowOf(sms).resultCode, shadowOf(sms).resultIntent)
        assertEquals("380671112233", server.state.findUserByLogin("new@example.com")!!.verifiedPhone)
        tapNode(packages, "AddCardContent/PromButton")
        // Again keeps the request intent of the widget activity before it is started, for the
        // result handed back below.
        val widgetIntent = run { waitUntil(5_000) { shadowOf(packages).peekNextStartedActivity() != null }; shadowOf(packages).peekNextStartedActivity()!! }
        val widget = next(packages)
        // The user fills the widget page; it redirects with the card data, which the WebView's client sees.
        val c = java.net.URL(server.baseUrl + "/api/_/evo_pay/v2/widget").openConnection() as java.net.HttpURLConnection
        // Redirects are not followed, so the Location header can be read, since it carries the
        // card data.
        c.requestMethod = "POST"; c.doOutput = true; c.instanceFollowRedirects = false
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded")
        c.outputStream.use { it.write("card_number=5168742200001111&card_exp=11%2F28&card_cvv=123".toByteArray()) }
        // Location holds a path, which is joined to the stub's base URL below.
        val location = c.getHeaderField("Location")
        val web = widget.findViewById<android.webkit.WebView>(R.id.redirectWv)
        // Feeds that redirect to the WebView's client as a main-frame GET. The widget reads the
        // card data from it there and finishes.
        shadowOf(web).webViewClient.shouldInterceptRequest(web, object : android.webkit.WebResourceRequest {
            override fun getUrl() = android.net.Uri.parse(server.baseUrl + location)
            override fun isForMainFrame() = true
            override fun isRedirect() = true
            override fun hasGesture() = false
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        assertTrue(widget.isFinishing)
        shadowOf(packages).receiveResult(widgetIntent, shadowOf(widget).resultCode, shadowOf(widget).resultIntent)
        // Once the widget result arrives, the packages screen is expected to open the card-added
        // dialog.
        nextOf(packages, com.zenrotia.ui.dialogs.DialogActivity::class.java)
        // The new company is found by the name typed at registration. Its saved card must carry
        // the BIN of the number sent to the widget.
        val company = server.state.companies.first { it.name == "Нова крамниця" }
        assertEquals(listOf("516874"), store.tx { store.of(company.id).cards.map { it.bin } })
    }

    @Test
    fun pushWithServiceOpensPageAndCreatesInvoice() {
        val main = signedInMain(server)
        // Builds the messaging service directly and hands it a message, as the Firebase SDK would
        // on a push.
        val service = Robolectric.buildService(AppFirebaseMessagingService::class.java).create().get()
        service.onMessageReceived(
            RemoteMessage(android.os.Bundle().apply {
                // The gcm.n keys form the notification part with its title and body. The other
                // keys are data that the app reads for the page URL, service and company.
                putString("gcm.n.e", "1"); putString("gcm.n.title", "Пакет «Експерт»"); putString("gcm.n.body", "Знижка 10%")
                putString("type", "custom_with_url"); putString("redirect_url", "${server.baseUrl}/pay/docs/offer")
                putString("service_id", "13"); putString("company_id", "1001")
            }),
        )
        // Pauses so the service can post its notification.
        waitUntil(2_000) { false }
        // The user taps the notification: the host starts the intent it carries.
        val nm = main.getSystemService(android.app.NotificationManager::class.java)
        // Unwraps the content intent of the last posted notification to the intent it would start.
        val intent = shadowOf(shadowOf(nm).allNotifications.last().contentIntent).savedIntent
        @Suppress("UNCHECKED_CAST")
        val opened = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
        val web = nextOf(opened, com.zenrotia.ui.main.WebViewActivity::class.java)
        assertTrue("КУПИТИ" in screenTexts(web))
        // Generating from the web page creates an invoice for service 13 and opens it for payment.
        web.findViewById<View>(R.id.generateBtn).performClick()
        val invoice = nextOf(web, com.zenrotia.ui.payments.payinvoice.PayInvoiceActivity::class.java)
        val created = store.tx { payments.invoices.last() }
        assertTrue(created.serviceId == 13L && !created.paid && created.no in screenTexts(invoice))
    }
}
