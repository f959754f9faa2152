package com.zenrotia.jobs

import android.app.Activity
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.closeScreens
import com.zenrotia.testing.allTexts
import com.zenrotia.testing.shows
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.typeInto
import com.zenrotia.testing.waitUntil
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.put
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import stubserver.chats
import stubserver.orders
import com.zenrotia.ui.account.signin.view.SignInActivity
import ua.midanor.b2b.feature_orders_kmm.details.OrderDetailsActivity
import com.zenrotia.ui.goods.product.ProductDetailsActivity
import ua.midanor.b2b.feature.clients.NewClientsActivity
import ua.midanor.b2c.feature.chat.analytics.model.ChatPageEventSource
import ua.midanor.b2c.feature.chat.room.RoomActivity
import ua.midanor.b2c.feature.chat.room.RoomLauncher
import ua.midanor.b2c.feature.chat.room.presentation.mvi.RoomPayload

/** A chat started from an order, and acting from the chat, from the app's start. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(qualifiers = "h2000dp")
class ChatOrderTest {
    private val server = StubBackend.server
    private val chats get() = server.state.chats()

    @Before
    fun setUp() {
        server.state.reset(); server.state.orders().reset(); chats.reset(); startContentProviders()
        // The host's network: Robolectric's active network has no capabilities, the device's has the internet.
        val cm = org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.net.ConnectivityManager::class.java)!!
        val caps = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
    }

    @After
    fun tearDown() {
        // The room's shimmer animates for ever: close what the test opened, and let frames run with the clock again.
        closeScreens()
        ShadowChoreographer.setPaused(false)
        stopKoin()
    }

    /**
     * Starts the activity [from] started last. The room's loading shimmer is an endless animation, which Robolectric
     * would run frame after frame without end: frames wait for the clock (waitUntil moves it).
     */
    private fun next(from: Activity): Activity {
        assertTrue(allTexts(from).toString(), waitUntil(15_000) { shadowOf(from).peekNextStartedActivity() != null })
        ShadowChoreographer.setPaused(true)
        return startNext(from).get()
    }

    /**
     * Waits for the app's chat connection of this sign-in: a room sends its first requests once, and the connection
     * drops what is sent before it is up (on a phone it is up long before a room is opened).
     */
    private fun chatConnected() = assertTrue(waitUntil(15_000) {
        server.chat.clients.any { server.state.session(it.session.token) != null }
    })

    /** The room list's tap is not the subject here: the room opens by the intent the app's RoomLauncher builds. */
    private fun openRoom(main: Activity, roomId: String): Activity {
        val intent = RoomLauncher().createIntent(main, RoomPayload.WithId(roomId, ChatPageEventSource.NOTIFICATIONS_CENTER))
        ShadowChoreographer.setPaused(true)
        return Robolectric.buildActivity(RoomActivity::class.java, intent).setup().get()
    }

    /** Order → "Дії" → "Написати в чат" opens the buyer's room with the order card; the first message sends it. */
    @Test
    fun startChatFromOrder() {
        val main = signedInMain(server)
        assertTrue(allTexts(main).toString(), shows(main, "Шевченко"))
        tapNode(main, "Шевченко")
        val details = next(main)
        assertTrue(allTexts(details).toString(), shows(details, "Замовлення"))
        chatConnected()
        tapNode(details, "Дії")
        tapNode(details, "Написати в чат")
        val room = next(details)
        assertTrue(room is RoomActivity)
        assertTrue(allTexts(room).toString(), shows(room, "Замовлення №800100", 15_000))
        typeInto(room, "messageInput", "Щодо вашого замовлення")
        tapNode(room, "sendMessageButton")
        val stored = chats.rooms.first { it.id == "501" }
        assertTrue(allTexts(room).toString(), waitUntil(15_000) { stored.messages.any { it.body == "Щодо вашого замовлення" } })
        val ctx = stored.messages.last { it.type == "context" }
        assertEquals("order", ctx.context!!["context_item_type"]!!.jsonPrimitive.content)
        assertEquals("800100", ctx.context!!["context_item_id"]!!.jsonPrimitive.content)
        assertTrue(allTexts(room).toString(), shows(room, "Щодо вашого замовлення"))
    }

    /**
     * In a room where the buyer sent a product, its card opens the product; "Створити замовлення" opens a new order
     * for that buyer; the room's menu opens the buyer.
     */
    @Test
    fun makeOrderFromChat() {
        val room501 = chats.rooms.first { it.id == "501" }
        chats.add(room501, room501.buyer.userId, "buyer", "context", null, context = buildJsonObject {
            put("context_item_type", "product"); put("context_item_id", "300004")
            put("context_description", "Фікус Бенджаміна"); put("context_item_price", "420"); put("context_item_currency", "UAH")
        })
        val main = signedInMain(server)
        chatConnected()
        val room = openRoom(main, "501")
        assertTrue(allTexts(room).toString(), shows(room, "Створити замовлення", 15_000))
        // A tap on the product's card opens the product.
        tapNode(room, "productContextItem")
        val product = next(room)
        assertTrue(product is ProductDetailsActivity && product.intent.getLongExtra(ProductDetailsActivity.KEY_PRODUCT_ID, 0) == 300004L)
        assertTrue(allTexts(product).toString(), shows(product, "Фікус Бенджаміна", 15_000))
        tapNode(room, "Створити замовлення")
        val order = next(room)
        assertTrue(order is OrderDetailsActivity)
        assertTrue(allTexts(order).toString(), shows(order, "Шевченко", 15_000))
        assertTrue(allTexts(order).toString(), shows(order, "Фікус Бенджаміна"))
        // The room's menu opens the buyer's client card.
        tapNode(room, "showActionsButton")
        tapNode(room, "actionUserInfo")
        val buyer = next(room)
        assertTrue(buyer is NewClientsActivity)
        assertTrue(allTexts(buyer).toString(), shows(buyer, "Шевченко", 15_000))
    }

    /** When the chat server no longer takes the session, the room sends the seller to sign in. */
    @Test
    fun chatAsksToSignInAgain() {
        val main = signedInMain(server)
        chatConnected()
        server.state.sessions.keys.toList().forEach { server.state.revokeToken(it) }
        val room = openRoom(main, "501")
        assertTrue(waitUntil(15_000) {
            shadowOf(room).peekNextStartedActivity()?.component?.className == SignInActivity::class.java.name
        })
    }
}
