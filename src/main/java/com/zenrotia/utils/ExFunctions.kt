/*
 * Extension helpers for views, the soft keyboard, toasts and snackbars, plus build flags read from
 * BuildConfig URLs. The flags are substring tests on cabinetUrl and testsUrl. isProm also decides
 * whether getUk goes through LocaleHelper and which code getLangCode returns. The other helpers
 * keep no state and act only on their receiver.
 */
package com.zenrotia.utils

import android.app.Activity
import android.content.Context
import android.os.Build
import android.os.Handler
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.animation.AnimationUtils
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ScrollView
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar
import com.zenrotia.BuildConfig
import com.zenrotia.R
import com.zenrotia.utils.helpers.LocaleHelper

import java.util.ArrayList
import java.util.HashMap

/**
 * Rebuilds the insets with the top inset set to zero, lets the view apply them and returns them,
 * so only top padding is dropped.
 */
fun View.removeFitsSystemPadding() {
    setOnApplyWindowInsetsListener { v, insets ->
        val i = insets.replaceSystemWindowInsets(
            insets.systemWindowInsetLeft,
            0,
            insets.systemWindowInsetRight,
            insets.systemWindowInsetBottom
        )
        v.onApplyWindowInsets(i)
        i
    }
}

// Collects non-empty field values by field name, skipping the excluded value and CREATOR
fun Any.toMap(excludeSymbol: String?): HashMap<String, Any>? {
    val map: HashMap<String, Any> = HashMap()
    try {
        // With a null excludeSymbol the text "0" is excluded, so an Int field holding 0 is left
        // out of the map.
        var forRemoveVal = excludeSymbol ?: "0"
        for (field in this::class.java.declaredFields) {
            field.isAccessible = true
            val value = field.get(this)
            // Values are compared by their toString, so null values, empty strings and the
            // excluded text are skipped whatever the field type, and CREATOR is dropped by name.
            if (value != null && value.toString().isNotEmpty() && value.toString() != forRemoveVal && field.name != "CREATOR") {
                map[field.name] = value
            }
        }
    } catch (e: Exception) {
        Log.e("toMap()", "toMap >>> ${e.message}")
    }
    return map
}

/**
 * A String receiver is returned as is and an ArrayList is joined into lines; null, empty lists and
 * other types give null. Example: ["a", "\n", "b"] gives "a\nb\n", or "a\nb" with
 * excludeLastSymbol.
 */
fun Any?.toStringWithN(excludeLastSymbol: Boolean): String? {
    var result: String? = null
    if (this != null) {
        if (this is String) {
            result = this
        } else if (this is ArrayList<*>) {
            try {
                val sb = StringBuilder()
                if (this.size > 0) {
                    for (obj in this) {
                        if (obj != "\n") {
                            sb.append(obj)
                            sb.append("\n")
                        }
                    }
                    result = sb.toString()
                    if (excludeLastSymbol) {
                        result = result.substring(0, result.length - 1)
                    }
                }
            } catch (e: Exception) {
                Log.e("toStringWithN", "toStringWithN >>> ${e.message}")
            }
        }
    }
    return result
}

/**
 * Read-only here means the field cannot take focus by touch or otherwise; passing false restores
 * both flags.
 */
fun EditText.setReadOnly(value: Boolean, inputType: Int = InputType.TYPE_NULL) {
    isFocusable = !value
    isFocusableInTouchMode = !value
}

fun View.blink() {
    val anim = AnimationUtils.loadAnimation(context, R.anim.blinking_animation)
    this.startAnimation(anim)
}

fun View?.clearAllAnimation() {
    this?.animation?.cancel()
}

/**
 * gone and invisible act only on a VISIBLE view, so gone on an INVISIBLE view leaves it INVISIBLE.
 */
fun View.gone() {
    if (visibility == View.VISIBLE) {
        visibility = View.GONE
    }
}

fun View.visible() {
    if (visibility == View.GONE || visibility == View.INVISIBLE) {
        visibility = View.VISIBLE
    }
}

fun View.invisible() {
    if (visibility == View.VISIBLE) {
        visibility = View.INVISIBLE
    }
}

/**
 * Unlike visible and gone this always assigns, and false means GONE, not INVISIBLE.
 */
fun View.setVisible(visible: Boolean) {
    visibility = if (visible) View.VISIBLE else View.GONE
}

fun Context.showKeyboard(target: View) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        this.showSoftInput(target, 0)
    }
}

fun Fragment.hideKeyboard() {
    // The fragment's root view may be null, and then the activity falls back to the window
    // soft-input mode.
    activity?.hideKeyboard(view)
}

fun Activity.hideKeyboard(target: View? = null) {
    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).apply {
        // With a view, its window token hides the keyboard now; without one, the window is set to
        // keep the soft input hidden.
        if (target != null) {
            this.hideSoftInputFromWindow(target.windowToken, 0)
        } else {
            this@hideKeyboard.window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
        }
    }
}

fun View.toast(text: String) {
    context?.let {
        Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
    }
}

fun View.toast(resId: Int) {
    context?.let {
        Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.toast(text: String?) {
    if (!text.isNullOrEmpty()) {
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
    }
}

fun Activity.toast(resId: Int) {
    Toast.makeText(this, resId, Toast.LENGTH_SHORT).show()
}

fun Activity.noNetworkSnackbar() {
    Snackbar.make(findViewById(android.R.id.content), R.string.no_network, Snackbar.LENGTH_SHORT)
        .show()
}

fun ScrollView.focusOnView(view: View) {
    // The scroll runs 200 ms later and reads view.bottom at that moment, as a y offset within the
    // view's parent.
    Handler().postDelayed(
        {
            scrollTo(0, view.bottom)
        }, 200
    )
}

fun snackbar(root: View, text: String?) {
    text ?: return
    try {
        val mySnackbar = Snackbar.make(root, text, Snackbar.LENGTH_LONG)
        mySnackbar.view.findViewById<TextView>(R.id.snackbar_text).maxLines = 7
        mySnackbar.show()
    } catch (e: Exception) {
        Log.e("ExFunctions", "makeToast >>> ${e.message}")
    }
}

/**
 * isProm also holds for trunk and valkyrie URLs, so it overlaps isTrunk and isValkyrie.
 */
fun isProm(): Boolean = BuildConfig.cabinetUrl.contains("prom") || BuildConfig.cabinetUrl.contains("trunk") ||
        BuildConfig.testsUrl.contains("prom") || BuildConfig.testsUrl.contains("trunk") ||
        BuildConfig.cabinetUrl.contains("valkyrie")

fun isSatu(): Boolean = BuildConfig.cabinetUrl.contains("satu")

fun isDeal(): Boolean = BuildConfig.cabinetUrl.contains("deal")

fun isTrunk(): Boolean = BuildConfig.cabinetUrl.contains("trunk")

fun isValkyrie(): Boolean = BuildConfig.cabinetUrl.contains("valkyrie")

fun Fragment.toast(text: String?) {
    if (!text.isNullOrEmpty()) {
        activity?.let {
            Toast.makeText(it, text, Toast.LENGTH_SHORT).show()
        }
    }
}

fun Fragment.toast(resId: Int) {
    activity?.let {
        Toast.makeText(it, resId, Toast.LENGTH_SHORT).show()
    }
}

fun View.inflate(resId: Int): View {
    // With no parent, the root layout params from the XML are not applied to the inflated view.
    return LayoutInflater.from(context).inflate(resId, null, false)
}

fun View.inflate(resId: Int, parent: ViewGroup): View {
    return LayoutInflater.from(context).inflate(resId, parent, false)
}

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE

fun String?.getUk(): String? {
    // Outside isProm builds the string comes back unchanged and LocaleHelper is not used.
    if (!isProm()) return this
    return LocaleHelper().getUk(this)
}

/**
 * Cuts at the first occurrence: "a.b.c" with '.' gives "a"; with no delimiter the default returns
 * the whole string.
 */
fun String.substringBefore(delimiter: Char, missingDelimiterValue: String = this): String {
    val index = indexOf(delimiter)
    return if (index == -1) missingDelimiterValue else substring(0, index)
}

fun EditText.setInputTypeForXiaomi() {
    try {
        val list = arrayOf("redmi", "xiaomi", "poco", "pocophone")
        // The brand is lowercased before matching, and on API 26 and above the listed brands also
        // get a hidden cursor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && Build.BRAND.lowercase() in list) {
            isCursorVisible = false
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        } else {
            inputType = InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
        }
    } catch (e: Exception) {
        Log.e("ExFunction", "setInputTypeForXiaomi >>> ${e.message}")
    }
}

private const val HUMAN_LANGUAGE_CODE = "uk"
private const val INHUMAN_LANGUAGE_CODE = "ru"

/**
 * isProm builds use HUMAN_LANGUAGE_CODE; all others use INHUMAN_LANGUAGE_CODE.
 */
fun getLangCode() = when {
    isProm() -> HUMAN_LANGUAGE_CODE
    else -> INHUMAN_LANGUAGE_CODE
}

fun isUkrainianLangCode() = getLangCode() == HUMAN_LANGUAGE_CODE
