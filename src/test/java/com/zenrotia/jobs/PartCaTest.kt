package com.zenrotia.jobs

import android.app.Activity
import android.view.View
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.zenrotia.testing.StubBackend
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

/** Part C jobs from the app's start (C3: cancel an order with a reason). */
@RunWith(RobolectricTestRunner::class)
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

    /**
     * Robolectric draws no frames, and lazy lists compose new rows only when measured: each check asks the Compose
     * views for a new layout and nudges the lists by a pixel.
     */
    private fun relayout(a: Activity) {
        fun walk(v: View) {
            if (v is ViewRootForTest) v.view.requestLayout()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        roots(a).forEach(::walk)
        nodes(a).filter { it.config.contains(SemanticsProperties.IndexForKey) }.forEach { n ->
            n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { scroll -> scroll(0f, 1f); scroll(0f, -1f) }
        }
    }

    private fun shows(a: Activity, text: String, timeoutMs: Long = 10_000) =
        waitUntil(timeoutMs) { texts(a).any { it.contains(text) } || false.also { relayout(a) } }

    private fun ordersTab(): Activity {
        val main = signedInMain(server)
        assertTrue(texts(main).toString(), shows(main, "Шевченко"))
        return main
    }

    private fun openDetails(main: Activity, client: String): Activity {
        tap(main, client)
        waitUntil { shadowOf(main).peekNextStartedActivity() != null }
        val details = startNext(main).get()
        assertTrue(texts(details).toString(), shows(details, "Замовлення"))
        return details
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
}
