package com.zenrotia.testing

import android.app.Activity
import android.app.Application.ActivityLifecycleCallbacks
import android.os.Bundle
import android.content.ContentProvider
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Looper
import android.os.SystemClock
import androidx.work.Configuration
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowInstrumentation
import org.robolectric.shadows.ShadowSystemClock
import stubserver.StubServer
import java.time.Duration

/** The stub backend, started once per test JVM, with the app pointed at it (README: seller.server.url). */
object StubBackend {
    val server: StubServer by lazy {
        StubServer().apply {
            start()
            System.setProperty("seller.server.url", baseUrl)
        }
    }
}

/**
 * What Android does at process start and Robolectric leaves out: create the content providers of the merged
 * manifest (Firebase's FirebaseInitProvider, androidx.startup's InitializationProvider, ...).
 */
fun startContentProviders() {
    // Android's own default handler (RuntimeInit) is what Crashlytics hands uncaught exceptions on to; the
    // plain JVM has none, and Crashlytics then exits the process. Report them instead.
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            System.err.println("Uncaught in ${thread.name}:")
            e.printStackTrace()
        }
    }
    // Robolectric sets the clock back for each test, while Compose keeps the first test's Choreographer, which
    // drops every frame older than its last one: go on from the latest time an earlier test reached.
    val now = SystemClock.uptimeMillis()
    if (now < latestClock) ShadowSystemClock.advanceBy(Duration.ofMillis(latestClock - now + 1_000))
    composeMainDispatcherAgain()
    val context = RuntimeEnvironment.getApplication()
    // Android names the app's process after its package; Robolectric leaves it unset, and WorkManager then takes
    // this for a secondary process and runs no work.
    context.applicationInfo.processName = context.packageName
    val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_PROVIDERS)
    info.providers?.forEach { provider ->
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(provider.name) as Class<ContentProvider>
        Robolectric.buildContentProvider(cls).create(provider)
    }
    // Each test is a new process to the app, with a WorkManager of its own; the first test's one (kept by
    // androidx.startup, which initialises once per JVM here) would run work for an app that is gone.
    WorkManagerImpl::class.java.getDeclaredField("sDefaultInstance").apply { isAccessible = true }.set(null, null)
    WorkManagerImpl.setDelegate(null)
    WorkManager.initialize(context, Configuration.Builder().build())
    // Likewise Material's SnackbarManager: an earlier test's snackbar, whose timeout went with that test's looper,
    // would stay "current" and hold back every later one.
    Class.forName("com.google.android.material.snackbar.SnackbarManager").getDeclaredField("snackbarManager")
        .apply { isAccessible = true }.set(null, null)
    createdActivities.clear()
    context.registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, state: Bundle?) { createdActivities += activity }
        override fun onActivityStarted(activity: Activity) {}
        override fun onActivityResumed(activity: Activity) {}
        override fun onActivityPaused(activity: Activity) {}
        override fun onActivityStopped(activity: Activity) {}
        override fun onActivitySaveInstanceState(activity: Activity, state: Bundle) {}
        override fun onActivityDestroyed(activity: Activity) {}
    })
}

/** The activities the app created in this test. */
private val createdActivities = mutableListOf<Activity>()

/**
 * Closes the screens the test left on. Compose's main dispatcher lives for the whole JVM, so the compositions of a
 * screen left on (a loading spinner or shimmer: an infinite transition) would go on asking for frames in the next
 * test, whose Choreographer then runs frames for ever in idle().
 */
fun closeScreens() {
    val host = ShadowInstrumentation.getInstrumentation()
    shadowOf(Looper.getMainLooper()).runPaused {
        createdActivities.reversed().filterNot { it.isDestroyed }.forEach { activity ->
            val state = (activity as? LifecycleOwner)?.lifecycle?.currentState ?: Lifecycle.State.DESTROYED
            runCatching {
                if (state.isAtLeast(Lifecycle.State.RESUMED)) host.callActivityOnPause(activity)
                if (state.isAtLeast(Lifecycle.State.STARTED)) host.callActivityOnStop(activity)
                host.callActivityOnDestroy(activity)
                val decor = activity.window.decorView
                if (decor.isAttachedToWindow) activity.windowManager.removeViewImmediate(decor)
            }.onFailure { System.err.println("closeScreens: ${activity.javaClass.simpleName}: $it") }
        }
    }
    createdActivities.clear()
}

private var latestClock = 0L

/**
 * Compose's main dispatcher is made once per JVM, with the first test's Choreographer; Robolectric makes a new one
 * for each test and empties the main looper, dropping the dispatcher's posted run, which it then waits for for
 * ever. Point it at this test's Choreographer and let it post again.
 */
private fun composeMainDispatcherAgain() {
    val d = androidx.compose.ui.platform.AndroidUiDispatcher.Main[kotlin.coroutines.ContinuationInterceptor]
        as androidx.compose.ui.platform.AndroidUiDispatcher
    fun set(o: Any, name: String, v: Any) = o.javaClass.getDeclaredField(name).apply { isAccessible = true }.set(o, v)
    val choreographer = android.view.Choreographer.getInstance()
    set(d, "choreographer", choreographer)
    set(d.frameClock, "choreographer", choreographer)
    set(d, "scheduledFrameDispatch", false)
    set(d, "scheduledTrampolineDispatch", false)
    d.dispatch(kotlin.coroutines.EmptyCoroutineContext, Runnable {})
}

/** Lets the main looper and the app's background work (network, database) run until [done] or [timeoutMs]. */
fun waitUntil(timeoutMs: Long = 10_000, done: () -> Boolean): Boolean {
    val end = System.currentTimeMillis() + timeoutMs
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        latestClock = maxOf(latestClock, SystemClock.uptimeMillis())
        if (done()) return true
        Thread.sleep(20)
    }
    return done()
}

/** Starts the activity the given one started last, as the host would. */
fun startNext(from: Activity): ActivityController<Activity> {
    val intent: Intent = shadowOf(from).nextStartedActivity ?: error("${from.javaClass.simpleName} started nothing")
    @Suppress("UNCHECKED_CAST")
    val cls = Class.forName(intent.component!!.className) as Class<Activity>
    return Robolectric.buildActivity(cls, intent).setup()
}

/** The texts of the dialog shown last, if any. */
fun dialogTexts(): List<String> =
    ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView?.let(::viewTexts).orEmpty()

/** Every text the screen shows: TextViews and the text of Compose semantics nodes, top to bottom. */
fun screenTexts(activity: Activity): List<String> = viewTexts(activity.window.decorView)

fun viewTexts(root: View): List<String> {
    val out = mutableListOf<String>()
    fun node(n: SemanticsNode) {
        n.config.getOrNull(SemanticsProperties.Text)?.forEach { out += it.text }
        n.config.getOrNull(SemanticsProperties.EditableText)?.let { out += it.text }
        n.children.forEach(::node)
    }
    fun walk(v: View) {
        if (v.visibility != View.VISIBLE) return
        when {
            v is ViewRootForTest -> node(v.semanticsOwner.unmergedRootSemanticsNode)
            v is TextView -> v.text?.toString()?.takeIf { it.isNotBlank() }?.let { out += it }
        }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    walk(root)
    return out.filter { it.isNotBlank() }
}

/** The activity's window and its shown dialogs. */
fun windows(activity: Activity): List<View> = listOf(activity.window.decorView) +
    ShadowDialog.getShownDialogs().filter { it.isShowing }.mapNotNull { it.window?.decorView }

/** Every text of the activity's window and of its shown dialogs. */
fun allTexts(activity: Activity): List<String> = windows(activity).flatMap(::viewTexts)

/** Whether the activity or a dialog shows a text holding [text] within [timeoutMs], laying out lazy lists anew. */
fun shows(activity: Activity, text: String, timeoutMs: Long = 10_000): Boolean =
    waitUntil(timeoutMs) { allTexts(activity).any { it.contains(text) } || false.also { relayout(activity) } }

/** Every Compose semantics node of the activity and its shown dialogs, dialogs first. */
fun composeNodes(activity: Activity): List<SemanticsNode> {
    val out = mutableListOf<SemanticsNode>()
    fun node(n: SemanticsNode) { out += n; n.children.forEach(::node) }
    fun walk(v: View) {
        if (v is ViewRootForTest) node(v.semanticsOwner.unmergedRootSemanticsNode)
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows(activity).reversed().forEach(::walk)
    return out
}

private fun SemanticsNode.label(): String = (config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
    listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)).joinToString(" ")

/** The Compose node tagged [key], else the one showing it, else one whose text holds it. */
fun findNode(activity: Activity, key: String): SemanticsNode? = composeNodes(activity).let { nodes ->
    nodes.firstOrNull { it.config.getOrNull(SemanticsProperties.TestTag) == key } ?: nodes.firstOrNull { it.label() == key }
        ?: nodes.firstOrNull { it.label().contains(key) }
}

/** The nearest enabled node with [action] at, above or in the node tagged or showing [key]. */
private fun <T> actionNode(activity: Activity, key: String, action: androidx.compose.ui.semantics.SemanticsPropertyKey<T>): SemanticsNode? {
    val hit = findNode(activity, key) ?: return null
    fun live(n: SemanticsNode) = action in n.config && SemanticsProperties.Disabled !in n.config
    fun down(n: SemanticsNode): SemanticsNode? = if (live(n)) n else n.children.firstNotNullOfOrNull(::down)
    return generateSequence(hit) { it.parent }.firstOrNull(::live) ?: down(hit)
}

/** Taps (or long-taps) the Compose node tagged or showing [key], once it is there. */
fun tapNode(activity: Activity, key: String, long: Boolean = false) {
    val action = if (long) SemanticsActions.OnLongClick else SemanticsActions.OnClick
    check(waitUntil { actionNode(activity, key, action) != null }) { "no '$key' to tap: ${allTexts(activity)}" }
    actionNode(activity, key, action)!!.config[action].action!!.invoke()
    waitUntil(300) { false }
}

/** Types [value] into the Compose text field tagged or showing [key]. */
fun typeInto(activity: Activity, key: String, value: String) {
    check(waitUntil { actionNode(activity, key, SemanticsActions.SetText) != null }) { "no field '$key': ${allTexts(activity)}" }
    actionNode(activity, key, SemanticsActions.SetText)!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(value))
    waitUntil(300) { false }
}

/**
 * Robolectric draws no frames, and lazy lists compose new rows only when measured: asks the Compose views for a new
 * layout and nudges the lists by a pixel.
 */
@OptIn(androidx.compose.ui.ExperimentalComposeUiApi::class)
fun relayout(activity: Activity) {
    fun walk(v: View) {
        if (v is ViewRootForTest) { v.view.requestLayout(); v.measureAndLayoutForTest() }
        if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
    }
    windows(activity).forEach(::walk)
    composeNodes(activity).filter { it.config.contains(SemanticsProperties.IndexForKey) }.forEach { n ->
        n.config.getOrNull(SemanticsActions.ScrollBy)?.action?.let { scroll -> scroll(0f, 1f); scroll(0f, -1f) }
    }
}

/**
 * From the launcher, as a user: the sign-in screen opens, the seeded owner signs in with phone and password,
 * and the main screen the app opens next is returned, started.
 */
fun signedInMain(server: StubServer): com.zenrotia.ui.main.MainActivity {
    val splash = Robolectric.buildActivity(com.zenrotia.ui.splash.SplashActivity::class.java).setup().get()
    waitUntil { shadowOf(splash).peekNextStartedActivity() != null }
    val signIn = startNext(splash).get()
    signIn.findViewById<TextView>(com.zenrotia.R.id.teUsername)!!.text = server.state.owner.phone
    signIn.findViewById<TextView>(com.zenrotia.R.id.etPassword)!!.text = server.state.owner.password
    signIn.findViewById<View>(com.zenrotia.R.id.btnSubmit)!!.performClick()
    waitUntil(20_000) { shadowOf(signIn).peekNextStartedActivity() != null }
    val main = startNext(signIn).get() as com.zenrotia.ui.main.MainActivity
    waitUntil(3_000) { false }
    return main
}
