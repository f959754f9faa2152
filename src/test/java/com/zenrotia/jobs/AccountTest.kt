package com.zenrotia.jobs

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zenrotia.R
import com.zenrotia.testing.StubBackend
import com.zenrotia.testing.closeScreens
import com.zenrotia.testing.allTexts
import com.zenrotia.testing.findNode
import com.zenrotia.testing.signedInMain
import com.zenrotia.testing.startContentProviders
import com.zenrotia.testing.startNext
import com.zenrotia.testing.tapNode
import com.zenrotia.testing.typeInto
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
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.implementation.FeatureToggleFactory
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_ui.navigation.PromBottomNavigationView
import ua.midanor.b2b.feature.password.recovery.PasswordRecoveryActivity
import ua.midanor.b2b.feature_authorization_kmm.NewAuthActivity
import ua.midanor.b2b.kmm.feature.sms.SmsConfirmActivity

// ---- helpers: started activities, legacy screens (Compose nodes: AppDriver's findNode/tapNode/typeInto) ----

/** Taps the clickable view around the TextView showing [text]. */
private fun Activity.tapView(text: String) {
    fun all(v: View): List<View> = listOf(v) + ((v as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { all(g.getChildAt(it)) } } ?: emptyList())
    assertTrue("no '$text' in ${allTexts(this)}", waitUntil { all(window.decorView).any { it is TextView && it.text.toString() == text } })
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

/** Login and password typed on the sign-in screen [signIn], then Sign in. */
private fun signInWith(signIn: Activity, login: String, password: String): Activity {
    signIn.findViewById<TextView>(R.id.teUsername).text = login
    signIn.findViewById<TextView>(R.id.etPassword).text = password
    signIn.findViewById<View>(R.id.btnSubmit).performClick()
    return signIn
}

private fun legacySignIn(login: String, password: String) = signInWith(launch() as SignInActivity, login, password)

private fun typeLegacyCode(activity: Activity, code: String) =
    listOf(R.id.firstEditText, R.id.secondEditText, R.id.thirdEditText, R.id.fourthEditText)
        .forEachIndexed { i, id -> activity.findViewById<TextView>(id).text = code[i].toString() }

private val settings: CompanySettingsRepository get() = getKoin().get<CompanySettingsRepository>()

/** After sign-in, TwoStepActivity asks for a [phone] to verify: the phone, the SMS code, then the main screen. */
private fun verifyPhone(signIn: Activity, phone: String, pasted: Boolean = false) {
    assertTrue(signIn.opens(TwoStepActivity::class.java))
    val intent = signIn.next()!!
    val twoStep = startNext(signIn).get()
    val field = twoStep.findViewById<TextView>(R.id.etPhone) as android.widget.EditText
    if (pasted) field.append(phone) else phone.forEach { field.append(it.toString()) }
    twoStep.findViewById<View>(R.id.btnNext).performClick()
    assertTrue(waitUntil { twoStep.findViewById<View>(R.id.fourthEditText) != null })
    typeLegacyCode(twoStep, StubBackend.server.state.lastSmsCode!!)
    returnResult(signIn, intent, twoStep)
    assertTrue(signIn.opens(MainActivity::class.java))
}

/** The shop tab, once it shows the company [name]. */
private fun shop(main: MainActivity, name: String) {
    main.findViewById<PromBottomNavigationView>(R.id.bottomNavigation).selectedItemId = R.id.storeFragment
    waitUntil { findNode(main, name) != null }
}

/** Shop → Вийти → Так: the sign-in screen the app opens, started. */
private fun logOut(main: MainActivity, company: String): Activity {
    shop(main, company)
    tapNode(main, main.getString(R.string.store_exit_text))
    tapNode(main, main.getString(R.string.store_yes_text))
    assertTrue(main.opens(SignInActivity::class.java))
    return startNext(main).get()
}

/** The account from the launcher, against the stub server: sign-in, registration, password restore, phone, company switch, log-out. */
@RunWith(RobolectricTestRunner::class)
class AccountTest {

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

    /** The log-out and new-password screens leave their loading spinners on: closed before the next test. */
    @After
    fun tearDown() {
        try { closeScreens() } finally { stopKoin() }
    }

    // ---- sign-in ----

    /** Legacy sign-in (flag off): e-mail + password, then the SMS code in TwoStepActivity, then the main screen. */
    @Test
    fun legacySignInWithSmsSecondFactor() {
        owner.twoFactor = true
        val signIn = legacySignIn(owner.email, owner.password)
        assertTrue(signIn.opens(TwoStepActivity::class.java))
        val intent = signIn.next()!!
        val twoStep = startNext(signIn).get()
        typeLegacyCode(twoStep, server.state.lastSmsCode!!)
        returnResult(signIn, intent, twoStep)
        assertTrue(signIn.opens(MainActivity::class.java))
    }

    /** Sign-in with the new authorization (flag on): phone, password, SMS code in SmsConfirmActivity, then the main screen. */
    @Test
    fun newAuthorizationWithSmsSecondFactor() {
        newAuthorizationOn()
        owner.twoFactor = true
        val auth = launch()
        assertTrue(auth is NewAuthActivity)
        typeInto(auth, "tfInputLogin", "501234567")
        tapNode(auth, "InputLoginContent/PromButton")
        typeInto(auth, "tfInputPassword", owner.password)
        tapNode(auth, "InputPasswordContent/PromButton")
        assertTrue(auth.opens(SmsConfirmActivity::class.java))
        val intent = auth.next()!!
        val sms = startNext(auth).get()
        typeInto(sms, "SmsConfirmScreen/OtpField", server.state.lastSmsCode!!)
        tapNode(sms, "SmsConfirmScreen/PromButton")
        returnResult(auth, intent, sms)
        assertTrue(auth.opens(MainActivity::class.java))
        assertEquals(1001L, settings.getCompanyId())
    }

    // ---- registration ----

    /** Register on the sign-in screen → the form → the main screen of the new company; the server has it. */
    @Test
    fun registerANewCompany() {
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
        // The new company signs in again: log out, its e-mail and password, its phone verified by SMS.
        val again = signInWith(logOut(startNext(register).get() as MainActivity, "Нова крамниця"), "new@example.com", "Newpass1")
        verifyPhone(again, "0671112233")
        assertEquals(company.id, settings.getCompanyId())
    }

    // ---- password restore ----

    /** Legacy: Forgot password → login → SMS code → pick the account → new password; the new one signs in. */
    @Test
    fun legacyRestorePassword() {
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
        signInWith(signIn, owner.phone, "Fresh123")
        assertTrue(signIn.opens(MainActivity::class.java))
    }

    /** New authorization: Forgot password → phone → SMS code → the account → new password; the server keeps it. */
    @Test
    fun passwordRecovery() {
        newAuthorizationOn()
        val auth = launch()
        typeInto(auth, "tfInputLogin", "501234567")
        tapNode(auth, "InputLoginContent/PromButton")
        tapNode(auth, "InputPasswordContent/Text2")
        val recovery = startNext(auth).get() as PasswordRecoveryActivity
        typeInto(recovery, "InputPhoneContent/PromTextField", "501234567")
        tapNode(recovery, "InputPhoneContent/PromButton")
        assertTrue(recovery.opens(SmsConfirmActivity::class.java))
        val sms = startNext(recovery).get()
        typeInto(sms, "SmsConfirmScreen/OtpField", server.state.lastSmsCode!!)
        tapNode(sms, "SmsConfirmScreen/PromButton")
        assertTrue(sms.opens(PasswordRecoveryActivity::class.java))
        val companies = startNext(sms).get()
        tapNode(companies, "CompanyListContent/PromButton")
        val create = if (findNode(companies, "CreatePasswordContent/PromTextField") != null) companies else startNext(companies).get()
        typeInto(create, "CreatePasswordContent/PromTextField", "Fresh#1234")
        tapNode(create, "CreatePasswordContent/PromButton")
        assertTrue(create.opens(NewAuthActivity::class.java))
        assertEquals("Fresh#1234", owner.password)
    }

    // ---- phone verification ----

    /** Legacy: a user without a verified phone signs in, pastes a phone and enters the SMS code; the server keeps the phone. */
    @Test
    fun verifyPhoneBySms() {
        owner.verifiedPhone = null
        verifyPhone(legacySignIn(owner.email, owner.password), "0501234567", pasted = true)
        assertEquals("380501234567", owner.verifiedPhone)
    }

    // ---- company switch ----

    /** Shop → company block → the other company: the app reopens on it and the shop shows its name. */
    @Test
    fun switchCompany() {
        val main = signedInMain(server)
        shop(main, server.state.company1.name)
        tapNode(main, server.state.company1.name)
        tapNode(main, server.state.company2.name)
        assertTrue(main.opens(MainActivity::class.java))
        assertEquals(1002L, settings.getCompanyId())
        val again = startNext(main).get() as MainActivity
        shop(again, server.state.company2.name)
        assertTrue(waitUntil { "Садові товари" in allTexts(again) })
    }

    // ---- log-out ----

    /** A token the server no longer knows gets a 401 at the splash: signed out, sign-in shown. */
    @Test
    fun logOutAfter401AtSplash() {
        signedInMain(server)
        server.state.tx { sessions.clear() }
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        assertTrue(splash.opens(SignInActivity::class.java))
        assertNull(settings.getAccessToken())
    }

    /** Shop → Вийти → Так: signed out (token cleared), sign-in shown. */
    @Test
    fun logOutFromShop() {
        assertTrue(logOut(signedInMain(server), server.state.company1.name) is SignInActivity)
        assertNull(settings.getAccessToken())
    }

    // ---- rules and error paths ----

    /** A wrong SMS code in SmsConfirmActivity is refused with the server's message; the screen stays. */
    @Test
    fun wrongSmsCodeIsRefused() {
        newAuthorizationOn()
        owner.twoFactor = true
        val auth = launch()
        typeInto(auth, "tfInputLogin", "501234567")
        tapNode(auth, "InputLoginContent/PromButton")
        typeInto(auth, "tfInputPassword", owner.password)
        tapNode(auth, "InputPasswordContent/PromButton")
        assertTrue(auth.opens(SmsConfirmActivity::class.java))
        val sms = startNext(auth).get()
        typeInto(sms, "SmsConfirmScreen/OtpField", "000000")
        tapNode(sms, "SmsConfirmScreen/PromButton")
        assertTrue(allTexts(sms).toString(), waitUntil { allTexts(sms).any { "Невірний код" in it } })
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
