/*
 * Robolectric tests that drive the orders screens from a signed-in main activity against the
 * shared stub backend, checking both what the screens show and what the stub's orders store
 * recorded. Each test starts from a reset stub state and ends by closing screens and stopping
 * Koin. The helpers chain screens together: ordersTab signs in and waits for the seeded list,
 * openDetails taps a row and builds the activity it started, and answer builds a child screen,
 * lets a lambda work in it and hands its result back by hand. Several tests stop the server
 * mid-flow to check the failure paths, then restart it on the same port.
 */
package com.zenrotia.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenrotia.R
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.allTexts
import com.zenrotia.testing.closeScreens
import com.zenrotia.testing.composeNodes
import com.zenrotia.testing.findNode
import com.zenrotia.testing.relayout
import com.zenrotia.testing.shows
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.typeInto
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
import org.robolectric.shadows.ShadowChoreographer
import stubserver.orders

/** Orders from the app's start: list, status, cancellation, details, create/copy, discount, note, client's orders. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class OrdersTest {
    private val server = StubBackend.server
    /**
     * A getter rather than a stored value, so every use asks server.state for its current orders
     * store.
     */
    private val store get() = server.state.orders()

    @Before
    fun setUp() {
        // Both the general state and the orders store are reset, so orders added or changed by an
        // earlier test (the paging orders, a copy, a cancellation) never reach the next one.
        server.state.reset(); store.reset()
        startContentProviders()
    }

    @After
    fun tearDown() {
        // The finally makes stopKoin run even when closing screens throws; a Koin context left
        // running would make starting the next test's context fail.
        try { closeScreens() } finally { stopKoin() }
    }

    /** Clicks the (View, not Compose) list row showing [text]. */
    private fun clickRow(a: Activity, text: String) {
        // A depth-first search in child order that skips any view not VISIBLE, along with its
        // subtree, and matches on containment, so a row titled with a longer text still matches.
        fun find(v: View): View? = when {
            v.visibility != View.VISIBLE -> null
            v is TextView && text in v.text.toString() -> v
            v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it)) }
            else -> null
        }
        // The list fills asynchronously, so the search is polled; on failure the message lists
        // every text on the screen.
        check(waitUntil { find(a.window.decorView) != null }) { "no '$text': ${allTexts(a)}" }
        // Walks up from the matched text, itself included, to the first clickable view; first
        // throws if no ancestor is clickable.
        generateSequence(find(a.window.decorView)) { it.parent as? View }.first { it.isClickable }.performClick()
        // A predicate that never holds makes waitUntil spend its whole 300 ms, giving the click's
        // effects time to settle.
        waitUntil(300) { false }
    }

    /** Starts what [from] started last, lets it answer, and hands its result back to [from]. */
    private fun answer(from: Activity, work: (Activity) -> Unit) {
        // Peeking leaves the started intent in place, and the value from this call is ignored, so
        // the next line reads the intent before startNext builds that activity.
        waitUntil { shadowOf(from).peekNextStartedActivity() != null }
        val started = shadowOf(from).peekNextStartedActivity()
        val other = startNext(from).get()
        work(other)
        assertTrue(waitUntil { other.isFinishing })
        // Robolectric does not pass results between activities built separately, so the caller
        // gets the child's result code and intent against the original request intent.
        shadowOf(from).receiveResult(started, shadowOf(other).resultCode, shadowOf(other).resultIntent)
        waitUntil(500) { false }
    }

    /**
     * The seeded order of "Шевченко" showing is taken as proof that the list has loaded.
     */
    private fun ordersTab(): Activity {
        val main = signedInMain(server)
        assertTrue(allTexts(main).toString(), shows(main, "Шевченко"))
        return main
    }

    /**
     * Tapping the client's name opens that order's details; "Замовлення" showing confirms the
     * screen rendered.
     */
    private fun openDetails(main: Activity, client: String): Activity {
        tapNode(main, client)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val details = startNext(main).get()
        assertTrue(allTexts(details).toString(), shows(details, "Замовлення"))
        return details
    }

    // ---- list ----

    @Test
    fun listFiltersByStatusTabSearchesAndPages() {
        // 15 older orders more than the seed, so the list (20 a page) has a second page.
        store.tx {
            // The orders are created 500 + i days back, so they are older than the seed and sort
            // last; Покупець14 (514 days) is the oldest and sits on page 2.
            ensure(1001)
            repeat(15) { i ->
                val cart = newCart(1001).also { c -> newItem(1001, 300002, 1.0)?.let { c.items += it } }
                newOrder(1001, cart).apply {
                    created = java.time.LocalDateTime.now().minusDays(500L + i); statusId = 3
                    firstName = "Покупець$i"; lastName = "Тестовий"; phone = "+38050000000$i"
                }
            }
        }
        val main = ordersTab()
        // Before any scrolling, the oldest added order must be absent, proving the first page
        // stops short of it.
        assertTrue(allTexts(main).none { it.contains("Покупець14") })
        fun SemanticsNode.hasOrder(): Boolean =
            config.getOrNull(SemanticsProperties.Text).orEmpty().any { it.text.startsWith("№ ") } || children.any { it.hasOrder() }
        // paging: scrolled to its last row, the list loads page 2 with the oldest orders
        assertTrue(allTexts(main).toString(), waitUntil(15_000) {
            // Each poll that does not yet find Покупець14 scrolls the list as far as it will go
            // and lays it out again, so reaching the last row triggers the next page.
            allTexts(main).any { it.contains("Покупець14") } || false.also {
                // Only a scrollable node with an order number ("№ …") inside it counts, so another
                // scrollable container on the screen is not scrolled.
                val list = composeNodes(main).lastOrNull { SemanticsActions.ScrollToIndex in it.config && it.hasOrder() }
                val scrollTo = list?.config?.get(SemanticsActions.ScrollToIndex)?.action // refuses an index past the end
                (100 downTo 0).firstOrNull { runCatching { scrollTo?.invoke(it) }.isSuccess }
                // A layout pass composes the rows the scroll brought into view, since no frames
                // are drawn on their own here.
                relayout(main)
            }
        })
        // status tab: only the cancelled orders
        tapNode(main, "tv_filter_name")
        tapNode(main, "Скасовані")
        assertTrue(allTexts(main).toString(), shows(main, "Кравчук"))
        // The status filter must hide both the seeded active order and all fifteen added ones.
        assertTrue(allTexts(main).toString(), allTexts(main).none { it.contains("Шевченко") || it.contains("Покупець") })
        // search: the stub filters by the buyer's name
        tapNode(main, "btn_search")
        typeInto(main, "OrdersListContent/PromTextField", "Ткаченко")
        // The list must drop "Кравчук" before "Ткаченко" is checked, so the assertion sees the
        // search result and not the old list.
        assertTrue(allTexts(main).toString(), waitUntil { allTexts(main).none { it.contains("Кравчук") } })
        assertTrue(allTexts(main).toString(), shows(main, "Ткаченко"))
        // retry: a search while the server is down fails; with it back, the snackbar's "Повторити" loads the search
        tapNode(main, "btn_arrow_back")
        tapNode(main, "tv_filter_name")
        tapNode(main, "Усі")
        tapNode(main, "btn_search")
        // The port is kept so the server comes back where the app already points.
        val port = server.port
        server.stop()
        // up records a successful restart, so the finally block starts the server only if the try
        // did not.
        var up = false
        // The list's error shimmer is an endless animation: frames only as the clock moves.
        ShadowChoreographer.setPaused(true)
        try {
            typeInto(main, "OrdersListContent/PromTextField", "Мороз")
            assertTrue(allTexts(main).toString(), shows(main, "Не вдалося завантажити замовлення", 15_000))
            // up is set only after start returns; if start throws, the finally block tries again.
            server.start(port).also { up = true }
            tapNode(main, "Повторити")
            assertTrue(allTexts(main).toString(), shows(main, "800104", 15_000) && shows(main, "800111"))
        } finally {
            if (!up) server.start(port)
        }
    }

    // ---- status ----

    @Test
    fun longTapOnARowChangesTheOrdersStatus() {
        val main = ordersTab()
        tapNode(main, "Шевченко", long = true)
        assertTrue(allTexts(main).toString(), shows(main, "Прийняте"))
        tapNode(main, "Прийняте")
        // The status change is checked in the stub store, where statusId 1 is what the test
        // expects for "Прийняте".
        assertTrue(waitUntil { store.order(1001, 800100)!!.statusId == 1L })
        // The row itself must show the new status afterwards.
        assertTrue(allTexts(main).toString(), shows(main, "Прийняте"))
    }

    // ---- cancellation ----

    @Test
    fun cancelFromDetailsWithAReason() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tapNode(details, "Змінити статус")
        assertTrue(allTexts(details).toString(), shows(details, "Скасоване"))
        tapNode(details, "Скасоване")
        // Choosing "Скасоване" opens a separate cancellation screen, started as its own activity.
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val cancel = startNext(details).get()
        assertTrue(allTexts(cancel).toString(), shows(cancel, "Товару немає в наявності"))
        // reason 4 wants a comment: with the comment emptied the confirm button is off; back to the list
        tapNode(cancel, "Покупця не влаштовує спосіб доставки")
        typeInto(cancel, "AddReasonCommentContent/PromTextField", "")
        // The text node is not itself clickable, so the walk goes up to the first ancestor with
        // OnClick and checks that it carries Disabled.
        assertTrue(generateSequence(findNode(cancel, "Підтвердити")) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled))
        // Nothing may reach the stub while confirming is blocked, so the order is still not in
        // status 4.
        assertTrue(store.order(1001, 800100)!!.statusId != 4L)
        (cancel as androidx.activity.ComponentActivity).onBackPressedDispatcher.onBackPressed()
        // Back returns to the reason list; the next reason needs no comment, so confirming works
        // at once.
        assertTrue(allTexts(cancel).toString(), shows(cancel, "Товару немає в наявності"))
        tapNode(cancel, "Товару немає в наявності")
        assertTrue(allTexts(cancel).toString(), shows(cancel, "Підтвердити"))
        tapNode(cancel, "Підтвердити")
        assertTrue(waitUntil { store.order(1001, 800100)!!.statusId == 4L })
        // The stub keeps the chosen reason's id; 2 is the one the test expects for "Товару немає в
        // наявності".
        assertEquals(2L, store.order(1001, 800100)!!.cancellationReasonId)
        assertTrue(waitUntil { cancel.isFinishing })
    }

    // ---- details ----

    @Test
    fun detailsShowClientCartTotalAndDelivery() {
        val main = ordersTab()
        val details = openDetails(main, "Ткаченко")
        // Texts are read once, after shows() has confirmed the details rendered, and are matched
        // by containment.
        val t = allTexts(details)
        assertTrue(t.toString(), t.any { it.contains("Ткаченко") })
        assertTrue(t.toString(), t.any { it.contains("Meest Express") })
        assertTrue(t.toString(), t.any { it.contains("Передзвонити після 18:00") })
    }

    // ---- create and copy ----

    @Test
    fun createAnOrderWithTwoProductsAClientAndPayment() {
        val main = ordersTab()
        tapNode(main, "btn_new_order")
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val create = startNext(main).get()
        assertTrue(allTexts(create).toString(), shows(create, "Створити замовлення"))
        tapNode(create, "Додати")
        // The product picker runs inside answer; clickRow selects two rows and buttonAddPositions
        // returns them to the create screen.
        answer(create) { picker ->
            clickRow(picker, "Букет з 25 червоних троянд")
            clickRow(picker, "Букет тюльпанів мікс")
            picker.findViewById<View>(R.id.buttonAddPositions).performClick()
        }
        // The section header counts the chosen products and the total sums their prices.
        assertTrue(allTexts(create).toString(), shows(create, "Товари в замовленні (2)"))
        assertTrue(allTexts(create).toString(), shows(create, "1 900 грн"))
        // no client yet: the create button stays off
        assertTrue(generateSequence(findNode(create, "Створити замовлення")) { it.parent }
            .first { SemanticsActions.OnClick in it.config }.config.contains(SemanticsProperties.Disabled))
        tapNode(create, "Клієнт")
        answer(create) { chooser ->
            assertTrue(allTexts(chooser).toString(), shows(chooser, "Олена Шевченко"))
            tapNode(chooser, "Олена Шевченко")
        }
        assertTrue(allTexts(create).toString(), shows(create, "+380671112233"))
        tapNode(create, "Спосіб оплати")
        answer(create) { payments -> clickRow(payments, "Готівкою") }
        assertTrue(allTexts(create).toString(), shows(create, "Готівкою"))
        // The count before saving lets the test wait for exactly one new order.
        val before = store.ordersOf(1001).size
        tapNode(create, "Створити замовлення")
        assertTrue(waitUntil { store.ordersOf(1001).size == before + 1 })
        // The saved order is read as the first entry of ordersOf.
        val saved = store.ordersOf(1001).first()
        // Sorted because only the set of products is being checked, not their order in the cart.
        assertEquals(listOf(300001L, 300002L), saved.cart.items.map { it.productId }.sorted())
        assertEquals("+380671112233", saved.phone)
        assertEquals(603L, saved.paymentOptionId)
        // The client id is looked up in the stub's client list by last name rather than written
        // out.
        assertEquals(store.clientsOf(1001).first { it.lastName == "Шевченко" }.id, saved.clientId)
        // the list shows it once reloaded, here by choosing the new orders' tab
        tapNode(main, "tv_filter_name")
        tapNode(main, "Нові")
        assertTrue(allTexts(main).toString(), shows(main, saved.id.toString()))
    }

    @Test
    fun copyAnOrderSavesANewOneWithItsProducts() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tapNode(details, "Дії")
        assertTrue(allTexts(details).toString(), shows(details, "Копіювати замовлення"))
        tapNode(details, "Копіювати замовлення")
        // Copying opens the create form inside the details screen, already filled with the order's
        // products.
        assertTrue(allTexts(details).toString(), shows(details, "Створити замовлення"))
        assertTrue(allTexts(details).toString(), shows(details, "Букет з 25 червоних троянд"))
        val before = store.ordersOf(1001).size
        tapNode(details, "Створити замовлення")
        assertTrue(waitUntil { store.ordersOf(1001).size == before + 1 })
        val copy = store.ordersOf(1001).first()
        // Not sorted here: the copy must keep the original's product order.
        assertEquals(listOf(300001L, 300007L), copy.cart.items.map { it.productId })
        assertEquals("+380671112233", copy.phone)
    }

    /** Runs [block] with the stub server down, the screens' endless animations drawn only as the clock moves, then brings the server back. */
    private fun whileServerDown(block: () -> Unit) {
        // Unlike the paging test, there is no flag here; the server is restarted unconditionally
        // once block returns or throws.
        val port = server.port
        server.stop()
        ShadowChoreographer.setPaused(true)
        try {
            block()
        } finally {
            server.start(port)
        }
    }

    // ---- discount ----

    @Test
    fun discountChangesTheTotal() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tapNode(details, "Знижка")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val discount = startNext(details).get()
        assertTrue(allTexts(discount).toString(), shows(discount, "Застосувати"))
        // the field takes its focus (after 300 ms) before the typing, as on a device
        waitUntil(500) { false }
        // 250 is typed into the discount field; the checks below expect the order's total to go
        // from 1250 to 1000.
        typeInto(discount, "inputDiscount", "250")
        // an apply that fails (server down) says so on the screen, which stays to apply again
        whileServerDown {
            // With the server down the apply fails; the screen must show the error and stay open.
            tapNode(discount, "btnApplyDiscount")
            assertTrue(allTexts(discount).toString(), shows(discount, "Щось пішло не так"))
        }
        tapNode(discount, "btnApplyDiscount")
        // After the restart the same screen applies again; the discount reaches the stub and 1250
        // − 250 gives the 1000 total.
        assertTrue(waitUntil { store.order(1001, 800100)!!.cart.discount == 250.0 })
        assertEquals(1000.0, store.order(1001, 800100)!!.cart.total(), 0.0)
    }

    @Test
    fun discountNotBelowTheSumIsRefused() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tapNode(details, "Знижка")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val discount = startNext(details).get()
        assertTrue(allTexts(discount).toString(), shows(discount, "Застосувати"))
        // the field takes its focus (after 300 ms) before the typing, as on a device
        waitUntil(500) { false }
        typeInto(discount, "inputDiscount", "5000")
        // A discount of 5000 is above the sum of 1250, so the screen shows 1249 and the apply
        // button is disabled.
        assertTrue(allTexts(discount).toString(), shows(discount, "1249"))
        var n: SemanticsNode? = findNode(discount, "btnApplyDiscount")
        // Walks up from the tagged node to the nearest ancestor with a click action, which is the
        // one that carries Disabled.
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue(n!!.config.contains(SemanticsProperties.Disabled))
        // a price above the order's sum gives a negative discount, refused too
        typeInto(discount, "DiscountView/PromTextField", "2000")
        // Here the price field is used instead: 1250 − 2000 = −750, a negative discount, so apply
        // stays disabled.
        assertTrue(allTexts(discount).toString(), shows(discount, "-750"))
        n = findNode(discount, "btnApplyDiscount")
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        assertTrue(n!!.config.contains(SemanticsProperties.Disabled))
        // Neither refused value reached the stub; the discount is still zero.
        assertEquals(0.0, store.order(1001, 800100)!!.cart.discount, 0.0)
    }

    // ---- note ----

    @Test
    fun noteIsSavedAndTheBuyersCommentShown() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        assertTrue(allTexts(details).toString(), shows(details, "Коментар клієнта"))
        tapNode(details, "Примітка")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val note = startNext(details).get()
        // past the 300-symbol limit: the field does not take the text, the hint says none are left
        typeInto(note, "OrderNoteContent/PromTextField", "а".repeat(301))
        assertTrue(allTexts(note).toString(), shows(note, "Залишилось символів: 0"))
        assertTrue(allTexts(note).none { it.length > 300 })
        typeInto(note, "OrderNoteContent/PromTextField", "Упакувати святково")
        // a save that fails (server down) leaves the screen able to save again once it is back
        whileServerDown {
            tapNode(note, "OrderNoteContent/PromButton")
            // Two seconds pass with no check, only to let the failed save finish before the server
            // returns.
            waitUntil(2_000) { false }
        }
        tapNode(note, "OrderNoteContent/PromButton")
        assertTrue(waitUntil { store.order(1001, 800100)!!.note == "Упакувати святково" })
        // The wait result is not asserted; the note is already checked in the stub.
        waitUntil { note.isFinishing }
        tapNode(details, "Коментар клієнта")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val comment = startNext(details).get()
        // The buyer's comment is on a screen of its own, opened from the details by tapping
        // "Коментар клієнта".
        assertTrue(allTexts(comment).toString(), shows(comment, "листівку"))
    }

    // ---- client's orders ----

    @Test
    fun clientsOrdersFromTheDetailsShowOnlyThatClient() {
        val main = ordersTab()
        val details = openDetails(main, "Шевченко")
        tapNode(details, "Шевченко Олена Петрівна")
        waitUntil { shadowOf(details).peekNextStartedActivity() != null }
        val client = startNext(details).get()
        assertTrue(allTexts(client).toString(), shows(client, "Усі замовлення"))
        tapNode(client, "Усі замовлення")
        waitUntil { shadowOf(client).peekNextStartedActivity() != null }
        val orders = startNext(client).get()
        // The exact class is checked, so the client's orders open in their own list screen and not
        // the main list.
        assertEquals(ua.midanor.b2b.feature_orders_kmm.client_orders_list.ClientOrdersActivity::class.java, orders.javaClass)
        assertTrue(allTexts(orders).toString(), shows(orders, "800100"))
        assertTrue(allTexts(orders).toString(), shows(orders, "800107"))
        // Orders of other clients (800101, Ткаченко) must not appear, while this client's 800100
        // and 800107 do.
        assertTrue(allTexts(orders).toString(), allTexts(orders).none { it.contains("800101") || it.contains("Ткаченко") })
    }
}
