package com.zenrotia.jobs

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenrotia.R
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.allTexts
import com.zenrotia.testing.composeNodes
import com.zenrotia.testing.findNode
import com.zenrotia.testing.relayout
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.shows
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.viewTexts
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf
import stubserver.orders
import stubserver.shop
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView

/** The shop tab from the app's start against the stub server. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class ShopTest {

    private val server = StubBackend.server

    @Before
    fun setUp() {
        server.state.reset()
        server.state.orders().reset()
        server.state.shop().reset()
        startContentProviders()
    }

    @After
    fun tearDown() = stopKoin()

    // ---- helpers: the shop tab, Compose text fields, next screen, view rows and menus ----

    private fun openShop(): MainActivity {
        val main = signedInMain(server)
        main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeFragment
        waitUntil { "Квіткова крамниця" in screenTexts(main) }
        return main
    }

    /** Types into the [index]th text field of the screen. */
    private fun type(activity: Activity, index: Int, text: String) {
        relayout(activity)
        val field = composeNodes(activity).filter { it.config.getOrNull(SemanticsActions.SetText) != null }[index]
        field.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
        waitUntil(300) { false }
    }

    /** The next activity [from] started. */
    private fun next(from: Activity): Activity {
        waitUntil {
            // Intents without a component (the permission request) are the host's, not a screen.
            while (shadowOf(from).peekNextStartedActivity()?.let { it.component == null } == true) shadowOf(from).nextStartedActivity
            shadowOf(from).peekNextStartedActivity() != null
        }
        return startNext(from).get()
    }

    /** Clicks the list row (view [rowId]) that shows [text]. */
    private fun clickRow(activity: Activity, text: String, rowId: Int) {
        fun find(v: View): View? {
            if (v.id == rowId && viewTexts(v).any { text in it }) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        val row = find(activity.window.decorView) ?: error("no row '$text' in ${allTexts(activity)}")
        row.performClick()
        waitUntil(500) { false }
    }

    /** Picks [title] in the popup menu shown last (android.widget.PopupMenu). */
    private fun pickMenu(title: String) {
        val popup = org.robolectric.shadows.ShadowPopupMenu.getLatestPopupMenu() ?: error("no popup")
        val menu = popup.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title.toString() == title }
            ?: error("no '$title' in ${(0 until menu.size()).map { menu.getItem(it).title }}")
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(item)
        waitUntil(500) { false }
    }

    /** Picks [title] in the androidx PopupMenu that [anchor]'s click shows (the one its click listener holds). */
    private fun pickMenu(anchor: View, title: String) {
        val info = View::class.java.getDeclaredMethod("getListenerInfo").apply { isAccessible = true }.invoke(anchor)
        val listener = info.javaClass.getDeclaredField("mOnClickListener").apply { isAccessible = true }.get(info)
        val popup = listener.javaClass.declaredFields
            .first { androidx.appcompat.widget.PopupMenu::class.java.isAssignableFrom(it.type) }
            .apply { isAccessible = true }.get(listener) as androidx.appcompat.widget.PopupMenu
        waitUntil(500) { popup.menu.size() > 0 }
        val menu = popup.menu
        val item = (0 until menu.size()).map { menu.getItem(it) }.firstOrNull { it.title.toString() == title }
            ?: error("no '$title' in ${(0 until menu.size()).map { menu.getItem(it).title }}")
        menu.performIdentifierAction(item.itemId, 0)
        waitUntil(500) { false }
    }

    // ---- shop tab ----

    /**
     * The shop tab shows the company the server holds; ProSale of a deactivated company shows its warning for a
     * while, and with its days counted, "Детальніше" opens the help article.
     */
    @Test
    fun shopTabShowsTheCompany() {
        server.state.companies.forEach { it.deactivated = true }
        val main = openShop()
        assertTrue("Квіткова крамниця" in screenTexts(main))
        tapNode(main, "ProSale")
        assertTrue(shows(main, "Баланс ProSale закінчується"))
        assertTrue(waitUntil(6_000) { allTexts(main).none { "Баланс ProSale" in it } })
        server.state.companies.forEach { it.deactivationDaysCount = 3 }
        tapNode(main, "ProSale")
        assertTrue(shows(main, "Баланс ProSale скоро закінчиться"))
        tapNode(main, "Детальніше")
        var opened: Intent? = null
        assertTrue(waitUntil { opened = opened ?: shadowOf(main).nextStartedActivity; opened != null })
        assertEquals(Intent.ACTION_VIEW, opened!!.action)
        assertEquals("https://support.marketplace.example/hc/uk/articles/1000000000002", opened!!.dataString)
    }

    // ---- clients ----

    private fun openClients(): Activity {
        val main = openShop()
        tapNode(main, "Клієнти")
        val clients = next(main)
        shows(clients, "Олійник")
        return clients
    }

    /** Shop → Clients lists the company's clients; a search for "Шевченко" leaves only her. */
    @Test
    fun clientsAreListedAndSearched() {
        val clients = openClients()
        assertTrue(allTexts(clients).any { "Світлана Олійник" in it })
        tapNode(clients, "ClientsListScreen/IconButton")
        type(clients, 0, "Шевченко")
        waitUntil(5000) { relayout(clients); allTexts(clients).none { "Олійник" in it } }
        assertTrue(allTexts(clients).any { "Олена Шевченко" in it })
        assertTrue(allTexts(clients).none { "Олійник" in it })
    }

    /** A new client (name, surname, phone) is saved by the server and listed. */
    @Test
    fun newClientIsListed() {
        val clients = openClients()
        tapNode(clients, "ClientsListContent/FloatingActionButton")
        waitUntil(2000) { false }
        type(clients, 0, "Богдан")
        type(clients, 1, "Руденко")
        type(clients, 2, "671119900")
        tapNode(clients, "ClientEditContent/PromButton")
        shows(clients, "Руденко")
        assertTrue(server.state.shop().clients.any { it.lastName == "Руденко" })
        // then any client of that list, the new one too, opens and its details stay open
        tapNode(clients, "Олена Шевченко")
        assertTrue(shows(clients, "Постійна клієнтка"))
        (clients as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        waitUntil(1_000) { false }
        tapNode(clients, "Богдан Руденко")
        assertTrue(shows(clients, "+38 067 111 99 00"))
    }

    /** Client rule: a client without a first name is refused and not saved. */
    @Test
    fun clientWithoutNameIsRefused() {
        val clients = openClients()
        val before = server.state.shop().clients.size
        tapNode(clients, "ClientsListContent/FloatingActionButton")
        waitUntil(2000) { false }
        type(clients, 1, "Руденко")
        type(clients, 2, "671119900")
        tapNode(clients, "ClientEditContent/PromButton")
        waitUntil(3000) { false }
        assertTrue(server.state.shop().clients.size == before)
        assertTrue(allTexts(clients).contains(clients.getString(R.string.client_edit_empty_field_error)))
    }

    /**
     * Client details show the note; a new note is saved by the server and shown; an edited name comes back to
     * the details and, once they close, to the list below them.
     */
    @Test
    fun clientNoteIsSaved() {
        val clients = openClients()
        tapNode(clients, "Олена Шевченко")
        shows(clients, "Постійна клієнтка")
        tapNode(clients, "Постійна клієнтка, любить півонії")
        waitUntil(2000) { false }
        type(clients, 0, "Любить білі півонії")
        tapNode(clients, "ClientNoteContent/PromButton")
        waitUntil { allTexts(clients).contains("Примітка") && allTexts(clients).contains("Любить білі півонії") && allTexts(clients).contains("Олена Шевченко") }
        assertTrue(server.state.shop().clients.any { it.note == "Любить білі півонії" })
        assertTrue(allTexts(clients).contains("Любить білі півонії"))
        tapNode(clients, "NotificationsIcon/Icon")
        waitUntil(2000) { false }
        type(clients, 0, "Оксана")
        tapNode(clients, "ClientEditContent/PromButton")
        assertTrue(shows(clients, "Оксана Шевченко") && shows(clients, "Любить білі півонії"))
        (clients as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        assertTrue(shows(clients, "Олійник") && shows(clients, "Оксана Шевченко"))
    }

    // ---- reviews ----

    private fun openReviews(): Activity {
        val main = openShop()
        tapNode(main, "Відгуки")
        val opinions = next(main)
        shows(opinions, "Гарні тюльпани")
        return opinions
    }

    /** A reply to a company review is saved and shown under it. */
    @Test
    fun companyReviewReply() {
        val opinions = openReviews()
        clickRow(opinions, "Гарні тюльпани", R.id.llMainView)
        val info = next(opinions)
        shows(info, "Гарні тюльпани")
        val input = info.findViewById<android.widget.TextView>(R.id.etMessage)
        input.text = "Вибачте за затримку, наступного разу буде вчасно"
        info.findViewById<View>(R.id.sendButton).performClick()
        waitUntil { input.text.isEmpty() && allTexts(info).any { "Вибачте за затримку" in it } }
        assertTrue(server.state.shop().companyOpinion(1001, 500002)!!.comments.any { "Вибачте" in it.message })
        assertTrue(allTexts(info).any { "Вибачте за затримку" in it })
    }

    /** Picks [title] in the row menu (⋮) of the review showing [text]. */
    private fun rowMenu(activity: Activity, text: String, title: String) {
        fun find(v: View): View? {
            if (v.id == R.id.llMainView && viewTexts(v).any { text in it }) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        var item: View = find(activity.window.decorView)!!
        while (item.parent !is androidx.recyclerview.widget.RecyclerView) item = item.parent as View
        pickMenu(item.findViewById(R.id.ivOther), title)
    }

    private fun clickRadio(activity: Activity, text: String) {
        fun find(v: View): View? {
            if (v is android.widget.RadioButton && text in v.text.toString()) return v
            if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i))?.let { return it }
            return null
        }
        waitUntil { find(activity.window.decorView) != null }
        (find(activity.window.decorView) ?: error("no radio '$text' in ${allTexts(activity)}")).performClick()
        waitUntil(500) { false }
    }

    /** A review is disputed with a reason and a comment; the server holds the dispute. */
    @Test
    fun reviewIsDisputed() {
        val opinions = openReviews()
        rowMenu(opinions, "Гарні тюльпани", "Оскаржити")
        val dispute = next(opinions)
        // the reason that needs a proof asks for a file and sends nothing without one
        clickRadio(dispute, "Покупець не отримував товар")
        dispute.findViewById<View>(R.id.saveButton).performClick()
        assertEquals("Завантажте файл", org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
        assertTrue(server.state.shop().companyOpinion(1001, 500002)!!.dispute == null)
        clickRadio(dispute, "Відгук від конкурента")
        dispute.findViewById<android.widget.TextView>(R.id.noteEditText).text = "Автор відгуку працює в іншому магазині"
        dispute.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { server.state.shop().companyOpinion(1001, 500002)!!.dispute != null }
        assertTrue(server.state.shop().companyOpinion(1001, 500002)!!.dispute?.reasonId == 4)
    }

    /** The buyer's issue is marked resolved with a way and a message; an empty message is refused first. */
    @Test
    fun buyersIssueIsResolved() {
        val opinions = openReviews()
        rowMenu(opinions, "Привезли не той колір", "Вирішити проблему")
        val resolve = next(opinions)
        clickRadio(resolve, "Кошти повернено")
        val note = resolve.findViewById<android.widget.EditText>(R.id.noteEditText)
        resolve.findViewById<View>(R.id.saveButton).performClick()
        waitUntil(1000) { false }
        assertTrue(note.error != null)
        assertTrue(!server.state.shop().companyOpinion(1001, 500003)!!.issueResolved)
        note.setText("Повернули кошти за букет")
        resolve.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { server.state.shop().companyOpinion(1001, 500003)!!.issueResolved }
        assertTrue(server.state.shop().companyOpinion(1001, 500003)!!.resolvingTitle == "Кошти повернено")
    }

    /**
     * Product reviews, started as the code implies (OpinionsActivity's product section): a reply is
     * saved and shown, and a complaint reaches the server.
     */
    @Test
    fun productReviewReplyAndComplaint() {
        val opinions = openReviews()
        (opinions as androidx.fragment.app.FragmentActivity).supportFragmentManager.beginTransaction()
            .replace(R.id.section_container_layout, com.zenrotia.ui.opinions.product.ProductOpinionsFragment.newInstance(false))
            .commitNow()
        shows(opinions, "Фікус здоровий")
        clickRow(opinions, "Фікус здоровий", R.id.llMainView)
        val info = next(opinions)
        shows(info, "Фікус здоровий")
        val input = info.findViewById<android.widget.TextView>(R.id.etMessage)
        input.text = "Дякуємо, раді що фікус сподобався!"
        info.findViewById<View>(R.id.sendButton).performClick()
        waitUntil { input.text.isEmpty() && allTexts(info).any { "раді що фікус" in it } }
        assertTrue(allTexts(info).any { "раді що фікус" in it })
        assertTrue(server.state.shop().productOpinion(1001, 600003)!!.comments.any { "фікус" in it.message })
        pickMenu(info.findViewById(R.id.ivOther), "Поскаржитися")
        val complain = next(info)
        complain.findViewById<android.widget.TextView>(R.id.noteEditText).text = "Відгук містить неправду про товар"
        complain.findViewById<View>(R.id.saveButton).performClick()
        waitUntil { server.state.shop().productOpinion(1001, 600003)!!.complaints.isNotEmpty() }
        assertTrue(server.state.shop().productOpinion(1001, 600003)!!.complaints.isNotEmpty())
    }

    // ---- grades ----

    /** The deep link /cms/grades opens the seller's level. */
    @Test
    fun gradesByDeepLink() {
        signedInMain(server)
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("https://my.seller.example/cms/grades"))
        val linked = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val grades = next(linked)
        shows(grades, "Середній рівень")
        assertTrue(allTexts(grades).any { "Середній рівень" in it })
    }

    // ---- settings ----

    private fun openSettings(): Activity {
        val main = openShop()
        tapNode(main, "Налаштування")
        val settings = next(main)
        shows(settings, "Сповіщення про нові замовлення")
        return settings
    }

    /** Switching off new-order notifications is stored by the server. */
    @Test
    fun acceptOrdersSwitchedOff() {
        val settings = openSettings()
        val before = server.state.company(1001)!!.ordersEnabled
        tapNode(settings, "Сповіщення про нові замовлення")
        waitUntil { server.state.company(1001)!!.ordersEnabled != before }
        assertTrue(server.state.company(1001)!!.ordersEnabled != before)
    }

    /** Settings → phone → new number verified by SMS code → the settings show it. */
    @Test
    fun verifiedPhoneIsChanged() {
        val settings = openSettings()
        tapNode(settings, "Телефон для зв'язку")
        waitUntil { shadowOf(settings).peekNextStartedActivity() != null }
        val request = shadowOf(settings).peekNextStartedActivity()
        val twoStep = next(settings)
        waitUntil(2000) { false }
        val phone = twoStep.findViewById<android.widget.EditText>(R.id.etPhone)
        "0671112299".forEach { phone.append(it.toString()) }
        twoStep.findViewById<View>(R.id.btnNext).performClick()
        waitUntil { twoStep.findViewById<View>(R.id.firstEditText) != null }
        val code = server.state.lastSmsCode!!
        listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText).forEachIndexed { i, id ->
            twoStep.findViewById<android.widget.TextView>(id).text = code[i].toString()
        }
        waitUntil { twoStep.isFinishing }
        val result = shadowOf(twoStep)
        shadowOf(settings).receiveResult(request, result.resultCode, result.resultIntent)
        shows(settings, "671112299")
        assertTrue(allTexts(settings).any { "671112299" in it })
    }

    /** Settings → delete account with the password: the server deletes the user and the app signs out. */
    @Test
    fun accountIsDeleted() {
        val settings = openSettings()
        tapNode(settings, "SettingsContent/PromButton")
        waitUntil(2000) { false }
        // Without a password the delete button is disabled.
        assertTrue(SemanticsProperties.Disabled in findNode(settings, "DeleteAccountContent/PromButton")!!.config)
        type(settings, 0, server.state.owner.password)
        tapNode(settings, "DeleteAccountContent/PromButton")
        tapNode(settings, "Видалити")
        waitUntil { server.state.shop().deletedUserIds.isNotEmpty() }
        val signIn = next(settings)
        assertTrue(server.state.shop().deletedUserIds.isNotEmpty())
        assertTrue(signIn is com.zenrotia.ui.account.signin.view.SignInActivity)
    }

    /** Deletion rule: a wrong password is refused; the account stays. */
    @Test
    fun wrongPasswordKeepsTheAccount() {
        val settings = openSettings()
        tapNode(settings, "SettingsContent/PromButton")
        waitUntil(2000) { false }
        type(settings, 0, "wrong-password")
        tapNode(settings, "DeleteAccountContent/PromButton")
        tapNode(settings, "Видалити")
        waitUntil(5000) { false }
        assertTrue(server.state.shop().deletedUserIds.isEmpty())
        assertTrue(allTexts(settings).any { "Невірний пароль" in it || "Неправильний пароль" in it })
    }

    // ---- manager and support ----

    /** Shop → personal manager shows the manager of the company. */
    @Test
    fun managerContacts() {
        val main = openShop()
        tapNode(main, "Персональний менеджер")
        val manager = next(main)
        shows(manager, "Олена Коваль")
        assertTrue(allTexts(manager).any { "Олена Коваль" in it })
    }

    /** Shop → Support → e-mail: a message with topic and text reaches the server. */
    @Test
    fun supportMessageIsSent() {
        val main = openShop()
        tapNode(main, "Підтримка")
        tapNode(main, "Електронна пошта")
        val form = next(main)
        waitUntil(3000) { false }
        form.findViewById<View>(R.id.etSubject).performClick()
        waitUntil(1000) { false }
        pickMenu("Замовлення")
        form.findViewById<View>(R.id.etSubjectDetails).performClick()
        waitUntil(1000) { false }
        pickMenu("Нові замовлення")
        form.findViewById<android.widget.TextView>(R.id.etText).text = "Не приходять сповіщення про нові замовлення"
        form.findViewById<View>(R.id.btnSend).performClick()
        waitUntil { server.state.shop().reports.isNotEmpty() }
        assertTrue(server.state.shop().reports.any { "сповіщення" in it.text })
    }
}
