package com.zenrotia.jobs

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.core.content.IntentCompat
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.zenrotia.R
import com.zenrotia.testing.*
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import ua.midanor.b2c.gallery.presentation.GalleryPayload
import stubserver.buyerSays
import stubserver.chats
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class ChatTest {
    private val server = StubBackend.server
    @Before fun setUp() {
        server.state.reset(); server.state.chats().reset(); startContentProviders()
        // The host's network: Robolectric's active network has no capabilities, the device's has the internet.
        val cm = RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // Frames only as the clock moves: the room's loading shimmer (an infinite transition) keeps idle() busy.
        ShadowChoreographer.setPaused(true)
    }

    @After fun tearDown() { closeScreens(); stopKoin() }

    private fun chats(): com.zenrotia.ui.main.MainActivity {
        val main = signedInMain(server)
        main.findViewById<BottomNavigationView>(R.id.bottomNavigation)!!.selectedItemId = R.id.notificationsCenterFragment
        shows(main, "Олена Шевченко", 15_000)
        return main
    }

    /** The controller of the activity [started] last. */
    private lateinit var controller: ActivityController<out Activity>

    /** The activity [from] started last whose class name ends with [name], started as the host would. */
    private fun started(from: Activity, name: String): Activity {
        var intent: Intent? = null
        check(waitUntil { intent = intent ?: shadowOf(from).nextStartedActivity?.takeIf { it.component?.className?.endsWith(name) == true }; intent != null }) { "$name not started" }
        controller = Robolectric.buildActivity(Class.forName(intent!!.component!!.className).asSubclass(Activity::class.java), intent).setup()
        return controller.get()
    }

    /** The room the tap on [name] in the chats list opens. */
    private fun openRoom(main: Activity, name: String): Activity {
        tapNode(main, name)
        return started(main, ".RoomActivity")
    }

    private fun SemanticsNode.all(): List<SemanticsNode> = listOf(this) + children.flatMap { it.all() }

    /**
     * Presses and holds the bubble of the message showing [text] (its long press is a gesture, no semantics action),
     * on the bubble's time: the message text takes taps for its links.
     */
    private fun holdMessage(activity: Activity, text: String) {
        check(waitUntil { findNode(activity, text) != null || false.also { relayout(activity) } }) { "no '$text': ${allTexts(activity)}" }
        waitUntil(2_000) { false }
        val time = generateSequence(findNode(activity, text)!!) { it.parent }
            .firstNotNullOf { up -> up.all().firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == "messageTime" } }
        val at = time.boundsInRoot.center
        val view = generateSequence(listOf<View>(activity.window.decorView)) { vs -> vs.flatMap { v -> (v as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null } }
            .flatten().first { it is ViewRootForTest }
        val down = SystemClock.uptimeMillis()
        fun touch(action: Int) = view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, at.x, at.y, 0))
        touch(MotionEvent.ACTION_DOWN)
        val end = System.currentTimeMillis() + 1_500
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(30)
            touch(MotionEvent.ACTION_MOVE)
        }
        touch(MotionEvent.ACTION_UP)
    }

    /** Taps the item showing [text] in a shown popup (a dropdown menu is a window of its own, not the activity's). */
    private fun tapInPopup(text: String) {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        fun item(): SemanticsNode? {
            val nodes = mutableListOf<SemanticsNode>()
            fun node(n: SemanticsNode) { nodes += n; n.children.forEach(::node) }
            fun walk(v: View) {
                if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
                if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
            }
            (global.getDeclaredField("mViews").apply { isAccessible = true }.get(instance) as List<*>).toList().forEach { walk(it as View) }
            return nodes.firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
                ?.let { hit -> generateSequence(hit) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
        }
        check(waitUntil { item() != null }) { "no popup item '$text'" }
        item()!!.config[SemanticsActions.OnClick].action!!.invoke()
        waitUntil(300) { false }
    }

    /**
     * The chats tab lists the active rooms (the archived one is not listed); a buyer's message marks its room
     * unread; an archive undone inside its countdown never reaches the server.
     */
    @Test fun listRooms() {
        val main = chats()
        val t = allTexts(main)
        assertTrue(t.toString(), "Марія Ткаченко" in t && "Андрій Бондаренко" in t && "Тарас Коваленко" !in t)
        // The buyer writes while the seller is on the list: the room's row shows the message and one unread.
        server.chat.buyerSays("502", "Можна забрати самовивозом?")
        fun row() = findNode(main, "Марія Ткаченко")?.parent?.all().orEmpty().flatMap { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } }
        assertTrue(row().toString(), waitUntil(15_000) { row().containsAll(listOf("Можна забрати самовивозом?", "1")) || false.also { relayout(main) } })
        // Archived from its row, then "Скасувати" inside the countdown: the server never gets it and the row is back.
        archiveFromList(main, "Андрій Бондаренко")
        assertTrue(shows(main, "Чат переміщено в архів"))
        tapNode(main, "Скасувати")
        waitUntil(7_000) { false }
        assertTrue(server.state.chats().rooms.first { it.id == "504" }.status == "active")
        assertTrue(allTexts(main).toString(), shows(main, "Андрій Бондаренко"))
    }

    /** Taps the "В архів" icon of the row of [name] in the chats list. */
    private fun archiveFromList(main: Activity, name: String) {
        val row = findNode(main, name)!!.parent!!
        val archive = row.all().first { it.config.getOrNull(SemanticsProperties.ContentDescription)?.contains("В архів") == true }
        generateSequence(archive) { it.parent }.first { SemanticsActions.OnClick in it.config }.config[SemanticsActions.OnClick].action!!.invoke()
    }

    /**
     * A room opens from the list with its history; the seller's text is stored by the chat server and shown,
     * an edit of it changes it there, the buyer's reply shows up, and the buyer's messages are marked read.
     */
    @Test fun chatWithBuyer() {
        val room = openRoom(chats(), "Олена Шевченко")
        val chat = server.state.chats().rooms.first { it.id == "501" }
        assertTrue(allTexts(room).toString(), shows(room, "А який у нього розмір горщика?", 15_000))
        typeInto(room, "messageInput", "Горщик 17 см")
        tapNode(room, "sendMessageButton")
        assertTrue(waitUntil(15_000) { chat.messages.any { it.body == "Горщик 17 см" && it.role == "company" } })
        assertTrue(allTexts(room).toString(), shows(room, "Горщик 17 см"))
        // Edit: hold the message, "Редагувати" in its menu, new text, send.
        holdMessage(room, "Горщик 17 см")
        tapInPopup("Редагувати")
        typeInto(room, "messageInput", "Горщик 17 см, діаметр 19")
        tapNode(room, "sendMessageButton")
        assertTrue(waitUntil(15_000) { chat.messages.any { it.body == "Горщик 17 см, діаметр 19" && it.dateEdited != null } })
        assertTrue(allTexts(room).toString(), shows(room, "змінено"))
        val reply = server.chat.buyerSays("501", "Дякую, беру")
        assertTrue(allTexts(room).toString(), shows(room, "Дякую, беру", 15_000))
        assertTrue("read ${chat.companyLastRead}", waitUntil(10_000) { chat.companyLastRead >= reply })
    }

    /** A photo picked in the room (image picker) is uploaded to Komora, sent and shown; a tap opens the gallery. */
    @Test fun sendAndViewImage() {
        val room = openRoom(chats(), "Олена Шевченко")
        val chat = server.state.chats().rooms.first { it.id == "501" }
        assertTrue(shows(room, "А який у нього розмір горщика?", 15_000))
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES)
        tapNode(room, "selectImageButton")
        tapNode(room, "openGalleryActionButton")
        // The system photo picker hands back the picked file.
        val request = shadowOf(room).nextStartedActivityForResult
        val file = File(room.cacheDir, "photo.png").apply { writeBytes(PNG) }
        shadowOf(room).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(chat.messages.map { "${it.type} ${it.context}" }.toString(), waitUntil(15_000) {
            val uid = server.state.chats().files.keys.firstOrNull()
            uid != null && chat.messages.any { it.type == "context" && it.context?.get("context_item_uid")?.toString()?.contains(uid) == true }
        })
        // The image's bubble shows it sent (the server's copy, which opens in the gallery).
        fun sent() = findNode(room, "mediaMessageImage")?.let { image -> generateSequence(image) { it.parent }.firstOrNull { SemanticsActions.OnClick in it.config } }
            ?.all()?.any { it.config.getOrNull(SemanticsProperties.TestTag) == "messageStatus" } == true
        assertTrue(allTexts(room).toString(), waitUntil { sent() || false.also { relayout(room) } })
        tapNode(room, "mediaMessageImage")
        val gallery = started(room, ".GalleryActivity")
        val payload = IntentCompat.getParcelableExtra(gallery.intent, GalleryPayload::class.java.name, GalleryPayload::class.java)
        assertTrue(payload.toString(), !gallery.isFinishing && payload.toString().contains("/file/" + server.state.chats().files.keys.first()))
    }

    /**
     * In a room, a spam report is sent and the room archived, each with its snackbar (the archive picked after the
     * screen turned with the actions sheet open); "В архів" on a room of the list archives it on the chat server,
     * takes it off the list and into the list's archive.
     */
    @Test fun archiveRoomFromList() {
        val main = chats()
        // In a room: the spam report's snackbar shows and hides, and archiving the room then shows its own.
        val room = openRoom(main, "Олена Шевченко")
        tapNode(room, "showActionsButton")
        tapNode(room, "actionReportSpamChatButton")
        assertTrue(shows(room, "Скаргу надіслано"))
        assertTrue(waitUntil { server.state.chats().rooms.first { it.id == "501" }.reportedSpam })
        assertTrue(waitUntil(6_000) { allTexts(room).none { "Скаргу надіслано" in it } })
        tapNode(room, "showActionsButton")
        // The screen turns: its state is saved, the activity destroyed and a new one restored from that state.
        val saved = android.os.Bundle()
        controller.saveInstanceState(saved).pause().stop().destroy()
        val turned = Robolectric.buildActivity(room.javaClass, room.intent).setup(saved).get()
        tapNode(turned, "actionArchiveChat")
        assertTrue(waitUntil { server.state.chats().rooms.first { it.id == "501" }.status == "archived" })
        assertTrue(allTexts(turned).toString(), shows(turned, "Чат переміщено в архів"))
        // From the list, without undo: archived once the countdown ends.
        archiveFromList(main, "Андрій Бондаренко")
        assertTrue(waitUntil(15_000) { server.state.chats().rooms.first { it.id == "504" }.status == "archived" })
        assertTrue(waitUntil(5_000) { "Андрій Бондаренко" !in allTexts(main).also { relayout(main) } })
        // The list's archive filter lists it, with the room archived before.
        tapNode(main, "btnChangeChatsSorting")
        tapNode(main, "Архів")
        tapNode(main, "Показати чати")
        assertTrue(allTexts(main).toString(), shows(main, "Андрій Бондаренко", 15_000) && shows(main, "Тарас Коваленко"))
    }

    private companion object {
        /** A 1x1 PNG. */
        val PNG: ByteArray = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==", 0
        )
    }
}
