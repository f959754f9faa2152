package com.zenrotia

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README), not a test: starts the stub backend, then the app from its launcher
 * (SplashActivity) under Robolectric, follows the screens it opens, prints the texts of the screen it
 * ends on and writes a PNG of it to target/screen.png. With -Dstart.signIn=true it hands the launcher the
 * app's own fast-login extra (ui_tests_args) with a token the backend issued for the seeded owner.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class StartApp {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val server = StubBackend.server
        startContentProviders()
        val intent = android.content.Intent(
            org.robolectric.RuntimeEnvironment.getApplication(), SplashActivity::class.java
        )
        if (System.getProperty("start.signIn") == "true") {
            val token = server.state.tx { tokenFor(owner.id, company1.id) }
            intent.putExtra("ui_tests_args", """{"user":{"token":"$token"}}""")
        }
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java, intent).setup().get()
        while (true) {
            val current = activity
            waitUntil(15_000) { shadowOf(current).peekNextStartedActivity() != null }
            if (shadowOf(current).peekNextStartedActivity() == null) break
            activity = startNext(current).get()
        }
        waitUntil(3_000) { false }
        println("SCREEN ${activity.javaClass.name}")
        screenTexts(activity).forEach { println("  $it") }
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screen.png")
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG ${file.absolutePath}")
    }
}
