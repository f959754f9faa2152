package com.zenrotia

import android.graphics.Bitmap
import android.graphics.Canvas
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.waitUntil
import android.view.View
import android.widget.TextView
import com.zenrotia.ui.account.signin.view.SignInActivity
import com.zenrotia.ui.splash.SplashActivity
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream

/**
 * The start command (README), not a test: starts the stub backend, then the app from its launcher
 * (SplashActivity) under Robolectric, follows the screens it opens, prints the texts of the screen it
 * ends on and writes a PNG of it to target/screen.png. With -Dstart.signIn=true the seeded owner signs in on
 * the sign-in screen with phone and password first.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {

    @After
    fun tearDown() = stopKoin()

    @Test
    fun start() {
        val server = StubBackend.server
        startContentProviders()
        var signIn = System.getProperty("start.signIn") == "true"
        // The splash keeps itself on screen until it routes (setKeepOnScreenCondition { true }); with a visible
        // window Robolectric's immediate vsync would redraw it for ever, so it runs without one.
        var activity: android.app.Activity = Robolectric.buildActivity(SplashActivity::class.java)
            .create().start().postCreate(null).resume().get()
        while (true) {
            val current = activity
            waitUntil(15_000) { shadowOf(current).peekNextStartedActivity() != null }
            // Only the app's own screens are followed (not, e.g., the system's permission request).
            if (shadowOf(current).peekNextStartedActivity()?.component == null) break
            activity = startNext(current).get()
            if (signIn && activity is SignInActivity) {
                signIn = false
                activity.findViewById<TextView>(R.id.teUsername)!!.text = server.state.owner.phone
                activity.findViewById<TextView>(R.id.etPassword)!!.text = server.state.owner.password
                activity.findViewById<View>(R.id.btnSubmit)!!.performClick()
            }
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
