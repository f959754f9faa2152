/*
 * Renders ProSale campaigns in a RecyclerView, mixing full campaign cards with two divider rows.
 * The divider rows sit in the same data list and are marked by sentinel campaign IDs. setData
 * fills the shared list, getItemViewType picks a row layout from each item's ID, and
 * onBindViewHolder fills only the campaign cards. Switch taps on a card reach CallbackListener as
 * a start or a pause. isSwitchesEnable decides both whether the switches are enabled when a card
 * binds and whether a tap is acted on.
 */
package com.zenrotia.ui.prosalemanager

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.utils.gone
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import ua.midanor.b2b.core_kmm.ext.doubleFromString
import ua.midanor.b2b.core_ui.extensions.dpToPx
import ua.midanor.b2b.extensions.colorInt
import ua.midanor.b2b.prosale.campaign.list.presentation.viewmodels.ProsaleCampaignViewModel
import ua.midanor.b2c.ui.extensions.getQuantityString

class ProsaleManagerAdapter(private val callbackListener: CallbackListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Backs every row, divider placeholders included. View holders index it by adapter position,
     * so it has to match what the RecyclerView was last told.
     */
    private val data: ArrayList<ProsaleCampaignViewModel> = arrayListOf()
    /**
     * Read each time a card binds and on every tap. Changing it does not refresh cards already on
     * screen, but while it is false their taps are ignored.
     */
    var isSwitchesEnable = true

    /**
     * Receives the campaign whose switch was tapped. At that point the switch already shows its
     * new checked state.
     */
    interface CallbackListener {
        fun clickItemSwitchStart(campaignModel: ProsaleCampaignViewModel)
        fun clickItemSwitchPause(campaignModel: ProsaleCampaignViewModel)
    }

    companion object {
        private const val TYPE_ITEM_YOURS = 0
        private const val TYPE_ITEM_CAMPAIGN = 1
        private const val TYPE_ITEM_SUGGESTERS = 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type other than the three constants falls back to a campaign card.
        return when (viewType) {
            TYPE_ITEM_CAMPAIGN -> CampaignProSaleViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_prosale_campaing, parent, false))
            TYPE_ITEM_YOURS -> DividerYoursViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_prosale_campaing_yours_divider, parent, false))
            TYPE_ITEM_SUGGESTERS -> DividerSuggestersViewHolder(LayoutInflater.from(parent.context)
                .inflate(R.layout.item_prosale_campaing_suggesters_divider, parent, false))
            else -> CampaignProSaleViewHolder(parent.inflate(R.layout.item_prosale_campaing, parent))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // Divider holders have no bind step, so their rows show their layouts as inflated.
        if (holder is CampaignProSaleViewHolder) holder.bind(item, holder.itemView)
    }

    override fun getItemCount(): Int = data.count()
    fun getItem(position: Int): ProsaleCampaignViewModel = data[position]
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        // -1 and -2 mark the "yours" and "suggesters" divider rows
        return if (item.campaignID == -1L) TYPE_ITEM_YOURS else
            if (item.campaignID == -2L) TYPE_ITEM_SUGGESTERS else TYPE_ITEM_CAMPAIGN
    }

    /**
     * With reset false the items are appended and nothing is notified here. With reset true the
     * list is replaced and fully redrawn, and a null list empties it. Example: with 3 items,
     * setData(list of 2) gives 5, and setData(list of 2, true) gives 2.
     */
    fun setData(data: ArrayList<ProsaleCampaignViewModel>?, reset: Boolean = false) {
        if (reset) this.data.clear()
        if (data != null) this.data.addAll(data)
        if (reset) notifyDataSetChanged()
    }

    inner class DividerYoursViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)
    inner class DividerSuggestersViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    inner class CampaignProSaleViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val statusCircleV: ImageView = itemView.findViewById(R.id.statusCircleV)
        private val campaignStatusSwitch: SwitchCompat = itemView.findViewById(R.id.campaignStatusSwitch)
        private val campaignProSaleRl: RelativeLayout = itemView.findViewById(R.id.campaignProSaleRl)
        private val statusTv: TextView = itemView.findViewById(R.id.statusTv)
        private val titleTv: TextView = itemView.findViewById(R.id.titleTv)
        private val productCountTv: TextView = itemView.findViewById(R.id.productCountTv)
        private val expensesTitleTv: TextView = itemView.findViewById(R.id.expensesTitleTv)
        private val expensesValueTv: TextView = itemView.findViewById(R.id.expensesValueTv)
        private val expensesAmountValueTv: TextView = itemView.findViewById(R.id.expensesAmountValueTv)
        private val showValueTv: TextView = itemView.findViewById(R.id.showValueTv)
        private val transitionValueTv: TextView = itemView.findViewById(R.id.transitionValueTv)
        private val ordersValueTv: TextView = itemView.findViewById(R.id.ordersValueTv)

        /**
         * The listener is set once per holder and reads the position at tap time. A recycled
         * holder therefore acts on whatever item it currently shows.
         */
        init {
            campaignStatusSwitch.setOnClickListener {
                if (isSwitchesEnable.not()) return@setOnClickListener
                // The position is NO_POSITION while the row is being removed or before a data
                // change has been laid out, and the tap is dropped in that case.
                if (adapterPosition == RecyclerView.NO_POSITION) return@setOnClickListener
                // isChecked already reflects the toggle made by this click, so checked means the
                // user has just turned the switch on.
                if (campaignStatusSwitch.isChecked) {
                    callbackListener.clickItemSwitchStart(data[adapterPosition])
                } else {
                    callbackListener.clickItemSwitchPause(data[adapterPosition])
                }
            }

        }

        /**
         * Only positive campaign IDs fill the card. An item with an ID of zero or below leaves the
         * views as this holder last set them.
         */
        fun bind(model: ProsaleCampaignViewModel, itemView: View) {
            if (model.campaignID > 0) {
                // Status 3 gets a view sized to wrap its content, which fits the check icon chosen
                // below. Every other status gets an 8 dp square for its circle.
                if (model.statusID == 3) {
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    statusCircleV.layoutParams = params
                } else {
                    val params = LinearLayout.LayoutParams(8.dpToPx(itemView.context), 8.dpToPx(itemView.context))
                    statusCircleV.layoutParams = params
                }

                // Set on every bind because holders are recycled and the flag may have changed
                // since this view was last filled.
                campaignStatusSwitch.isEnabled = isSwitchesEnable
                // Setting isChecked in code does not run the click listener, so binding never
                // sends a start or pause callback.
                campaignStatusSwitch.isChecked = model.isOn
                statusTv.setTextColor(model.statusTextColor.colorInt())

                // Maps the numeric status to an icon: 0, 1, 2 and 6 share the empty green circle.
                // Any value not listed, such as 7, gets the grey circle.
                val iconResId = when (model.statusID) {
                    0,
                    1,
                    2,
                    6 -> R.drawable.circle_green_empty

                    3 -> R.drawable.ic_check_green_without_14dp_wrapped
                    4 -> R.drawable.circle_coral
                    5 -> R.drawable.circle_orange
                    8 -> R.drawable.circle_green
                    else -> R.drawable.circle_grey
                }
                this.statusCircleV.setImageResource(iconResId)
                this.titleTv.text = model.campaignTitle
                this.statusTv.text = model.status
                // campaignSubTitle must hold an integer string, because toInt throws otherwise.
                // For "5" the text is "5" followed by the plural form chosen for 5.
                this.productCountTv.text = "${model.campaignSubTitle} ${
                    itemView.context.getQuantityString(
                        R.plurals.count_product,
                        model.campaignSubTitle.toInt(),
                        model.campaignSubTitle.toInt()
                    )
                }"
                this.expensesTitleTv.text =
                    "${itemView.context.getString(R.string.expenses_label)}, грн"

                // A spent amount that is not above zero after doubleFromString shows as "0". A
                // positive value such as "12.5" is shown exactly as it arrived.
                if (model.campaignSpentAmount.doubleFromString() > 0.0)
                    this.expensesValueTv.text = model.campaignSpentAmount
                else this.expensesValueTv.text = "0"

                // A positive budget appears after a slash, for example "/ 500" beside the spent
                // value. Otherwise the field is hidden, so the card shows only the spent amount.
                if (model.campaignBudget.doubleFromString() > 0.0) {
                    this.expensesAmountValueTv.text = "/ ${model.campaignBudget}"
                    expensesAmountValueTv.visible()
                } else {
                    this.expensesAmountValueTv.text = "0"
                    expensesAmountValueTv.gone()
                }

                val showValue = model.shows
                val transitionValue = model.clicks
                val ordersValue = model.orders
                // Shows, clicks and orders display "-" rather than "0" when they are not above
                // zero. For example, orders of "0" display "-".
                if (showValue.doubleFromString() > 0.0)
                    this.showValueTv.text = showValue
                else this.showValueTv.text = "-"
                if (transitionValue.doubleFromString() > 0.0)
                    this.transitionValueTv.text = transitionValue
                else this.transitionValueTv.text = "-"
                if (ordersValue.doubleFromString() > 0.0)
                    this.ordersValueTv.text = ordersValue
                else this.ordersValueTv.text = "-"

            }

        }
    }
}
