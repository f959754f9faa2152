/*
 * Shows a searchable list of records from a data source handed in by the caller, and returns the
 * tapped record to that caller. onCreate reads the data source, parameters, field key and screen
 * title from intent extras. It wires a debounced text watcher that writes the query into
 * parameters under the source's user_search_key and asks the presenter to load data. Results and
 * progress state come back through the DynamicDeliverySuggesterView methods such as showData. The
 * presenter is bound in onCreate and unbound in onDestroy, and start launches the screen for a
 * result.
 */
package com.zenrotia.ui.orders.delivery.dynamic.datasource.suggester

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.zenrotia.R
import com.zenrotia.databinding.ActivityDynamicDeliverySuggesterBinding
import com.zenrotia.utils.TextWatcherImpl
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.removeFitsSystemPadding
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import java.util.Timer
import java.util.TimerTask
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity
import ua.midanor.b2b.delivery.dto.fields.DataSource

class DynamicDeliverySuggesterActivity :
    BaseBindingActivity<ActivityDynamicDeliverySuggesterBinding>(ActivityDynamicDeliverySuggesterBinding::inflate),
    DynamicDeliverySuggesterView {

    val presenter by viewModel<DynamicDeliverySuggesterPresenter>()

    private var adapter: DynamicDeliverySuggesterAdapter? = null
    var dataSource: DataSource? = null
    /**
     * Starts as an empty map and is replaced by the decoded "parameters" extra when one is
     * present. Searches write into it in place, so any keys it already holds are sent along with
     * the query.
     */
    var parameters: HashMap<String, String>? = HashMap()
    private var fieldKey: String? = null
    /**
     * Wait in milliseconds after the last edit before a request is sent.
     */
    private val DELAY = 1500L
    /**
     * A new Timer is created on every edit, and onTextChanged cancels the previous one.
     */
    private var timer = Timer()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        presenter.bindView(this)

        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        binding.toolbarSearch.visible()

        binding.dataRv.layoutManager = LinearLayoutManager(this)
        adapter =
            DynamicDeliverySuggesterAdapter(object : DynamicDeliverySuggesterAdapter.CallbackListener {
                override fun selectItem(pos: Int, select: Boolean, dataModel: HashMap<String, Any>) {
                    val returnIntent = Intent()
                    // The chosen row is sent back as JSON together with the fieldKey received in
                    // the extras, so the caller can tell which field it belongs to.
                    returnIntent.putExtra("dataModel", Gson().toJson(dataModel))
                    returnIntent.putExtra("fieldKey", fieldKey)
                    setResult(Activity.RESULT_OK, returnIntent)
                    finish()
                }
            })
        binding.dataRv.adapter = adapter

        binding.etSearchData.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                // The clear icon is only added here; only the touch handler removes it.
                if (text.isNotEmpty())
                    binding.etSearchData.setCompoundDrawablesWithIntrinsicBounds(
                        0,
                        0,
                        R.drawable.ic_clear_gray_24dp_wrapped,
                        0
                    )
            }
        })

        // Debounced search: each change cancels the pending request and schedules a new one
        binding.etSearchData.addTextChangedListener(object : TextWatcherImpl() {
            override fun afterTextChanged(text: Editable) {
                // The progress bar appears at once on every edit, before the delayed request
                // starts.
                this@DynamicDeliverySuggesterActivity.showProgressBar()

                timer = Timer()
                // The task runs on the Timer's background thread after DELAY, so loadData is
                // called off the main thread. It reads the live Editable, so it sees the text as
                // it is when the task fires.
                timer.schedule(object : TimerTask() {
                    override fun run() {
                        try {
                            // An empty field still sends a request, with an empty string under the
                            // search key.
                            if (text.isNotEmpty()) {
                                dataSource?.let { source ->
                                    parameters?.let { it[source.user_search_key!!] = text.toString() }
                                    presenter.loadData(source, parameters)
                                }
                            } else {
                                dataSource?.let { source ->
                                    parameters?.let { it[source.user_search_key!!] = "" }
                                    presenter.loadData(source, parameters)
                                }
                            }
                        } catch (e: Exception) {
                            Log.e(
                                TAG,
                                "binding.etSearchData.addTextChangedListener >>> ${e.message}"
                            )
                        }
                    }
                }, DELAY)
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                super.onTextChanged(s, start, before, count)
                // For a single edit, onTextChanged runs before afterTextChanged, so the pending
                // task is cancelled before its replacement is scheduled.
                timer.cancel()
            }
        })

        // Tapping the trailing clear icon empties the search field
        binding.etSearchData.setOnTouchListener(object : View.OnTouchListener {
            override fun onTouch(v: View?, event: MotionEvent): Boolean {
                try {
                    if (event.action == MotionEvent.ACTION_UP) {
                        // A release counts as a tap on the clear icon when it lands within the
                        // right drawable's width of the field's right edge. For example, with
                        // right = 1000 and a 48 px icon, rawX must be at least 952. If there is no
                        // right drawable, the null access is caught and logged, and the touch
                        // falls through.
                        if (event.rawX >= (binding.etSearchData.right - binding.etSearchData.compoundDrawables[2].bounds.width())) {
                            binding.etSearchData.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
                            // Clearing fires the text watchers, which schedule a search with an
                            // empty value.
                            binding.etSearchData.text!!.clear()
                            return true
                        }
                    }
                } catch (e: Exception) {
                    Log.e("ImportClientsActivity", "et_search_clients.setOnTouchListener >>> ${e.message}")
                }

                return false
            }
        })

        binding.ivBack.setOnClickListener {
            showSearch(false)
        }

        val data = intent.getStringExtra("dataSource")
        val nameOfScreen = intent.getStringExtra("nameOfScreen")
        val mParameters = intent.getStringExtra("parameters")
        fieldKey = intent.getStringExtra("fieldKey")

        // When the extra is missing or empty, the initial empty map stays.
        if (!mParameters.isNullOrEmpty()) {
            val type = object : TypeToken<HashMap<String, String>>() {}.type
            parameters = Gson().fromJson(mParameters, type)
        }
        // Without a data source, dataSource stays null and the search watcher never calls
        // loadData.
        if (!data.isNullOrEmpty()) {
            dataSource = Gson().fromJson(data, DataSource::class.java)
        }

        binding.toolbar.title = nameOfScreen

        binding.contentView.removeFitsSystemPadding()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_dynamic_delivery_suggester, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // This goes through the onBackPressed override, so an open search bar closes before
            // the screen is left.
            android.R.id.home -> onBackPressed()

            R.id.search_data -> showSearch(true)
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter.unbindView()
    }

    private fun showSearch(show: Boolean) {
        if (show) {
            binding.toolbarSearch.visible()
            binding.toolbar.gone()
        } else {
            // The guard skips setText on an already empty field, which would otherwise fire the
            // watchers and schedule a request.
            if (!binding.etSearchData.text.isNullOrEmpty()) binding.etSearchData.setText("")
            binding.toolbarSearch.gone()
            binding.toolbar.visible()
        }
    }

    override fun showData(data: ArrayList<HashMap<String, Any>>) {
        // With results, both placeholder views are hidden. With none, the list is emptied and the
        // empty-search view is shown.
        if (data.isNotEmpty()) {
            adapter?.setData(data)
            binding.emptySearchView.gone()
            binding.searchView.gone()
        } else {
            adapter?.setData(arrayListOf())
            binding.searchView.gone()
            binding.emptySearchView.visible()
        }
    }

    override fun showProgressBar() {
        binding.progressBar.visible()
    }

    override fun hideProgressBar() {
        binding.progressBar.gone()
    }

    /**
     * The dialog variants reuse the same inline progress bar as showProgressBar.
     */
    override fun showProgressDialog() {
        binding.progressBar.visible()
    }

    override fun hideProgressDialog() {
        binding.progressBar.gone()
    }

    override fun showError(resId: Int) {
        toast(resId)
    }

    override fun showError(text: String) {
        toast(text)
    }

    override fun noNetwork() {
        noNetworkSnackbar()
    }

    companion object {
        /**
         * The caller matches this code in onActivityResult to pick up the result.
         */
        const val SUGGESTER_REQUEST_CODE = 123002
        const val TAG = "DDSuggesterActivity"

        fun start(
            context: Activity,
            nameOfScreen: String,
            dataSource: DataSource,
            parameters: HashMap<String, String>,
            fieldKey: String?,
        ) {
            val intent = Intent(context, DynamicDeliverySuggesterActivity::class.java)
            // All values are passed as strings; onCreate decodes the data source and parameters
            // back with Gson.
            intent.putExtra("dataSource", Gson().toJson(dataSource))
            intent.putExtra("nameOfScreen", nameOfScreen)
            intent.putExtra("parameters", Gson().toJson(parameters))
            intent.putExtra("fieldKey", fieldKey)
            // startActivityForResult lets the setResult in the row callback reach this context.
            context.startActivityForResult(intent, SUGGESTER_REQUEST_CODE)
        }
    }

    override fun onBackPressed() {
        // Back first closes the search bar and clears the query, and leaves the screen only when
        // the search bar is already hidden.
        if (binding.toolbarSearch.visibility == View.VISIBLE) showSearch(false)
        else super.onBackPressed()
    }
}
