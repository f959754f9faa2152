/*
 * Hosts the invoice payment flow. It copies the invoice extras from the launching intent into the
 * arguments of the first pay-selection fragment and logs an analytics event. Screens stack as
 * fragments in one container. Back navigation pops one or two entries depending on depth, then
 * sets the toolbar title from the remaining count. A success flag, collected from an injected
 * observer in the lifecycle scope, makes back close the activity outright, and results from other
 * activities are passed to the fragment currently in the container.
 */
package com.zenrotia.ui.payments.payinvoice

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.data.model.network.payments.InvoiceModel
import com.zenrotia.databinding.ActivityPayInvoiceBinding
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.payments.payinvoice.payflow.SelectPayFragment
import com.zenrotia.utils.PaymentSuccessObserver
import com.zenrotia.utils.hideKeyboard
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class PayInvoiceActivity : BaseBindingActivity<ActivityPayInvoiceBinding>(ActivityPayInvoiceBinding::inflate), PayInvoiceView {

	//region Variables

	private val paymentSuccessObserver by inject<PaymentSuccessObserver>()

	/**
	 * Set only from the observer's emissions. While true, back finishes the activity instead of
	 * popping fragments.
	 */
	private var isPaymentSuccess = false

	//endregion

	// region Hierarchy

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setSupportActionBar(binding.toolbar)
		supportActionBar?.setDisplayHomeAsUpEnabled(false)
		supportActionBar?.elevation = 0.0f

		binding.toolbarTitle.setOnClickListener { onBackPressed() }
		binding.toolbarBack.setOnClickListener { onBackPressed() }

		val intent = intent
		// On recreation the restored fragment keeps its tag, so createAndAddFragment skips adding
		// a duplicate.
		init(intent)

		paymentSuccessObserver.observe()
			.onEach {
				isPaymentSuccess = it
			}
			.launchIn(lifecycleScope)
	}

	override fun showProgress() {}

	override fun noNetwork() {
		noNetworkSnackbar()
	}

	override fun showError(resId: Int) {
		toast(resId)
	}

	override fun showError(text: String) {
		toast(text)
	}

	override fun hideProgress() {}

	//endregion

	//region Internal fun

	private fun init(intent: Intent) {

		// Absent extras become null or false and are passed on unchanged under the same keys.
		val invoiceModel = intent.getParcelableExtra<InvoiceModel>("invoiceModel")
		val invoiceId = intent.getStringExtra("invoice_id")
		val otherCaseOfPay = intent.getBooleanExtra("otherCaseOfPay", false)
		val detailsOfPay = intent.getBooleanExtra("detailsOfPay", false)

		val args = Bundle().apply {
			putParcelable("invoiceModel", invoiceModel)
			putString("invoice_id", invoiceId)
			putBoolean("otherCaseOfPay", otherCaseOfPay)
			putBoolean("detailsOfPay", detailsOfPay)
		}

		// Added to the back stack, so the first screen is entry 1. onBackPressed treats one
		// remaining entry as the point to finish.
		createAndAddFragment(
			tag = SelectPayFragment::class.java.simpleName,
			cls = SelectPayFragment::class.java,
			b = args,
			addToBackStack = true
		)


		try {
			// The ID goes through a string template, so a missing model logs the literal text
			// "null".
			val bundle = FirebaseAnalyticsHelper.firebaseBundle().apply {
				putString(
					FirebaseAnalytics.Param.ITEM_ID,
					"${invoiceModel?.invoice_id}"
				)
			}

			FirebaseAnalytics.getInstance(this).logEvent("payment_details", bundle)

		} catch (e: Exception) {
			Log.e(TAG, "FirebaseAnalytics >>> " + e.message)
		}

	}

	//endregion

	//region Others

	override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
		super.onActivityResult(requestCode, resultCode, data)

		// Only successful results that carry data are passed on, and only to whichever fragment is
		// in the container.
		if (resultCode == RESULT_OK && data != null) {
			try {
				val fragment = supportFragmentManager.findFragmentById(R.id.fragment_container)
				fragment?.onActivityResult(requestCode, resultCode, data)

			} catch (e: Exception) {
				Log.e(TAG, "onActivityResult >>> " + e.message)
			}
		}
	}

	//endregion

	//region Replace fragment

	fun createAndAddFragment(
		tag: String,
		cls: Class<out Fragment>,
		b: Bundle?,
		addToBackStack: Boolean
	) {
		try {
			// Does nothing when a fragment with this tag already exists, so repeated calls never
			// stack the same screen twice.
			if (supportFragmentManager.findFragmentByTag(tag) == null) {
				val result = cls.newInstance()
				if (b != null) {
					result.arguments = b //передаем параметры фрагменту
				}
				val fragmentManager = supportFragmentManager
				val transaction = fragmentManager.beginTransaction()

				// Clears the stack first. With 3 entries, three immediate pops run, then the new
				// fragment replaces the container content without adding an entry.
				if (!addToBackStack) {
					val count = fragmentManager.backStackEntryCount
					for (i in 0 until count) {
						fragmentManager.popBackStackImmediate()
					}
					transaction.setCustomAnimations(
						R.anim.anim_slide_in_left,
						0,
						0,
						R.anim.anim_slide_out_right
					)
					transaction.replace(R.id.fragment_container, result, tag)
				} else {
					transaction.setCustomAnimations(
						R.anim.anim_slide_in_left,
						0,
						0,
						R.anim.anim_slide_out_right
					)
					transaction.add(R.id.fragment_container, result, tag)
					transaction.addToBackStack(tag)
				}
				// Allows committing after state is saved, but the transaction may then be lost if
				// the activity is restored.
				transaction.commitAllowingStateLoss()
			}

		} catch (e: InstantiationException) {
			Log.e(TAG, "createAndAddFragment >>> " + e.message)
		} catch (e: IllegalAccessException) {
			Log.e(TAG, "createAndAddFragment >>> " + e.message)
		}

	}

	override fun onBackPressed() {
		try {
			hideKeyboard()
			if (isPaymentSuccess) {
				try {
					// Posting defers finish until the current back handling returns.
					Handler(Looper.getMainLooper())
						.post {
							finish()
						}

				} catch (e: Exception) {
					Log.e(TAG, "onClickBackButtonAndroid >>> " + e.message)
				}
				return

			} else if (supportFragmentManager.backStackEntryCount > 1) {

				// Depth 4 drops two entries, so 4 goes to 2 and the third screen is skipped. Depth
				// 2 or 3 drops one.
				if (supportFragmentManager.backStackEntryCount == 4) {
					supportFragmentManager.popBackStackImmediate()
					supportFragmentManager.popBackStackImmediate()
				} else {
					supportFragmentManager.popBackStackImmediate()
				}

			} else {
				// Reached with zero or one entry, so the activity closes with a right-slide
				// transition.
				finish()
				overridePendingTransition(R.anim.anim_slide_in_right, R.anim.anim_slide_out_right)
				super.onBackPressed()
			}

			// Uses the count after popping: 1, 2 and 3 each pick a title, and any other count
			// leaves the title unchanged.
			when (supportFragmentManager.backStackEntryCount) {
				1 -> binding.toolbarTitle.text = getString(R.string.paining_bill_title)
				2 -> binding.toolbarTitle.text = getString(R.string.create_bill_title)
				3 -> binding.toolbarTitle.text = getString(R.string.pay_bill_title)
			}

		} catch (e: Exception) {
			Log.e(TAG, "onBackPressed >>> " + e.message)
		}

	}

	//endregion

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
		if (item.itemId == android.R.id.home) {
			hideKeyboard()
			onBackPressed()
		}
		// The superclass result is returned even after handling home.
		return super.onOptionsItemSelected(item)
	}

	companion object {
		const val TAG = "PayInvoiceActivity"
	}
}
