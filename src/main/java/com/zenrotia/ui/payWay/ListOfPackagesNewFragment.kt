/*
 * Fetches package offers from the API, shows them as a horizontal carousel that snaps one card at
 * a time, and, when an offer matches the service id from the arguments, logs an add-to-cart event
 * and asks the host PayActivity to open the bill screen with that offer as JSON. onViewCreated
 * calls loadPackages, which runs the inner DataLoader when the network is up. DataLoader's
 * callbacks toggle the progress view and pass a response whose status is "success" to fill. fill
 * sets the title by screen height, builds the carousel through initViewPager, then handles the
 * matching offer once, guarded by isBillOpened. Scroll and layout listeners scale the cards so the
 * centred card is full size and its neighbours drop to 90%.
 */
package com.zenrotia.ui.payWay

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import com.zenrotia.R
import com.zenrotia.data.network.api.ApiInterface
import com.zenrotia.databinding.ListOfPackageNewAFragmentBinding
import com.zenrotia.ui.payWay.adapter.PackagesLayoutAdapter
import com.zenrotia.ui.payWay.container.PayActivity
import com.zenrotia.ui.payWay.container.ProgressView
import com.zenrotia.data.model.network.payments.PackageOfferModel
import com.zenrotia.ui.payWay.models.PackageOffersModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.utils.gone
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import com.zenrotia.utils.NetworkUtil
import com.zenrotia.utils.helpers.CurrencyHelper
import org.koin.android.ext.android.inject
import ua.midanor.b2b.core_ui.base.BaseBindingFragment

class ListOfPackagesNewFragment :
    BaseBindingFragment<ListOfPackageNewAFragmentBinding>(ListOfPackageNewAFragmentBinding::inflate), ProgressView {
    private var mFirebaseAnalytics: FirebaseAnalytics? = null
    /**
     * Read from the arguments in onCreate; it stays 0 when the key is missing, because
     * Bundle.getInt returns 0 for an absent key.
     */
    private var serviceId: Int = 0
    private val apiService: ApiInterface by inject()
    /**
     * Passing apiService here reads the inject delegate, so Koin resolves ApiInterface while the
     * fragment is being constructed and must already be started by then.
     */
    private val dataLoader = DataLoader(apiService)
    /**
     * When true, the next loadPackages call skips the request and only hides the progress;
     * loadPackages and fill both reset it to false.
     */
    private var isInit = false
    /** Set after the first filled list, so the bill screen for serviceId opens only once. */
    private var isBillOpened = false
    /**
     * Dismissed through dismissAlertDialog when the loader reports a Retrofit error.
     */
    private var alertDialog: AlertDialog? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            serviceId = it.getInt(EXTRA_SERVICE_ID)
        }
        // Kept for fill's add-to-cart event and handed to the adapter; fill dereferences it with
        // !!, so onCreate must run before any load result arrives.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext())
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loadPackages()
        val firebaseBundle = FirebaseAnalyticsHelper.firebaseBundle()
        // Logged after the request starts, so the event is sent whether or not the load succeeds.
        FirebaseAnalytics.getInstance(requireContext()).logEvent("packages_list", firebaseBundle)
    }


    private fun setVPList() {
        try {
            val display = requireActivity().windowManager.defaultDisplay
            val outMetrics = DisplayMetrics()
            display.getMetrics(outMetrics)

            // Screens under 1800 physical pixels tall move the heading into the activity toolbar
            // and hide the in-layout title to save height. Taller screens show the in-layout title
            // and blank the toolbar text. For example, a 1600 px tall display takes the first
            // branch.
            if (outMetrics.heightPixels < 1800) {
                requireActivity().findViewById<TextView>(R.id.toolbar_title).text =
                    getString(R.string.pro_package_title)
                binding.tvTitle.visibility = View.GONE
            } else {
                binding.tvTitle.visibility = View.VISIBLE
                requireActivity().findViewById<TextView>(R.id.toolbar_title).text = ""
            }
        } catch (e: java.lang.Exception) {
            // Any failure here is only logged, including a host activity without a toolbar_title
            // view, where the text assignment on the null result throws.
            Log.e(TAG, "DisplayMetrics >>> ${e.message}")
        }
    }


    private fun loadPackages() {
        try {
            if (isInit) {
                hideProgress()
                isInit = false
                return
            }
            // Offline, no request is made and the carousel stays empty; only the progress view is
            // hidden.
            if (NetworkUtil.isNetworkAvailable()) {
                dataLoader.requestPackageOffers()
            } else {
                hideProgress()
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "loadPackages >>> ${e.message}")
        }
    }

    override fun hideProgress() {
        binding.progressView.gone()
    }

    override fun showProgress() {
        binding.progressView.visible()
    }

    private fun dismissAlertDialog() {
        alertDialog?.let {
            if (it.isShowing)
                it.dismiss()
        }
    }
    /**
     * When packageOffers or its result is null, nothing is rendered, yet setVPList still runs and
     * isInit is still cleared in finally.
     */
    private fun fill(packageOffers: PackageOffersModel?) {
        try {
            setVPList()
            packageOffers?.result?.let { listOffers ->
                initViewPager(packageOffers)
                // Every matching offer logs and navigates, so duplicate service_ids would open the
                // bill screen more than once. Only the first list opens it, so going back stays.
                if (!isBillOpened) listOffers.forEach { offer ->
                    if (offer.service_id == serviceId.toLong()) {
                        // The analytics values come from the matching offer. Price and value both
                        // use price_without_discount, and quantity is fixed at 1.
                        val params = Bundle().apply {
                            putInt(FirebaseAnalytics.Param.ITEM_ID, offer.service_id.toInt())
                            putString(FirebaseAnalytics.Param.ITEM_NAME, offer.service_title)
                            putString(FirebaseAnalytics.Param.ITEM_CATEGORY, "pro_package")
                            putString(FirebaseAnalytics.Param.PRICE, offer.price_without_discount)
                            putString(FirebaseAnalytics.Param.VALUE, offer.price_without_discount)
                            putString(FirebaseAnalytics.Param.CURRENCY, CurrencyHelper.getCurrency())
                            putInt(FirebaseAnalytics.Param.QUANTITY, 1)
                        }
                        mFirebaseAnalytics!!.logEvent(FirebaseAnalytics.Event.ADD_TO_CART, params)
                        // The offer reaches the bill screen as JSON under the PackageOfferModel
                        // class-name key, with type 0.
                        val args = Bundle().apply {
                            putString(
                                PackageOfferModel::class.java.name,
                                Gson().toJson(offer)
                            )
                            putInt("type", 0)
                        }
                        (activity as? PayActivity)?.showCreateBillScreen(args)
                    }
                }
                // Set even when no offer matched, so no later fill navigates, whatever serviceId
                // is.
                isBillOpened = true
            }
        } catch (e: java.lang.Exception) {
            Log.e(TAG, "fill >>> ${e.message}")
        } finally {
            // Cleared in finally, so an exception above still leaves the next loadPackages free to
            // send a request.
            isInit = false
        }
    }

    /**
     * Turns the RecyclerView into a one-card-per-swipe horizontal pager. PagerSnapHelper settles
     * the card nearest the centre after a drag or fling, and the adapter gets the offers plus the
     * analytics instance.
     */
    private fun initViewPager(packages: PackageOffersModel) {
        binding.apply {
            val mVLayout = LinearLayoutManager(activity as Context, LinearLayoutManager.HORIZONTAL, false)
            val snapHelper = PagerSnapHelper()
            snapHelper.attachToRecyclerView(viewpager)
            viewpager.layoutManager = mVLayout
            viewpager.adapter = PackagesLayoutAdapter(
                activity as Activity,
                packages,
                mFirebaseAnalytics
            )
            viewpager.setHasFixedSize(true)
            viewpager.isLongClickable = true

            viewpager.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {

                }

                // Shrinks cards down to 90% as they move away from the centre line
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    val mChildCount: Int = viewpager.childCount
                    // line is the left edge a card has when it is centred. For example, a 1080 px
                    // wide list with 880 px cards gives line = 100.
                    val line: Int = (viewpager.width - viewpager.getChildAt(0).width) / 2
                    for (i in 0 until mChildCount) {
                        val child: View = recyclerView.getChildAt(i)
                        // For cards at or left of the centre, scale is how far they have moved
                        // left, in card widths. It stays 1 for cards a full width or more past the
                        // centre.
                        if (child.left <= line) {
                            var scale: Float = 1.0f
                            if (child.left >= line - child.width) {
                                val a: Float = (line - child.left) * 1.0f / child.width
                                scale = a
                            }

                            child.scaleY = 1 - scale * 0.1f
                            child.scaleX = 1 - scale * 0.1f
                        } else {
                            // For cards right of the centre, a is how far the left edge sits
                            // before recyclerView.width - line, in card widths, or 0 beyond it.
                            // With the numbers above, left 540 gives a = 0.5 and size 0.95, and
                            // left 980 gives 0.9.
                            val a
                                    : Float =
                                if (child.left <= (recyclerView.width - line)) (recyclerView.width - line - child.left) * 1.0f / child.width else 0f
                            child.scaleY = 0.9f + a * 0.1f
                            child.scaleX = 0.9f + a * 0.1f

                        }

                    }
                }
            })
            // After each layout pass, the side cards are set to 0.9, so the scaling holds before
            // any scroll event. With two children, child 1 shrinks when the focused child is at
            // adapter position 0, otherwise child 0 shrinks. With three or more, children 0 and 2
            // shrink and child 1 keeps its scale.
            viewpager.addOnLayoutChangeListener { v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                if (viewpager.childCount < 3) {
                    if (viewpager.getChildAt(1) != null) {
                        if (viewpager.getChildAdapterPosition(viewpager.focusedChild) == 0) {
                            with(viewpager.getChildAt(1)) {
                                this.scaleY = 0.9f
                                this.scaleX = 0.9f
                            }
                        } else {
                            with(viewpager.getChildAt(0)) {
                                this.scaleY = 0.9f
                                this.scaleX = 0.9f
                            }
                        }
                    }
                } else {
                    if (viewpager.getChildAt(0) != null) {
                        with(viewpager.getChildAt(0)) {
                            this.scaleY = 0.9f
                            this.scaleX = 0.9f
                        }
                    }
                    if (viewpager.getChildAt(2) != null) {
                        with(viewpager.getChildAt(2)) {
                            this.scaleY = 0.9f
                            this.scaleX = 0.9f
                        }
                    }
                }

            }

            try {
                // A small horizontal scroll posted right after setup fires onScrolled, so the
                // initial cards get scaled. The horizontal layout manager ignores the dy argument.
                viewpager.postDelayed({
                    viewpager.smoothScrollBy(100, 100)
                }, 1)


            } catch (e: Exception) {
                Log.e(TAG, "viewpager.postDelayed >>> ${e.message}")
            }
        }
    }

    /**
     * Connects the generic loader callbacks to this fragment's progress view, fill and toasts.
     */
    private inner class DataLoader(apiService: ApiInterface) : PackageLoaderNewAbstract(apiService) {
        override fun onLoad(mutableList: PackageOffersModel?) {
            try {
                hideProgress()
                // A response whose status is not "success" is dropped, and only the progress is
                // hidden.
                if (mutableList?.status == "success") {
                    fill(mutableList)
                }
            } catch (e: java.lang.Exception) {
                Log.e(TAG, "requestMessages onNext >>> ${e.message}")
            }
        }

        override fun onStartLoad() {
            showProgress()
        }

        override fun onStopLoad() {
            hideProgress()
        }

        override fun onErrorLoad(error: String, isRetrofit: Boolean) {
            // Both branches show the same toast; Retrofit errors also dismiss the dialog.
            // requestPackageOffers passes true.
            if (isRetrofit) {
                dismissAlertDialog()
                toast(error)
            } else
                toast(error)
            hideProgress()
        }

    }

    companion object {
        val TAG: String = "ListOfPackagesNewFragment"
        private const val EXTRA_SERVICE_ID = "service_id"

        /**
         * Stores serviceId in the arguments, so it survives fragment recreation and is read back
         * in onCreate.
         */
        fun newInstance(serviceId: Int): ListOfPackagesNewFragment {
            val fragment = ListOfPackagesNewFragment()
            val args = Bundle()
            args.putInt(EXTRA_SERVICE_ID, serviceId)
            fragment.arguments = args
            return fragment
        }
    }
}
