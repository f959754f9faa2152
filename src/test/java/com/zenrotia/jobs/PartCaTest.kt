package com.zenrotia.jobs

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.viewTexts
import com.zenrotia.testing.waitUntil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.orders

/** Part C jobs C2–C7 and C14 from the app's start: status, cancellation, details, copy, discount, note, client's orders. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class PartCaTest {
    private val server = StubBackend.server
    private val store get() = server.state.orders()

    @Before
    fun setUp() {
        server.state.reset(); store.reset()
        startContentProviders()
    }

    @After
    fun tearDown() = stopKoin()

    // ---- helpers: the activity's window and shown dialogs, Compose nodes found by text or test tag ----

    private fun roots(a: Activity): List<View> =
        listOf(a.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

    private fun texts(a: Activity): List<String> = roots(a).flatMap(::viewTexts)

    private fun nodes(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
        fun walk(v: View) {
            if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(a).reversed().forEach(::walk) // dialogs first
        return out
    }

    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } + listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text))
            .joinToString(" ")

    private fun find(a: Activity, key: String): SemanticsNode? =
        nodes(a).firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == key } ?: nodes(a).firstOrNull { it.label() == key }
            ?: nodes(a).firstOrNull { it.label().contains(key) }

    /** Taps (or long-taps) the node showing [key] (text or test tag), or the nearest clickable around it. */
    private fun tap(a: Activity, key: String, long: Boolean = false) {
        val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
        var n: SemanticsNode? = find(a, key) ?: error("no '$key' on screen: ${texts(a)}")
        val start = n!!
        while (n != null && n.config.getOrNull(action) == null) n = n.parent
        if (n == null) {
            fun down(x: SemanticsNode): SemanticsNode? = if (x.config.getOrNull(action) != null) x else x.children.firstNotNullOfOrNull(::down)
            n = down(start) ?: error("'$key' is not clickable")
        }
        n.config[action].action!!.invoke()
        waitUntil(500) { false }
    }

    /** Types [value] into the text field tagged or labelled [key]. */
    private fun type(a: Activity, key: String, value: String) {
        var n: SemanticsNode? = find(a, key) ?: nodes(a).firstOrNull { it.config.getOrNull(SemanticsActions.SetText) != null }
            ?: error("no field '$key': ${texts(a)}")
        val start = n!!
        while (n != null && n.config.getOrNull(SemanticsActions.SetText) == null) n = n.parent
        if (n == null) {
            fun down(x: SemanticsNode): SemanticsNode? = if (x.config.getOrNull(SemanticsActions.SetText) != null) x else x.children.firstNotNullOfOrNull(::down)
            n = down(start) ?: error("'$key' is not a text field")
        }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
        waitUntil(300) { false }
    }

    /**
     * Robolectric draws no frames, and lazy lists compose new rows only when measured: each check asks the Compose
     * views for a new layout and nudges the lists by a pixel.
     */
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    private fun relayout(a: Activity) {
        fun walk(v: View) {
            if (v is ViewRootForTest) { v.view.requestLayout(); v.measureAndLayoutForTest() }
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(a).forEach(::walk)
        nodes(a).filter { it.config.contains(SemanticsProperties.IndexForKey) }.forEach { n ->
            n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { scroll -> scroll(0f, 1f); scroll(0f, -1f) }
        }
    }

    private fun shows(a: Activity, text: String, timeoutMs: Long = 10_000) =
        waitUntil(timeoutMs) { texts(a).any { it.contains(text) } || false.also { relayout(a) } }

    private fun listShows(main: Activity, text: String) = shows(main, text)

    private fun ordersTab(): Activity {
        val main = signedInMain(server)
        assertTrue(texts(main).toString(), listShows(main, "Шевченко"))
        return main
    }

    private fun openDetails(main: Activity, client: String): Activity {
        tap(main, client)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val details = startNext(main).get()
        assertTrue(texts(details).toString(), shows(details, "Замовлення"))
        return details
    }

    // ---- C2 ----

    @Test
    fun c2_longTapOnARowChangesTheOrdersStatus() {
        val main = ordersTab()
        tap(main, "Шевченко", long = true)
        assertTrue(texts(main).toString(), shows(main, "Прийняте"))
        tap(main, "Прийняте")
        assertTrue(waitUntil { store.order(1001, 800100)!!.statusId == 1L })
        assertTrue(texts(main).toString(), listShows(main, "Прийняте"))
    }

    // ---- C3 ----

    @Test
    fun c3_cancelFromDetailsWithAReason() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tap(details, "Змінити статус")
        assertTrue(texts(details).toString(), shows(details, "Скасоване"))
        tap(details, "Скасоване")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val cancel = startNext(details).get()
        assertTrue(texts(cancel).toString(), shows(cancel, "Товару немає в наявності"))
        tap(cancel, "Товару немає в наявності")
        assertTrue(texts(cancel).toString(), shows(cancel, "Підтвердити"))
        tap(cancel, "Підтвердити")
        assertTrue(waitUntil { store.order(1001, 800100)!!.statusId == 4L })
        assertEquals(2L, store.order(1001, 800100)!!.cancellationReasonId)
        assertTrue(waitUntil { cancel.isFinishing })
    }

    // ---- C4 ----

    @Test
    fun c4_detailsShowClientCartTotalAndDelivery() {
        val main = ordersTab()
        val details = openDetails(main, "Ткаченко")
        val t = texts(details)
        assertTrue(t.toString(), t.any { it.contains("Ткаченко") })
        assertTrue(t.toString(), t.any { it.contains("Meest Express") })
        assertTrue(t.toString(), t.any { it.contains("Передзвонити після 18:00") })
    }

    // ---- C5 ----

    @Test
    fun c5_copyAnOrderSavesANewOneWithItsProducts() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tap(details, "Дії")
        assertTrue(texts(details).toString(), shows(details, "Копіювати замовлення"))
        tap(details, "Копіювати замовлення")
        assertTrue(texts(details).toString(), shows(details, "Створити замовлення"))
        assertTrue(texts(details).toString(), shows(details, "Букет з 25 червоних троянд"))
        val before = store.ordersOf(1001).size
        tap(details, "Створити замовлення")
        assertTrue(waitUntil { store.ordersOf(1001).size == before + 1 })
        val copy = store.ordersOf(1001).first()
        assertEquals(listOf(300001L, 300007L), copy.cart.items.map { it.productId })
        assertEquals("+380671112233", copy.phone)
    }

    // ---- C6 ----

    @Test
    fun c6_discountChangesTheTotal() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tap(details, "Знижка")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val discount = startNext(details).get()
        assertTrue(texts(discount).toString(), shows(discount, "Застосувати"))
        type(discount, "inputDiscount", "250")
        tap(discount, "btnApplyDiscount")
        assertTrue(waitUntil { store.order(1001, 800100)!!.cart.discount == 250.0 })
        assertEquals(1000.0, store.order(1001, 800100)!!.cart.total(), 0.0)
    }

    @Test
    fun c6_discountNotBelowTheSumIsRefused() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tap(details, "Знижка")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val discount = startNext(details).get()
        assertTrue(texts(discount).toString(), shows(discount, "Застосувати"))
        type(discount, "inputDiscount", "5000")
        assertTrue(texts(discount).toString(), shows(discount, "1249"))
        var n: SemanticsNode? = find(discount, "btnApplyDiscount")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue(n!!.config.contains(SemanticsProperties.Disabled))
        assertEquals(0.0, store.order(1001, 800100)!!.cart.discount, 0.0)
    }

    // ---- C7 ----

    @Test
    fun c7_noteIsSavedAndTheBuyersCommentShown() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        assertTrue(texts(details).toString(), shows(details, "Коментар клієнта"))
        tap(details, "Примітка")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val note = startNext(details).get()
        type(note, "OrderNoteContent/PromTextField", "Упакувати святково")
        tap(note, "OrderNoteContent/PromButton")
        assertTrue(waitUntil { store.order(1001, 800100)!!.note == "Упакувати святково" })
        waitUntil { note.isFinishing }
        tap(details, "Коментар клієнта")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val comment = startNext(details).get()
        assertTrue(texts(comment).toString(), shows(comment, "листівку"))
    }

    // ---- C14 ----

    @Test
    fun c14_clientsOrdersFromTheDetailsShowOnlyThatClient() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tap(details, "Шевченко Олена Петрівна")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val client = startNext(details).get()
        assertTrue(texts(client).toString(), shows(client, "Усі замовлення"))
        tap(client, "Усі замовлення")
        waitUntil { shadowOf(client).peekNextStartedActivity() != null }
        val orders = startNext(client).get()
        assertEquals(ua.midanor.b2b.feature_orders_kmm.client_orders_list.ClientOrdersActivity::class.java, orders.javaClass)
        assertTrue(texts(orders).toString(), shows(orders, "800100"))
        assertTrue(texts(orders).toString(), shows(orders, "800107"))
        assertTrue(texts(orders).toString(), texts(orders).none { it.contains("800101") || it.contains("Ткаченко") })
    }
}
