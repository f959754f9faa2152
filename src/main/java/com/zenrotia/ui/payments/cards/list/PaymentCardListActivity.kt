/*
 * Shows the user's finance phone and their saved payment cards, and lets them add, delete or mark
 * a card as primary through a presenter bound to this screen as its PaymentCardListView. Each
 * onStart asks the presenter for the phone. If a phone comes back, onFinancePhone requests the
 * cards, and onPaymentsCardsList rebuilds the card rows. Edits and deletes report back through
 * callbacks that request the cards again. The presenter is bound in onCreate before any call that
 * can answer, and unbound in onDestroy. Analytics events are logged inside try/catch, so a logging
 * failure is only written to Log.
 */
package com.zenrotia.ui.payments.cards.list

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.MenuItem
import android.view.View
import com.google.firebase.analytics.FirebaseAnalytics
import com.zenrotia.R
import com.zenrotia.databinding.ActivityPaymentCardListBinding
import com.zenrotia.databinding.ItemPaymentCardBinding
import com.zenrotia.ui.payWay.models.PaymentCardModel
import com.zenrotia.ui.payments.FirebaseAnalyticsHelper
import com.zenrotia.ui.payments.cards.add.ActionPaymentCardActivity
import com.zenrotia.ui.payments.paymentphone.PaymentPhoneActivity
import com.zenrotia.utils.gone
import com.zenrotia.utils.noNetworkSnackbar
import com.zenrotia.utils.toast
import com.zenrotia.utils.visible
import org.koin.androidx.viewmodel.ext.android.viewModel
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class PaymentCardListActivity : BaseBindingActivity<ActivityPaymentCardListBinding>(ActivityPaymentCardListBinding::inflate), PaymentCardListView {
    companion object {
        const val TAG = "PaymentCardListActivity"
    }
    /**
     * Provided by Koin as a ViewModel, so the same presenter is kept across configuration changes
     * while the view is bound again on each create.
     */
    val presenter: PaymentCardListPresenter by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setSupportActionBar(binding.toolbar)
        // The up arrow is turned off because toolbarTitle and toolbarBack act as the back
        // controls.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        presenter.bindView(this)

        binding.toolbarTitle.setOnClickListener { onBackPressed() }
        binding.toolbarBack.setOnClickListener { onBackPressed() }

        binding.btnAddCard.setOnClickListener {
            startActivity(Intent(this@PaymentCardListActivity, PaymentPhoneActivity::class.java))
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
            try {
                // Marks the first step of adding a card; the second step is logged from tvAddCard.
                FirebaseAnalytics.getInstance(this).logEvent("bank_cards_add_step1", FirebaseAnalyticsHelper.firebaseBundle())
            } catch (e: java.lang.Exception) {
                Log.e(      TAG,"FirebaseAnalytics >>> "+e.message)
            }
        }

        binding.ivEditPhone.setOnClickListener {
            startActivity(Intent(this@PaymentCardListActivity, PaymentPhoneActivity::class.java))
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }

        binding.tvAddCard.setOnClickListener {
            // The presenter answers through onAddPaymentCardUrl, which opens the add-card screen.
            presenter.addPaymentCard()
            try {
                FirebaseAnalytics.getInstance(this).logEvent("bank_cards_add_step2", FirebaseAnalyticsHelper.firebaseBundle())
            } catch (e: java.lang.Exception) {
                Log.e(      TAG,"FirebaseAnalytics >>> "+e.message)
            }
        }

        binding.refreshButton.setOnClickListener {
            // Hides the error view shown by showErrorLoadingData and restarts the load from the
            // phone step.
            binding.emptyNetworkView.gone()
            presenter.getFinancePhone()
        }

        try {
            FirebaseAnalytics.getInstance(this).logEvent("bank_cards", FirebaseAnalyticsHelper.firebaseBundle())
        } catch (e: java.lang.Exception) {
            Log.e(      TAG,"FirebaseAnalytics >>> "+e.message)
        }
    }

    /**
     * A null or empty phone shows the empty state and asks for no cards. For example, "" hides
     * cvFinancePhone and llPhoneCards, while any non-empty number is shown as given and triggers
     * getPaymentCards.
     */
    override fun onFinancePhone(finance_phone: String?) {
        if (finance_phone.isNullOrEmpty()) {
            binding.llEmptyCard.visible()
            binding.llPhoneCards.gone()
            binding.cvFinancePhone.gone()
        } else {
            binding.cvFinancePhone.visible()
            binding.llEmptyCard.gone()
            binding.llPhoneCards.visible()
            binding.tvPhoneNumber.text = finance_phone
            presenter.getPaymentCards()
        }
    }

    /**
     * A null or empty list clears any rows left from an earlier load, for example after the last
     * card is deleted.
     */
    override fun onPaymentsCardsList(cards: ArrayList<PaymentCardModel>?) {
        if (cards.isNullOrEmpty()) {
            binding.llCardList.removeAllViewsInLayout()
            binding.llCardList.removeAllViews()
        } else
            addLayoutCards(cards)
    }
    /**
     * Clears all rows first so that each reload after an edit or delete rebuilds the list instead
     * of appending duplicates.
     */
    private fun addLayoutCards(items: ArrayList<PaymentCardModel>) {
        try {
            binding.llCardList.removeAllViewsInLayout()
            binding.llCardList.removeAllViews()
            binding.llCardList.visibility = if (items.isNotEmpty()) View.VISIBLE else View.GONE

            if (items.isNullOrEmpty())
                return

            for (model in items) {
                val itemBinding = ItemPaymentCardBinding.inflate(layoutInflater, binding.llCardList, false)

                itemBinding.tvCardMask.text = model.bin

                // Card brand is picked by the first digit of the BIN
                if (!(model.bin.isNullOrEmpty()) && model.bin?.first().toString() == "4")
                        // For example, bin "4111…" gets the Visa icon and "5200…" gets the
                        // Mastercard icon; any other first character sets no image here.
                        itemBinding.ivCard.setImageResource(R.drawable.ic_visa)
                else if (!(model.bin.isNullOrEmpty()) && model.bin?.first().toString() == "5")
                        itemBinding.ivCard.setImageResource(R.drawable.mastercard_logo)

                if (model.primary) {
                    itemBinding.ivMainCard.setImageResource(R.drawable.ic_star_fill_yellow_24dp_wrapped)
                } else {
                    itemBinding.ivMainCard.setImageResource(R.drawable.ic_star_border_grey_24dp_wrapped)
                }
                // Only a non-primary card reacts. It sends primary=true with the card's existing
                // alias, and onEditPaymentCard then reloads the list.
                itemBinding.ivMainCard.setOnClickListener {
                    if (!model.primary)
                        presenter.editPaymentCard(model.id, true, model.alias)
                }

                itemBinding.ivDeleteCard.setOnClickListener {
                    // On success the presenter calls onDeletePaymentCard, which reloads the cards
                    // and logs the delete event.
                    presenter.deletePaymentCard(model.id)
                }

                binding.llCardList.addView(itemBinding.root)
            }

        } catch (e: Exception) {
            // Rows added before the failure stay in the list.
            Log.e(TAG, "addLayoutProducts >>> " + e.message)
        }
    }

    override fun onDeletePaymentCard() {
        presenter.getPaymentCards()
        try {
            FirebaseAnalytics.getInstance(this).logEvent("bank_cards_delete", FirebaseAnalyticsHelper.firebaseBundle())
        } catch (e: java.lang.Exception) {
            Log.e(      TAG,"FirebaseAnalytics >>> "+e.message)
        }
    }

    override fun onEditPaymentCard() {
        presenter.getPaymentCards()
    }

    override fun onAddPaymentCardUrl(user_action_url: String?) {
        // A null or empty URL is ignored; otherwise it is passed to ActionPaymentCardActivity
        // under the "url" extra.
        if (!user_action_url.isNullOrEmpty()) {
            val intent = Intent(this, ActionPaymentCardActivity::class.java)
            intent.putExtra("url", user_action_url)
            startActivity(intent)
            overridePendingTransition(R.anim.anim_slide_in_left, R.anim.anim_slide_out_left)
        }
    }

    override fun onStart() {
        super.onStart()
        binding.emptyNetworkView.gone()
        // Runs each time the screen becomes visible, so returning from the phone or add-card
        // screens shows fresh data.
        presenter.getFinancePhone()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unbinding here keeps late presenter callbacks from reaching a destroyed activity.
        presenter.unbindView()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            onBackPressed()
        }
        // The home item also goes to super, so the return value comes from the base class.
        return super.onOptionsItemSelected(item)
    }

    override fun noNetwork() = noNetworkSnackbar()

    override fun showError(resId: Int) = toast(resId)

    override fun showError(text: String) = toast(text)

    /**
     * Stays visible until the refresh button or the next onStart hides it.
     */
    override fun showErrorLoadingData() { binding.emptyNetworkView.visible() }

    override fun showProgress() { binding.progressBar.visible() }

    override fun hideProgress() { binding.progressBar.gone() }

}
