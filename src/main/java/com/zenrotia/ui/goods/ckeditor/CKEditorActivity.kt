/*
 * Hosts a WebView that loads a CKEditor page from the server, fills its editor instance named
 * product with the description passed in, and returns the edited HTML to the caller. start
 * launches the screen for a result with request code DESCRIPTION; the text arrives under
 * KEY_DESCRIPTION_TEXT and comes back under the same key. Once the page finishes loading, the
 * stored description is injected with setData and the save and paste buttons appear. Save has the
 * page call MyJavaScriptInterface.processHTML after one second, which sets RESULT_OK and finishes.
 * Paste inserts clipboard content into the editor and logs an analytics event.
 */
package com.zenrotia.ui.goods.ckeditor

import android.app.Activity
import android.content.ClipDescription.MIMETYPE_TEXT_PLAIN
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.webkit.JavascriptInterface
import android.webkit.WebView
import android.webkit.WebViewClient
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.ActivityCkeditorBinding
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class CKEditorActivity : BaseBindingActivity<ActivityCkeditorBinding>(ActivityCkeditorBinding::inflate) {


    companion object {
        const val KEY_DESCRIPTION_TEXT = "KEY_DESCRIPTION_TEXT"
        const val PRODUCT_ID = "PRODUCT_ID"
        const val DESCRIPTION = 1001
        /**
         * FLAG_ACTIVITY_REORDER_TO_FRONT brings an existing instance forward instead of creating
         * another. The result reaches the caller's onActivityResult with request code DESCRIPTION.
         */
        fun start(
            context: Activity,
            description: String?,
            product_id: String?
        ) {
            val intent = Intent(context, CKEditorActivity::class.java)
            intent.putExtra(KEY_DESCRIPTION_TEXT, description)
            intent.putExtra(PRODUCT_ID, product_id)
            intent.flags = Intent.FLAG_ACTIVITY_REORDER_TO_FRONT
            context.startActivityForResult(intent,DESCRIPTION)
        }
    }

    /**
     * The initial value is replaced in onCreate, where a missing extra ends up as an empty string.
     */
    private var descriptionText: String? = "<html><body></body></html>"
    private var productId: String? = ""
    private val TAG = CKEditorActivity::class.java.simpleName

    // Escapes text so it can be placed inside a single-quoted JavaScript string literal
    private fun String.toJsStringContent(): String =
        replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n").replace("\r", "\\r")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        binding.toolbarTitle.setOnClickListener {
            onBackPressed()
        }
        binding.toolbarBack.setOnClickListener {
            onBackPressed()
        }
        descriptionText = intent.getStringExtra(KEY_DESCRIPTION_TEXT)
        productId = intent.getStringExtra(PRODUCT_ID)
        // Escaping is needed because the text is spliced into a single-quoted JavaScript literal
        // in onPageFinished. For example, it's becomes it\'s and a newline becomes \n, so the
        // literal neither ends early nor breaks across lines.
        descriptionText = descriptionText?.toJsStringContent() ?: ""
        // Cache and history are cleared so a cached copy of the editor page is not reused.
        binding.ckEditor.wvMain.clearCache(true)
        binding.ckEditor.wvMain.clearHistory()
        binding.ckEditor.wvMain.settings.javaScriptEnabled = true
        binding.ckEditor.wvMain.settings.javaScriptCanOpenWindowsAutomatically = true
        binding.ckEditor.wvMain.settings.setSupportMultipleWindows(true)
        binding.ckEditor.wvMain.settings.setSupportZoom(true)
        binding.ckEditor.wvMain.settings.allowContentAccess = true
        binding.ckEditor.wvMain.settings.allowFileAccess = true
        binding.ckEditor.wvMain.settings.allowFileAccessFromFileURLs = true
        binding.ckEditor.wvMain.settings.allowUniversalAccessFromFileURLs = true
        binding.ckEditor.wvMain.settings.loadsImagesAutomatically = true
        // Registers MyJavaScriptInterface as window.Android, the object the save script calls
        // processHTML on.
        binding.ckEditor.wvMain.addJavascriptInterface(MyJavaScriptInterface(), "Android")
        // The progress bar shows and the buttons stay hidden until onPageFinished, since the
        // scripts they run call the CKEDITOR instance on that page.
        binding.progressBar.visible()
        binding.saveButton.gone()
        binding.pasteButton.gone()
        binding.ckEditor.wvMain.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String) {
                // This runs on every finished page load, so the description is set again if the
                // page reloads.
                binding.ckEditor.wvMain.loadUrl("javascript:CKEDITOR.instances.product.setData('" + descriptionText + "')")
                binding.progressBar.gone()
                binding.saveButton.visible()
                binding.pasteButton.visible()
            }
        }
        // SERVER_URL comes from the build config; the fallback host is used only when it is null.
        binding.ckEditor.wvMain.loadUrl((com.zenrotia.BuildConfig.SERVER_URL ?: "https://shop-portal.example") + "/util/ckeditor")
        binding.saveButton.setOnClickListener {
            // loadUrl returns nothing to Kotlin, so the edited HTML arrives through the delayed
            // script below, which passes the page's html innerHTML to processHTML.
            binding.ckEditor.wvMain.loadUrl("javascript:CKEDITOR.instances.product.getData()")
            val handler = Handler(Looper.getMainLooper())
            try {
                // The 1000 ms delay gives the editor time before the document is read. The handler
                // uses the main looper because WebView calls must run on the UI thread.
                handler.postDelayed({ binding.ckEditor.wvMain.loadUrl("javascript:window.Android.processHTML(document.getElementsByTagName('html')[0].innerHTML);")
                }, 1000)
                Log.d("TEST", binding.ckEditor.wvMain.url.toString())
            } catch (e: Exception) {
                Log.e("TEST", "processHTML: >>> "+e.message)
            }
        }

        binding.pasteButton.setOnClickListener {

            try {
                val clipboard: ClipboardManager =
                    this.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                if (clipboard.hasPrimaryClip()){
                    // Clips that are not plain text, such as HTML, are inserted as htmlText
                    // unchanged, while plain text is wrapped in a paragraph. Both paths escape the
                    // text for the single-quoted literal and log product_details_paste_description
                    // with productId before inserting.
                    if (!clipboard.primaryClipDescription!!.hasMimeType(MIMETYPE_TEXT_PLAIN)) {
                        // since the clipboard has data but it is not plain text
                        val item = clipboard.primaryClip
                        if (item != null && item.itemCount > 0) {
                            // If the clip has no HTML text, htmlText is null and isEmpty throws,
                            // so the outer catch shows the empty-buffer toast.
                            val copiedText = item.getItemAt(0).htmlText
                            if (copiedText.isEmpty()){
                                toast(getString(R.string.keyboard_buffer_empty))
                                return@setOnClickListener

                            }
                            // Analytics failures are only logged, so they never block the paste.
                            try {
                                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                                bundle.putString("product_id", productId)
                                firebaseAnalytics.logEvent("product_details_paste_description", bundle)
                            } catch (e: Exception) {
                                Log.e(TAG, "FirebaseAnalytics >>> "+e.message )
                            }
                            binding.ckEditor.wvMain.loadUrl("javascript:CKEDITOR.instances.product.insertHtml( '" + copiedText.toJsStringContent() + "' )")
                        }else{
                            val item = clipboard.primaryClip
                            if (item != null && item.itemCount > 0) {
                                val copiedText = item.getItemAt(0).text.toString()
                                if (copiedText.isEmpty()){
                                    toast(getString(R.string.keyboard_buffer_empty))
                                    return@setOnClickListener
                                }
                                try {
                                    val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                                    val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                                    bundle.putString("product_id", productId)
                                    firebaseAnalytics.logEvent("product_details_paste_description", bundle)
                                } catch (e: Exception) {
                                    Log.e(TAG, "FirebaseAnalytics >>> "+e.message )
                                }
                                // Plain text is wrapped in p tags with a space on each side, so
                                // "abc" becomes <p> abc </p> in the editor.
                                binding.ckEditor.wvMain.loadUrl("javascript:CKEDITOR.instances.product.insertHtml( '<p> " + copiedText.toJsStringContent() + " </p>' )")
                            }else{
                                toast(getString(R.string.keyboard_buffer_empty))
                            }
                        }

                    }else{
                        val item = clipboard.getPrimaryClip()
                        if (item != null && item.itemCount > 0) {
                            val copiedText = item.getItemAt(0).text.toString()
                            if (copiedText.isEmpty()){
                                toast(getString(R.string.keyboard_buffer_empty))
                                return@setOnClickListener
                            }
                            try {
                                val firebaseAnalytics = FirebaseAnalytics.getInstance(this)
                                val bundle = FirebaseAnalyticsHelper.firebaseBundle()
                                bundle.putString("product_id", productId)
                                firebaseAnalytics.logEvent("product_details_paste_description", bundle)
                            } catch (e: Exception) {
                                Log.e(TAG, "FirebaseAnalytics >>> "+e.message )
                            }
                            binding.ckEditor.wvMain.loadUrl("javascript:CKEDITOR.instances.product.insertHtml( '<p> " + copiedText.toJsStringContent() + " </p>' )")
                        }else{
                            toast(getString(R.string.keyboard_buffer_empty))
                        }
                    }
                }else{
                    // A missing primary clip shows the same empty-buffer toast.
                    toast(getString(R.string.keyboard_buffer_empty))
                }
            }catch (e: Exception){
                // Any exception in the paste path ends in the empty-buffer toast rather than a
                // crash, including a null clip description hit by the !! operator.
                toast(getString(R.string.keyboard_buffer_empty))
            }

        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Returning true without inflating anything leaves the toolbar with no option items.
        return true
    }

    inner class MyJavaScriptInterface {

        @JavascriptInterface
        fun processHTML(html: String) {
            val intent = Intent()
            intent.putExtra(KEY_DESCRIPTION_TEXT, html)
            setResult(RESULT_OK, intent)
            finish()
        }

        @JavascriptInterface
        fun getData() {
        }
    }


}
