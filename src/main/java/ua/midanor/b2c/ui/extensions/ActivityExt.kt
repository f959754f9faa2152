package ua.midanor.b2c.ui.extensions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ShareCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.reflect.KClass
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import ua.midanor.b2c.ui.R

/**
 * Enables a "Back" button in the action bar.
 */
var AppCompatActivity.isToolbarBackButtonVisible: Boolean
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        // Without a support action bar this setter does nothing.
        supportActionBar?.setDisplayHomeAsUpEnabled(value)
    }

/**
 * Enables a "Close" button in the action bar.
 */
var AppCompatActivity.isToolbarCloseButtonVisible: Boolean
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        supportActionBar?.setDisplayHomeAsUpEnabled(value)
        // The close icon is set only when enabling. Passing false just hides the button and leaves
        // the icon in place.
        if (value) supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_close_24dp)
    }

/**
 * Changes a Close button color in the action bar.
 */
var AppCompatActivity.toolbarCloseButtonColor: Int
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        // Loaded without a theme, then wrapped so the tint can be applied through DrawableCompat.
        val drawable = ResourcesCompat.getDrawable(
            resources,
            R.drawable.ic_close_24dp,
            /* theme = */ null
        ).let { wrapped ->
            if (wrapped != null) {
                val newDrawable: Drawable = DrawableCompat.wrap(wrapped)
                DrawableCompat.setTint(newDrawable, color(value))
                newDrawable
            } else null
        }
        // If the drawable cannot be loaded, the action bar is left untouched.
        if (drawable != null) {
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setHomeAsUpIndicator(drawable)
        }
    }

/**
 * Sets if the title is visible in the action bar.
 */
var AppCompatActivity.isTitleVisible: Boolean
    @Deprecated(NO_GETTER, level = DeprecationLevel.ERROR)
    get() = noGetter()
    set(value) {
        supportActionBar?.setDisplayShowTitleEnabled(value)
    }

fun Activity.startActivity(kClass: KClass<*>) {
    startActivity(Intent(this, kClass.java))
}

fun Activity.startActivity(kClass: KClass<*>, data: Bundle) {
    val intent = Intent(this, kClass.java)
    intent.putExtras(data)
    startActivity(intent)
}

fun Activity.finish(resultCode: Int, data: Intent? = null) {
    // The result must be set before finish() for the caller to receive it.
    setResult(resultCode, data)
    finish()
}

fun Activity.replaceActivity(intent: Intent) {
    startActivity(intent)
    finish()
}

fun Activity.share(text: String, title: String = getString(R.string.share)) {
    val intent = ShareCompat.IntentBuilder.from(this)
        .setChooserTitle(title)
        .setType("text/plain")
        .setText(text)
        .intent
    // A failure to start the chooser is swallowed, so sharing silently does nothing.
    runCatching {
        startActivity(Intent.createChooser(intent, title))
    }
}

val Activity.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

fun Activity.showSoftKeyboard(view: View?) {
    if (view == null) return
    // A null view is ignored. SHOW_FORCED keeps the keyboard up until it is hidden explicitly.
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_FORCED)
}

/**
 * Hides a virtual keyboard.
 * @param view - View which holds windowToken. Current focused view by default.
 */
@JvmOverloads
fun Activity.hideSoftKeyboard(view: View? = this.currentFocus) {
    if (view == null) return
    inputMethodManager.hideSoftInputFromWindow(view.applicationWindowToken, 0)
}

@JvmOverloads
fun Activity.showSoftKeyboardWithDelay(view: View?, delay: Long = 250L) {
    // Only posts when there is a view to post on.
    view?.postDelayed({ showSoftKeyboard(view as View?) }, delay)
}

@JvmOverloads
fun Activity.hideSoftKeyboardWithDelay(view: View? = this.currentFocus, delay: Long = 250L) {
    // The delayed call hides using the view focused when the delay ends.
    view?.postDelayed({ hideSoftKeyboard() }, delay)
}

/**
 * Detects if a soft-keyboard is open right now.
 */
fun Activity.isKeyboardOpened(): Boolean {
    val r = Rect()

    // Requires setContentView to have run. Otherwise getChildAt(0) returns null and the next calls
    // throw.
    val activityRoot = findViewById<ViewGroup>(android.R.id.content).getChildAt(0)
    val visibleThreshold = 100.dp

    activityRoot.getWindowVisibleDisplayFrame(r)

    // Root 2000 px tall with a 1200 px visible frame gives 800. That exceeds 100 dp (263 px at
    // density 2.625), so the keyboard counts as open.
    val heightDiff = activityRoot.rootView.height - r.height()
    return heightDiff > visibleThreshold
}

/**
 * Collects provided flow within lifecycle scope and lifecycle awareness (restarting collect
 * if lifecycle goes inactive and collecting again as soon lifecycle goes active again).
 * Optimally just use this function in OnCreate() lifecycle method, but set providing the actual Lifecycle.State
 * equals to the State where you want to activate each time within provided lifecycle scope.
 */
fun <T> LifecycleOwner.collectFlowWithLifecycle(
    itemsFlow: Flow<T>,
    collector: FlowCollector<T>,
    minActiveState: Lifecycle.State = Lifecycle.State.STARTED
) = lifecycleScope.launch {
    // Collection is cancelled when the lifecycle drops below minActiveState and restarted when it
    // returns. The returned Job ends with the lifecycle scope.
    itemsFlow.flowWithLifecycle(lifecycle, minActiveState).collect(collector)
}

private const val KEYBOARD_DELAY = 250L

private const val KEYBOARD_VISIBLE_THRESHOLD = 100
