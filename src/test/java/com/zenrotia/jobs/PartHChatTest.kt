package com.zenrotia.jobs

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenrotia.R
import com.zenrotia.testing.*
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.Assert.assertTrue
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import com.google.android.material.bottomnavigation.BottomNavigationView
import stubserver.chats

@RunWith(RobolectricTestRunner::class)
class PartHChatTest {
    private val server = StubBackend.server
    @Before fun setUp() {
        server.state.reset(); server.state.chats().reset(); startContentProviders()
        // The host's network: Robolectric's active network has no capabilities, the device's has the internet.
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        org.robolectric.Shadows.shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        org.robolectric.Shadows.shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)

    }
    @After fun tearDown() = stopKoin()

    private fun roots(v: View, out: MutableList<ViewRootForTest> = mutableListOf()): List<ViewRootForTest> {
        if (v is ViewRootForTest) out += v
        if (v is ViewGroup) for (i in 0 until v.childCount) roots(v.getChildAt(i), out)
        return out
    }
    @OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
    /** Lays out Compose roots (Robolectric draws no frames, and nested ComposeViews lay out on draw). */
    private fun texts(a: Activity): List<String> {
        roots(a.window.decorView).forEach { it.measureAndLayoutForTest() }
        roots(a.window.decorView).forEach { it.measureAndLayoutForTest() }
        return screenTexts(a)
    }
    private fun nodes(a: Activity): List<SemanticsNode> {
        val out = mutableListOf<SemanticsNode>()
        fun walk(n: SemanticsNode) { out += n; n.children.forEach(::walk) }
        roots(a.window.decorView).forEach { walk(it.semanticsOwner.unmergedRootSemanticsNode) }
        return out
    }
    private fun SemanticsNode.label(): String =
        (config.getOrNull(SemanticsProperties.Text)?.joinToString { it.text } ?: "") +
            (config.getOrNull(SemanticsProperties.ContentDescription)?.joinToString() ?: "") +
            (config.getOrNull(SemanticsProperties.TestTag) ?: "")
    private fun click(a: Activity, text: String) {
        texts(a)
        var n: SemanticsNode? = nodes(a).first { it.label().contains(text) }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
    }
    private fun type(a: Activity, tag: String, text: String) {
        texts(a)
        val n = nodes(a).first { it.config.getOrNull(SemanticsProperties.TestTag) == tag && it.config.getOrNull(SemanticsActions.SetText) != null }
        n.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
    }

    private fun chats(): com.zenrotia.ui.main.MainActivity {
        val main = signedInMain(server)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.notificationsCenterFragment
        waitUntil(15_000) { "Олена Шевченко" in texts(main) }
        return main
    }

    /** H1: the chats tab lists the active rooms; the archived one is not listed. */
    @Test fun h1ListRooms() {
        val t = texts(chats())
        assertTrue(t.toString(), "Марія Ткаченко" in t && "Андрій Бондаренко" in t && "Тарас Коваленко" !in t)
    }

    /** H5: "В архів" on a room archives it on the chat server and takes it off the list. */
    @Test fun h5ArchiveRoomFromList() {
        val main = chats()
        texts(main)
        val row = nodes(main).first { it.label() == "Андрій Бондаренко" }.parent!!
        var n: SemanticsNode? = nodes(main).first { it.label() == "В архів" && generateSequence(it) { p -> p.parent }.any { p -> p.id == row.id } }
        while (n != null && n.config.getOrNull(SemanticsActions.OnClick) == null) n = n.parent
        n!!.config[SemanticsActions.OnClick].action!!.invoke()
        assertTrue(waitUntil(15_000) { server.state.chats().rooms.first { it.id == "504" }.status == "archived" })
        assertTrue(waitUntil(5_000) { "Андрій Бондаренко" !in texts(main) })
    }
}
