package com.zenrotia.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.zenrotia.R
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.screenTexts
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.viewTexts
import com.zenrotia.testing.waitUntil
import com.zenrotia.ui.account.register.view.RegisterActivity
import com.zenrotia.ui.account.restore.RestorePasswordActivity
import com.zenrotia.ui.account.signin.view.SignInActivity
import com.zenrotia.ui.account.verifyphone.TwoStepActivity
import com.zenrotia.ui.main.MainActivity
import com.zenrotia.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.koin.java.KoinJavaComponent.getKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowDialog
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.implementation.FeatureToggleFactory
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView
import ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmActivity

// ---- helpers: Compose nodes of an activity and its dialogs, started activities ----

private fun Activity.nodes(): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
    fun walk(v: View) {
        if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    (listOf(window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView })
        .forEach(::walk)
    return out
}

/** The node tagged or showing [key]. */
private fun Activity.find(key: String): SemanticsNode? = nodes().firstOrNull {
    it.config.getOrNull(SemanticsProperties.TestTag) == key ||
        it.config.getOrNull(SemanticsProperties.Text)?.any { t -> t.text == key } == true
}

private fun SemanticsNode.tree(): List<SemanticsNode> = listOf(this) + children.flatMap { it.tree() }

private fun Activity.type(key: String, text: String) {
    assertTrue("no '$key' in ${texts()}", waitUntil { find(key) != null })
    find(key)!!.tree().first { SemanticsActions.SetText in it.config }
        .config[SemanticsActions.SetText].action!!(AnnotatedString(text))
    waitUntil(300) { false }
}

/** Taps the node tagged or showing [key]: the nearest clickable node at, above or in it. */
private fun Activity.tap(key: String) {
    fun clickable(): SemanticsNode? {
        val hit = find(key) ?: return null
        var n: SemanticsNode? = hit
        fun live(m: SemanticsNode) = SemanticsActions.OnClick in m.config && SemanticsProperties.Disabled !in m.config
        while (n != null && !live(n)) n = n.parent
        return n ?: hit.tree().firstOrNull(::live)
    }
    assertTrue("no '$key' in ${texts()}", waitUntil { clickable() != null })
    clickable()!!.config[SemanticsActions.OnClick].action!!()
    waitUntil(300) { false }
}

private fun Activity.texts(): List<String> =
    screenTexts(this) + ShadowDialog.getShownDialogs().filter { it.isShowing }.flatMap { viewTexts(it.window!!.decorView) }

/** Taps the clickable view around the TextView showing [text]. */
private fun Activity.tapView(text: String) {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    assertTrue("no '$text' in ${texts()}", waitUntil { all(window.decorView).any { it is TextView && it.text.toString() == text } })
    var v: View? = all(window.decorView).first { it is TextView && it.text.toString() == text }
    while (v != null && !v.isClickable) v = v.parent as? View
    v!!.performClick()
    waitUntil(300) { false }
}

private fun Activity.next(): Intent? = shadowOf(this).peekNextStartedActivity()

private fun Activity.opens(cls: Class<*>, ms: Long = 20_000) = waitUntil(ms) { next()?.component?.className == cls.name }

/** Hands the finished [child]'s result back to [parent], started for it with [intent], as the host would. */
private fun returnResult(parent: Activity, intent: Intent, child: Activity) {
    assertTrue(waitUntil(20_000) { child.isFinishing })
    shadowOf(parent).receiveResult(intent, shadowOf(child).resultCode, shadowOf(child).resultIntent)
}

/** The flag flipped the way a debug build does it: the runtime behaviour's override (FeatureFlagsSettingsActivity). */
private fun newAuthorizationOn() {
    loadKoinModules(module {
        single<FeatureToggle> { FeatureToggleFactory.create(get(), get(), isDebug = true, isValkyrie = false) }
    })
    getKoin().get<FeatureToggle>().with(FeatureFlag.MultiplatformNewAuthorization) { isEnabled = true }
}

private fun launch(): Activity {
    val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    waitUntil { splash.next() != null }
    return startNext(splash).get()
}

private fun legacySignIn(login: String, password: String): SignInActivity {
    val signIn = launch() as SignInActivity
    signIn.findViewById<TextView>(R.id.teUsername).text = login
    signIn.findViewById<TextView>(R.id.etPassword).text = password
    signIn.findViewById<View>(R.id.btnSubmit).performClick()
    return signIn
}

private fun typeLegacyCode(activity: Activity, code: String) =
    listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
        .forEachIndexed { i, id -> activity.findViewById<TextView>(id).text = code[i].toString() }

private val settings: CompanySettingsRepository get() = getKoin().get<CompanySettingsRepository>()

/** The shop tab, once it shows the company. */
private fun shop(main: MainActivity) {
    main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeFragment
    waitUntil { main.find(StubBackend.server.state.company1.name) != null || main.find(StubBackend.server.state.company2.name) != null }
}

/** Part B jobs (B1–B6) from the launcher, against the stub server. */
@RunWith(RobolectricTestRunner::class)
class PartBTest {

    private val server = StubBackend.server
    private val owner get() = server.state.owner

    @Before
    fun setUp() {
        server.state.reset()
        startContentProviders()
        // Frames only as the clock moves: a spinner left running (a screen the app leaves for another)
        // would otherwise keep idle() busy for ever.
        ShadowChoreographer.setPaused(true)
    }

    @After
    fun tearDown() = stopKoin()

    // ---- B1 ----

    /** B1 legacy (flag off): e-mail + password, then the SMS code in TwoStepActivity, then the main screen. */
    @Test
    fun b1LegacySignInWithSmsSecondFactor() {
        owner.twoFactor = true
        val signIn = legacySignIn(owner.email, owner.password)
        assertTrue(signIn.opens(TwoStepActivity::class.java))
        val intent = signIn.next()!!
        val twoStep = startNext(signIn).get()
        typeLegacyCode(twoStep, server.state.lastSmsCode!!)
        returnResult(signIn, intent, twoStep)
        assertTrue(signIn.opens(MainActivity::class.java))
    }

    /** B1 new authorization (flag on): phone, password, SMS code in SmsConfirmActivity, then the main screen. */
    @Test
    fun b1NewAuthorizationWithSmsSecondFactor() {
        newAuthorizationOn()
        owner.twoFactor = true
        val auth = launch()
        assertTrue(auth is NewAuthActivity)
        auth.type("tfInputLogin", "501234567")
        auth.tap("InputLoginContent/PromButton")
        auth.type("tfInputPassword", owner.password)
        auth.tap("InputPasswordContent/PromButton")
        assertTrue(auth.opens(SmsConfirmActivity::class.java))
        val intent = auth.next()!!
        val sms = startNext(auth).get()
        sms.type("SmsConfirmScreen/OtpField", server.state.lastSmsCode!!)
        sms.tap("SmsConfirmScreen/PromButton")
        returnResult(auth, intent, sms)
        assertTrue(auth.opens(MainActivity::class.java))
        assertEquals(1001L, settings.getCompanyId())
    }

    // ---- B2 ----

    /** B2: Register on the sign-in screen → the form → the main screen of the new company; the server has it. */
    @Test
    fun b2RegisterANewCompany() {
        val signIn = launch()
        signIn.findViewById<View>(R.id.tvRegister).performClick()
        val register = startNext(signIn).get() as RegisterActivity
        register.findViewById<TextView>(R.id.te_email).text = "new@example.com"
        register.findViewById<TextView>(R.id.etPassword).text = "Newpass1"
        register.findViewById<TextView>(R.id.te_phone).text = "+380671112233"
        register.findViewById<TextView>(R.id.te_company_name).text = "Нова крамниця"
        register.findViewById<View>(R.id.button_try_free).performClick()
        assertTrue(register.opens(MainActivity::class.java))
        val company = server.state.companies.first { it.name == "Нова крамниця" }
        assertEquals(company.id, settings.getCompanyId())
        assertEquals("Newpass1", server.state.findUserByLogin("new@example.com")!!.password)
    }

    // ---- B3 ----

    /** B3 legacy: Forgot password → login → SMS code → pick the account → new password; the new one signs in. */
    @Test
    fun b3LegacyRestorePassword() {
        val signIn = launch()
        signIn.findViewById<TextView>(R.id.teUsername).text = owner.phone
        signIn.findViewById<View>(R.id.tvForgotPassword).performClick()
        val restore = startNext(signIn).get() as RestorePasswordActivity
        waitUntil { restore.findViewById<View>(R.id.btnContinue)?.isEnabled == true }
        restore.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(waitUntil { restore.findViewById<View>(R.id.fourthEditText) != null })
        typeLegacyCode(restore, server.state.lastSmsCode!!)
        restore.tapView(server.state.company1.name)
        restore.findViewById<TextView>(R.id.etPassword).text = "Fresh123"
        restore.findViewById<View>(R.id.btnContinue).performClick()
        assertTrue(waitUntil(20_000) { restore.isFinishing })
        assertEquals("Fresh123", owner.password)
    }

    // ---- B4 ----

    /** B4 legacy: a user without a verified phone signs in, enters a phone and the SMS code; the server keeps the phone. */
    @Test
    fun b4VerifyPhoneBySms() {
        owner.verifiedPhone = null
        val signIn = legacySignIn(owner.email, owner.password)
        assertTrue(signIn.opens(TwoStepActivity::class.java))
        val intent = signIn.next()!!
        val twoStep = startNext(signIn).get()
        val phone = twoStep.findViewById<TextView>(R.id.etPhone) as android.widget.EditText
        "0501234567".forEach { phone.append(it.toString()) }
        twoStep.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(waitUntil { twoStep.findViewById<View>(R.id.fourthEditText) != null })
        typeLegacyCode(twoStep, server.state.lastSmsCode!!)
        returnResult(signIn, intent, twoStep)
        assertTrue(signIn.opens(MainActivity::class.java))
        assertEquals("380501234567", owner.verifiedPhone)
    }

    // ---- B5 ----

    /** B5: Shop → company block → the other company: the app reopens on it and the shop shows its name. */
    @Test
    fun b5SwitchCompany() {
        val main = signedInMain(server)
        shop(main)
        main.tap(server.state.company1.name)
        main.tap(server.state.company2.name)
        assertTrue(main.opens(MainActivity::class.java))
        assertEquals(1002L, settings.getCompanyId())
        val again = startNext(main).get() as MainActivity
        shop(again)
        assertTrue(waitUntil { "Садові товари" in again.texts() })
    }

    // ---- B6 ----

    /** B6: a token the server no longer knows gets a 401 at the splash: signed out, sign-in shown. */
    @Test
    fun b6LogOutAfter401AtSplash() {
        signedInMain(server)
        server.state.tx { sessions.clear() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.opens(SignInActivity::class.java))
        assertNull(settings.getAccessToken())
    }

    // ---- rules and error paths ----

    /** A wrong SMS code in SmsConfirmActivity is refused with the server's message; the screen stays. */
    @Test
    fun wrongSmsCodeIsRefused() {
        newAuthorizationOn()
        owner.twoFactor = true
        val auth = launch()
        auth.type("tfInputLogin", "501234567")
        auth.tap("InputLoginContent/PromButton")
        auth.type("tfInputPassword", owner.password)
        auth.tap("InputPasswordContent/PromButton")
        assertTrue(auth.opens(SmsConfirmActivity::class.java))
        val sms = startNext(auth).get()
        sms.type("SmsConfirmScreen/OtpField", "000000")
        sms.tap("SmsConfirmScreen/PromButton")
        assertTrue(sms.texts().toString(), waitUntil { sms.texts().any { "Невірний код" in it } })
        assertTrue(!sms.isFinishing)
    }

    /** Registration with an e-mail that is taken: the server's field message is shown, nothing opens. */
    @Test
    fun registerWithTakenEmailShowsServerMessage() {
        val signIn = launch()
        signIn.findViewById<View>(R.id.tvRegister).performClick()
        val register = startNext(signIn).get() as RegisterActivity
        val email = register.findViewById<com.rengwuxian.materialedittext.MaterialEditText>(R.id.te_email)
        email.setText(owner.email)
        register.findViewById<TextView>(R.id.etPassword).text = "Newpass1"
        register.findViewById<TextView>(R.id.te_phone).text = "+380671112233"
        register.findViewById<TextView>(R.id.te_company_name).text = "Нова крамниця"
        register.findViewById<View>(R.id.button_try_free).performClick()
        assertTrue(waitUntil { email.error?.toString()?.contains("вже зареєстровано") == true })
        assertNull(register.next())
    }
}
