/*
 * Shows a landing screen for a prime package. It fills the layout from the view model's state and
 * turns the view model's one-off effects into actions. When the view is created, it sends a show
 * analytics event, wires the buy button and starts collecting two flows in the view lifecycle
 * scope. The effects flow opens a URL, passes the package id to the buy listener, or shows an
 * error toast. The state flow binds `packageData` to the views and builds clickable link text in
 * which each `{n}` placeholder becomes a linked label. A tap on a link sends the url back to the
 * view model and may also log an analytics event.
 */
package ua.midanor.b2b.feature_prime_package_kmm

import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.StrikethroughSpan
import android.view.View
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.utils.ChromeTabsUtils
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.base.BaseEvent
import ua.midanor.b2b.core_analytics.events.TopLandingClickEvent
import ua.midanor.b2b.core_analytics.events.TopLandingPriceEvent
import ua.midanor.b2b.core_analytics.events.TopLandingProductsEvent
import ua.midanor.b2b.core_analytics.events.TopLandingSellerEvent
import ua.midanor.b2b.core_analytics.events.TopLandingShowEvent
import ua.midanor.b2b.core_ui.base.BaseBindingFragment
import ua.midanor.b2b.core_ui.extensions.getCompatColor
import ua.midanor.b2b.core_ui.extensions.formatFromHtml
import ua.midanor.b2b.feature_prime_package_kmm.databinding.FragmentPrimePackageBinding
import ua.midanor.b2b.feature_prime_package_kmm.domain.PackageDomainModel

class PrimePackageFragment :
    BaseBindingFragment<FragmentPrimePackageBinding>(FragmentPrimePackageBinding::inflate) {

    /**
     * Set only by `newInstance`; on any instance created another way it stays null, and buy
     * effects are then silently dropped.
     */
    private var buyListener: IBuyListener? = null
    private val viewModel: PrimePackageViewModel by viewModel()
    private val analytics: BaseAnalytics by inject()
    /**
     * Supplies the company id, user id and package type that go into every analytics event sent
     * from this screen.
     */
    private val companySettingsRepository: CompanySettingsRepository by inject()

    companion object {
        val TAG = PrimePackageFragment::class.java.name

        fun newInstance(listener: IBuyListener): PrimePackageFragment {
            val instance = PrimePackageFragment()
            instance.buyListener = listener
            return instance
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every `onViewCreated`, so the show event is logged again each time the view is
        // recreated, not once per fragment.
        analytics.send(
            TopLandingShowEvent(
                companySettingsRepository.getCompanyId(),
                companySettingsRepository.getUserId(),
                companySettingsRepository.getCompanyPackageType()
            )
        )

        // A tap both asks the view model to buy and logs the click; the purchase itself only
        // happens when the view model later emits `BuyPackage`.
        binding.btnBuy.setOnClickListener {
            viewModel.obtainEvent(PrimePackageView.Event.BuyPackageClicked)

            analytics.send(
                TopLandingClickEvent(
                    companySettingsRepository.getCompanyId(),
                    companySettingsRepository.getUserId(),
                    companySettingsRepository.getCompanyPackageType()
                )
            )
        }

        observeFlows()
    }

    /**
     * Both flows are launched in the view lifecycle scope, so collection stops when the view is
     * destroyed and `binding` is never touched after that; this must run after the view exists.
     */
    private fun observeFlows() {
        with(viewModel) {
            actions
                .onEach { effects ->
                    when (effects) {
                        is PrimePackageView.Effects.OpenUrl -> openUrl(effects.url)
                        is PrimePackageView.Effects.BuyPackage -> {
                            // Nothing happens when the effect carries no package id or no listener
                            // was given.
                            effects.packageId?.toInt()?.let {
                                buyListener?.buiPrimePackage(it)
                            }
                        }
                        is PrimePackageView.Effects.ShowError -> showError(effects.message)
                    }
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)

            viewState
                .onEach { viewState ->
                    binding.progress.isVisible = viewState.isLoading
                    binding.llContent.isVisible = viewState.isContentVisible
                    // `discount_price` is shown as the crossed-out old price next to the current
                    // price.
                    binding.tvPackageOldPrice.text = formatOldPrice(viewState.packageData.discount_price)
                    binding.tvPackagePrice.text = viewState.packageData.price
                    binding.tvTitle.text = viewState.packageData.title
                    binding.tvDescription.text = viewState.packageData.description?.formatFromHtml()
                    binding.tvPriceTitle.text = viewState.packageData.price_title
                    binding.tvGoodsCount.text = viewState.packageData.products_limit
                    binding.tvPackageTitle.text = viewState.packageData.service_pack_name
                    binding.tvPackageOpportunity.text = viewState.packageData.features_component?.title
                    // Only the first `additional_info` entry goes here, rendered from HTML; a
                    // missing entry clears the text.
                    binding.tvAdditionalInfo.text = viewState.packageData.additional_info?.getOrNull(0)?.let {
                        it.text?.formatFromHtml()
                    }

                    // The second `additional_info` entry may contain `{n}` placeholders that
                    // become links, and taps on them log `TopLandingPriceEvent`.
                    binding.tvAllTariffs.text = viewState.packageData.additional_info?.getOrNull(1)?.let {
                        buildStringWithUrl(it.text, it.urls,
                            TopLandingPriceEvent(
                                companySettingsRepository.getCompanyId(),
                                companySettingsRepository.getUserId(),
                                companySettingsRepository.getCompanyPackageType()
                            )
                        )
                    }
                    // Without `LinkMovementMethod` the `ClickableSpan`s would draw but never
                    // receive taps; the same applies to each link view below.
                    binding.tvAllTariffs.movementMethod = LinkMovementMethod.getInstance()

                    binding.tvPackageDetails.text = viewState.packageData.help?.getOrNull(0)?.let {
                        buildStringWithUrl(it.title, it.urls,
                            TopLandingSellerEvent(
                                companySettingsRepository.getCompanyId(),
                                companySettingsRepository.getUserId(),
                                companySettingsRepository.getCompanyPackageType()
                            )
                        )
                    }
                    binding.tvPackageDetails.movementMethod = LinkMovementMethod.getInstance()

                    // Links in the second help entry forward their url but log no analytics event.
                    binding.tvPackageDetails2.text = viewState.packageData.help?.getOrNull(1)?.let {
                        buildStringWithUrl(it.title, it.urls, null)
                    }
                    binding.tvPackageDetails2.movementMethod = LinkMovementMethod.getInstance()

                    binding.tvPackageDetails3.text = viewState.packageData.help?.getOrNull(2)?.let {
                        buildStringWithUrl(it.title, it.urls,
                            TopLandingProductsEvent(
                                companySettingsRepository.getCompanyId(),
                                companySettingsRepository.getUserId(),
                                companySettingsRepository.getCompanyPackageType()
                            )
                        )
                    }
                    binding.tvPackageDetails3.movementMethod = LinkMovementMethod.getInstance()

                    // At most three features are shown; further entries are ignored, and missing
                    // ones clear their view.
                    binding.tvPackageFeature.text = viewState.packageData.features_component?.features?.getOrNull(0)
                    binding.tvPackageFeature2.text = viewState.packageData.features_component?.features?.getOrNull(1)
                    binding.tvPackageFeature3.text = viewState.packageData.features_component?.features?.getOrNull(2)
                }
                .launchIn(viewLifecycleOwner.lifecycleScope)
        }
    }

    // Replaces each "{index}" placeholder in the text with a clickable link for the url at that index
    private fun buildStringWithUrl(
        text: String?,
        urls: List<PackageDomainModel.Url?>?,
        analytics: BaseEvent?
    ): SpannableStringBuilder? {
        // A null text returns null, which clears the target `TextView`.
        if (text == null) return null
        val builder = SpannableStringBuilder(text)

        // Each call makes a new span that captures its own url; the text argument is not used.
        val urlSpan: (text: String, url: String) -> ClickableSpan = { _, url ->
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    viewModel.obtainEvent(PrimePackageView.Event.OnUrlClicked(url))
                    analytics?.let { event ->
                        this@PrimePackageFragment.analytics.send(event)
                    }
                }

                override fun updateDrawState(ds: TextPaint) {
                    // `ClickableSpan.updateDrawState` paints the text with `linkColor`, so the
                    // color must be set before calling super.
                    ds.linkColor =
                        binding.root.context.getCompatColor(ua.midanor.b2b.core_ui.R.color.prime_package_primary)
                    super.updateDrawState(ds)
                }
            }
        }

        if (!urls.isNullOrEmpty()) {
            // Placeholders are replaced in url order on the live builder, so earlier replacements
            // shift later positions. For example, "See {0} and {1}" with labels "terms" and
            // "rules": `{0}` is found at 4 and the text becomes "See terms and {1}", then `{1}` is
            // searched for in that new text. Entries with a null label or url are skipped, and
            // their placeholder stays as literal text.
            urls.forEachIndexed { index, url ->
                val urlText = url?.text ?: return@forEachIndexed
                val urlOfTerms = url?.url ?: return@forEachIndexed
                // Only the first occurrence of each placeholder is replaced.
                val start = builder.indexOf("{$index}")

                val spannableUrl = SpannableStringBuilder()
                spannableUrl.append(urlText)
                // The span covers the whole label, so the entire inserted text is the tappable
                // link.
                spannableUrl.setSpan(
                    urlSpan.invoke(urlText, urlOfTerms),
                    0,
                    spannableUrl.length,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                )
                val formattedString: Spanned = SpannedString(spannableUrl)

                builder.replace(start, start + "{$index}".length, formattedString)
            }
        }
        return builder
    }

    /**
     * Returns the price with a strikethrough over its full length, or null for a null price.
     */
    private fun formatOldPrice(price: String?): SpannableString? {
        if (price == null) return null
        val spannableString = SpannableString(price)
        val strikethroughSpan = StrikethroughSpan()
        spannableString.setSpan(
            strikethroughSpan,
            0,
            spannableString.length,
            Spanned.SPAN_INCLUSIVE_INCLUSIVE
        )
        return spannableString
    }


    /**
     * Opens the url through `ChromeTabsUtils`, tinted with the accent color, and passes a callback
     * that shows a short "Error" toast.
     */
    private fun openUrl(url: String) {
        val color: Int = requireContext().getCompatColor(ua.midanor.b2b.core_ui.R.color.colorAccent)
        ChromeTabsUtils.openUrl(requireContext(), url, color) {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * The message comes straight from the `ShowError` effect and may be null.
     */
    private fun showError(message: String?) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }
}
