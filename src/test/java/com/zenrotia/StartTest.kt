/*
 * Drives the app from SplashActivity under Robolectric against the shared stub backend: each test
 * resets the backend state, opens the screen the splash routes to as SignInActivity, and for
 * sign-in fills the owner's phone and a password before clicking submit. Results arrive
 * asynchronously, so the tests poll with waitUntil on the next started activity or on dialog
 * texts.
 */
package com.zenrotia

import android.widget.TextView
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.dialogTexts
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.account.signin.view.SignInActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.splash.SplashActivity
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

/** The app's start and sign-in from the launcher: no token → sign-in; the seeded owner signs in → main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    private val server = StubBackend.server

    @Before
    fun setUp() {
        // Reset first, so a state change left by an earlier test does not reach this one.
        server.state.reset()
        startContentProviders()
    }

    @After
    fun tearDown() = stopKoin()

    private fun openSignIn(): SignInActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
        // The splash only records the started activity; startNext launches it, and the cast throws
        // if it is not the sign-in screen.
        return startNext(splash).get() as SignInActivity
    }

    private fun signIn(activity: SignInActivity, password: String) {
        activity.findViewById<TextView>(R.id.teUsername)!!.text = server.state.owner.phone
        activity.findViewById<TextView>(R.id.etPassword)!!.text = password
        activity.findViewById<android.view.View>(R.id.btnSubmit)!!.performClick()
    }

    @Test
    fun withoutTokenTheLauncherShowsSignIn() {
        val signIn = openSignIn()
        assertTrue(screenTexts(signIn).isNotEmpty())
    }

    @Test
    fun ownerSignsInAndReachesTheMainScreen() {
        val signIn = openSignIn()
        signIn(signIn, "Secret123")
        assertTrue(waitUntil(20_000) { shadowOf(signIn).peekNextStartedActivity()?.component?.className == MainActivity::class.java.name })
    }

    @Test
    fun wrongPasswordShowsTheServersMessage() {
        val signIn = openSignIn()
        signIn(signIn, "wrong-password")
        assertTrue(waitUntil(20_000) { "Невірний логін або пароль" in dialogTexts() })
        // No started activity means the failed sign-in left the user on the sign-in screen.
        assertEquals(null, shadowOf(signIn).peekNextStartedActivity())
    }
}
