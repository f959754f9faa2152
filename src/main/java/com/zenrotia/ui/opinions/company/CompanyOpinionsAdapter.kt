/*
 * Feeds a RecyclerView with company opinion rows plus an optional trailing progress row, and
 * passes user taps to a CallbackListener supplied by the host. The backing list is a private
 * ArrayList shared by the adapter and its inner view holders. setData appends to it or replaces it
 * and refreshes every row, while setPublish and setShowHide change one item in place and refresh
 * only that row. A model with a negative id is drawn as the loader, and addBottomLoader and
 * removeBottomLoader add and drop a sentinel entry whose id is -1. ItemViewHolder.bind maps each
 * model's status, rating, issue flags and order link onto views, and builds a popup menu whose
 * entries depend on the same flags.
 */
package com.zenrotia.ui.opinions.company

import android.graphics.Paint
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RatingBar
import android.widget.TextView
import androidx.appcompat.widget.PopupMenu
import androidx.recyclerview.widget.RecyclerView
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.utils.gone
import com.zenrotia.utils.getUk
import com.zenrotia.utils.inflate
import com.zenrotia.utils.visible
import com.zenrotia.utils.extensions.getFormattedLabel
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import java.util.Locale
import ua.midanor.b2b.core_kmm.commons.LanguageCodeProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_ui.extensions.getCompatColor

/**
 * dateFormatter and languageCodeProvider are used only in bind, to build the creation-time label,
 * and callbackListener receives every tap handled by the rows.
 */
class CompanyOpinionsAdapter(
        private val dateFormatter: DateFormatter,
        private val languageCodeProvider: LanguageCodeProvider,
        private val callbackListener: CallbackListener
)
    : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {

        private const val TAG = "CompanyOpinionsAdapter"

        /**
         * Values of CompanyOpinionModel.status that bind colors separately; any other value gets
         * the same grey as OPINION_DELETED. setPublish writes the literal 1, which equals
         * OPINION_PUBLISHED.
         */
        const val OPINION_PUBLISHED = 1
        const val OPINION_DELETED = 2
        const val OPINION_WAITING_PUBLISH = 7

        /**
         * View type ids returned by getItemViewType and matched again in onCreateViewHolder.
         */
        const val TYPE_ITEM = 1
        const val TYPE_BOTTOM_LOAD = 5
    }

    /**
     * Adapter positions index straight into this list, and the loader sentinel lives in it too, so
     * getItemCount includes the loader row.
     */
    private var data: ArrayList<CompanyOpinionModel> = arrayListOf()

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {

        when (holder) {
            is CompanyOpinionsAdapter.ItemViewHolder ->
                holder.bind(data[holder.adapterPosition])

            is CompanyOpinionsAdapter.BottomLoaderViewHolder -> Unit
        }
    }

    override fun getItemCount() = data.size

    @Suppress("unused")
    fun getItems() = data

    /**
     * Throws IndexOutOfBoundsException for a position outside data.
     */
    fun getItem(position: Int) = data[position]

    override fun getItemViewType(position: Int): Int {

        val itemId: Long = getItem(position).id

        // Only a negative id selects the loader, so an id of 0 is still an item: -1 gives
        // TYPE_BOTTOM_LOAD and 0 gives TYPE_ITEM.
        return if (itemId <= 0L && getItem(position).id < 0L) {
            TYPE_BOTTOM_LOAD
        } else {
            TYPE_ITEM
        }
    }

    fun addBottomLoader() {

        // Counts sentinel entries already present; any count above zero skips the append, so
        // repeated calls add at most one loader.
        var isBottomLoaderAdded = 0

        data.forEach {

            if (it.id == -1L) {
                isBottomLoaderAdded++
            }
        }

        if (isBottomLoaderAdded == 0) {

            // The sentinel goes at the end so the spinner sits below the opinions. No change
            // notification is posted here; the row appears on the next refresh, such as the one
            // setData makes.
            data.add(
                    CompanyOpinionModel().apply {
                        id = -1L
                    }
            )

        }

    }

    fun removeBottomLoader() {

        for (item in data) {

            if (item.id == -1L) {

                // The break right after remove stops the for-each before its iterator advances
                // past a changed list, which would otherwise throw
                // ConcurrentModificationException. Only the first sentinel is removed.
                data.remove(item)

                break
            }
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        return when (viewType) {
            TYPE_BOTTOM_LOAD -> BottomLoaderViewHolder(parent.inflate(R.layout.progress_bar_circular, parent))

            TYPE_ITEM -> ItemViewHolder(parent.inflate(R.layout.item_company_opinion, parent))

            else -> ItemViewHolder(parent.inflate(R.layout.item_company_opinion, parent))
        }
    }

    /**
     * With reset false the new items go after the existing ones, which includes after a loader
     * sentinel that is still in data. With reset true the list is replaced. Either way every row
     * is rebound.
     */
    fun setData(list: ArrayList<CompanyOpinionModel>, reset: Boolean = false) {

        if (reset) {
            data.clear()
        }

        data.addAll(list)

        notifyDataSetChanged()
    }

    fun setPublish(id: Long, label: String) {

        // Finds the first item with this id; an unknown id changes nothing and notifies nothing.
        val company = data.firstOrNull { it.id == id }

        company?.apply {

            // The position is looked up so that only this row rebinds.
            val positionUpdate = data.indexOf(this)

            // After the rebind the status text takes colorAccent, and tvOther shows the "more"
            // action instead of the publish action.
            status = 1

            status_literal = label

            notifyItemChanged(positionUpdate)

        }
    }


    /**
     * The rebind toggles tvHideOnSite and swaps which of the show or hide entries the popup
     * offers.
     */
    fun setShowHide(id: Long, hiddenByOwner: Boolean) {

        val company = data.firstOrNull { it.id == id }

        company?.apply {

            val positionUpdate = data.indexOf(this)

            hidden_by_owner = hiddenByOwner

            notifyItemChanged(positionUpdate)

        }
    }

    inner class BottomLoaderViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        // intentionally left blank
    }

    /**
     * Views are looked up once per holder and reused when RecyclerView recycles it. So bind must
     * set the state of every view each time, or values from the previous model stay on screen.
     */
    inner class ItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        private val llMainView: ViewGroup = itemView.findViewById(R.id.llMainView)
        private val tvStatus: TextView = itemView.findViewById(R.id.tv_status)
        private val tvOther: TextView = itemView.findViewById(R.id.tvOther)

        private val tvTime: TextView = itemView.findViewById(R.id.tv_time)
        private val tvName: TextView = itemView.findViewById(R.id.tv_name)
        private val ratingBar: RatingBar = itemView.findViewById(R.id.ratingBar)
        private val tvRatingLabel: TextView = itemView.findViewById(R.id.tv_rating_label)
        private val tvOpinion: TextView = itemView.findViewById(R.id.tv_opinion)
        private val tvLeftTime: TextView = itemView.findViewById(R.id.tv_left_time)
        private val tvCase: TextView = itemView.findViewById(R.id.tv_case)
        private val tvHideOnSite: TextView = itemView.findViewById(R.id.tv_hide_on_site)
        private val tvDealConfirmed: TextView = itemView.findViewById(R.id.tv_deal_confirmed)
        private val tvOrder: TextView = itemView.findViewById(R.id.tv_order)
        private val ivOther: ImageView = itemView.findViewById(R.id.ivOther)

        fun bind(model: CompanyOpinionModel) {

            val context = itemView.context

            // Reads data[adapterPosition] at tap time, not the model captured at bind, so changes
            // made in place by setPublish or setShowHide are seen. The bounds check covers
            // adapterPosition being NO_POSITION (-1) while a row is removed or waiting for layout.
            llMainView.setOnClickListener {
                try {
                    if (data.isNotEmpty() && adapterPosition < data.size && adapterPosition >= 0) {
                        callbackListener.clickItem(
                                data[adapterPosition]
                        )
                    }
                } catch (e: Exception) {

                    // Any exception thrown by the listener is logged and swallowed, so a tap never
                    // crashes the list.
                    Log.e(TAG, "callbackListener.clickItem >>> ${e.message}")
                }
            }

            // The first character is title-cased before getUk, so "published" becomes "Published".
            // A null or empty literal clears the text and hides the view.
            if (!model.status_literal.isNullOrEmpty()) {

                tvStatus.text = model.status_literal!!.replaceFirstChar {
                    if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                }.getUk()

                tvStatus.visible()
            } else {

                tvStatus.text = ""

                tvStatus.gone()
            }

            // Status picks the color: published uses accent, waiting uses orange, and deleted or
            // any other value uses grey.
            when (model.status) {
                OPINION_PUBLISHED ->
                    tvStatus.setTextColor(
                            context.getCompatColor(R.color.colorAccent)
                    )

                OPINION_DELETED ->
                    tvStatus.setTextColor(
                            context.getCompatColor(R.color.grey_counter)
                    )

                OPINION_WAITING_PUBLISH ->
                    tvStatus.setTextColor(
                            context.getCompatColor(R.color.orange)
                    )

                else ->
                    tvStatus.setTextColor(
                            context.getCompatColor(R.color.grey_counter)
                    )
            }

            // An opinion waiting to be published turns tvOther into a green publish action; every
            // other status makes it a "more" action that opens the item.
            if (model.status == OPINION_WAITING_PUBLISH) {

                tvOther.text = context.getString(
                        R.string.publish_label
                ).uppercase(Locale.getDefault())

                tvOther.setTextColor(
                        context.getCompatColor(R.color.green)
                )

                tvOther.setOnClickListener {
                    if (adapterPosition >= 0 && adapterPosition < data.size) {
                        callbackListener.clickPublish(
                                data[adapterPosition]
                        )
                    }
                }

            } else {

                tvOther.text = context.getString(
                        R.string.more_label
                ).uppercase(Locale.getDefault())

                tvOther.setTextColor(
                        context.getCompatColor(R.color.colorAccent)
                )

                tvOther.setOnClickListener {
                    if (data.isNotEmpty() && adapterPosition < data.size && adapterPosition >= 0) {
                        callbackListener.clickItem(
                                data[adapterPosition]
                        )
                    }
                }
            }

            // The same language code drives both parsing the ISO creation date and formatting the
            // label.
            val languageCode = languageCodeProvider.getCode()

            val dateTimeCreated = dateFormatter.formatDateForLabel(

                            dateFormatter.parse(
                                    value = model.date_created ?: "",
                                    format = DateFormat.ISO,
                                    locale = languageCode
                            ),

                            locale = languageCode
                    ).getFormattedLabel(
                    context
            )

            tvTime.text = dateTimeCreated

            tvName.text = model.author_name

            // Whole-star rating from the model's integer score; it may be reset to zero below.
            ratingBar.rating = model.rating.toFloat()

            // Ratings 1 to 5 map to labels, and any other value gives an empty label.
            tvRatingLabel.text = when (model.rating) {

                5 -> context.getString(R.string.rate_excellent_label)

                4 -> context.getString(R.string.rate_ok_label)

                3 -> context.getString(R.string.rate_fine_label)

                2 -> {

                    if (model.is_opinion_issue_resolved) {

                        ratingBar.rating = 0.0F

                        tvRatingLabel.apply {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    } else {
                        tvRatingLabel.paintFlags = 0
                    }

                    context.getString(R.string.rate_bad_label)
                }

                1 -> {

                    if (model.is_opinion_issue_resolved) {

                        ratingBar.rating = 0.0F

                        tvRatingLabel.apply {
                            paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                        }
                    } else {
                        tvRatingLabel.paintFlags = 0
                    }

                    context.getString(R.string.rate_awful_label)
                }

                else -> ""
            }

            // Runs for every rating. A resolved issue zeroes the stars and strikes through the
            // label; otherwise all paint flags are cleared, which also removes a strike-through
            // left by a recycled row.
            if (model.is_opinion_issue_resolved) {

                ratingBar.rating = 0.0F

                tvRatingLabel.apply {
                    paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                }
            } else {
                tvRatingLabel.paintFlags = 0
            }

            if (!model.comment_work.isNullOrEmpty()) {

                tvOpinion.visible()

                tvOpinion.text = model.comment_work
            } else {
                tvOpinion.gone()
            }

            // Both views are hidden first, so the branches below only need to show them.
            tvLeftTime.gone()

            tvCase.gone()

            when {
                // Branches are tried in order, so a model flagged both new and resolved gets the
                // new-issue styling. Here tvLeftTime is shown only when left_time is zero or
                // below.
                model.is_opinion_issue_new -> {

                    tvCase.visible()

                    tvCase.setBackgroundResource(
                            R.color.coral_opacity_50
                    )

                    tvCase.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_info_16dp_wrapped,
                            0,
                            0,
                            0
                    )

                    tvCase.text = context.getText(R.string.opinion_problem_label)

                    if (model.left_time > 0) {

                        tvLeftTime.gone()
                    } else {
                        tvLeftTime.visible()
                    }
                }

                // A resolved issue never shows tvLeftTime, since it stays hidden from the reset
                // above.
                model.is_opinion_issue_resolved -> {

                    tvCase.visible()

                    tvCase.setBackgroundResource(
                            R.color.green_light
                    )

                    tvCase.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_check_16dp_wrapped,
                            0,
                            0,
                            0
                    )

                    tvCase.text = context.getText(R.string.opinion_resolved_label)
                }

                model.is_opinion_issue_resolving -> {

                    tvCase.visible()

                    tvCase.setBackgroundResource(
                            R.color.orange_opacity_20
                    )

                    tvCase.setCompoundDrawablesWithIntrinsicBounds(
                            R.drawable.ic_time_16dp_wrapped,
                            0,
                            0,
                            0
                    )

                    tvCase.text = context.getText(R.string.opinion_resolving_label)

                    if (model.left_time > 0) {

                        tvLeftTime.gone()
                    } else {
                        tvLeftTime.visible()
                    }
                }

                else -> tvCase.gone()
            }

            // Mirrors the flag that setShowHide changes.
            if (model.hidden_by_owner) {
                tvHideOnSite.visible()
            } else {
                tvHideOnSite.gone()
            }

            if (model.deal_confirmed) {

                tvDealConfirmed.visible()

                // The approved label is joined with a fixed site-name suffix.
                tvDealConfirmed.text = "${context.getText(R.string.opinion_issue_approved_label)} Prom.ua"
            } else {
                tvDealConfirmed.gone()
            }

            // Only positive order ids are shown. Otherwise the listener is replaced by an empty
            // one so a recycled row cannot open the order of its previous model. This listener
            // uses the bound model, not data[adapterPosition].
            if (model.linked_order_id > 0L) {

                tvOrder.visible()

                tvOrder.text = "№ ${model.linked_order_id}"

                tvOrder.setOnClickListener {
                    callbackListener.openOrder(
                            model.linked_order_id
                    )
                }
            } else {
                tvOrder.gone()

                tvOrder.setOnClickListener {}
            }

            // A new PopupMenu is made on each bind, anchored to ivOther; the old one is dropped
            // when ivOther's click listener is replaced below.
            val popupMenu = PopupMenu(context, ivOther)

            // Menu items are matched by title text, built with the same title-casing as in
            // arrayMenu, so both places must build titles the same way. A title that matches
            // nothing does nothing but still returns true. These actions use the bound model.
            popupMenu.setOnMenuItemClickListener { item ->

                if (item.title.toString() == context.getString(R.string.comment_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }) {

                    callbackListener.clickItem(model)

                } else if (item.title.toString() == context.getString(R.string.publish_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }) {

                    callbackListener.clickPublish(model)

                } else if (item.title.toString() == context.getString(R.string.show_on_site_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }) {

                    callbackListener.clickShowOnSite(model)

                } else if (item.title.toString() == context.getString(R.string.hide_on_site_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }) {

                    callbackListener.clickHideOnSite(model)

                } else if (item.title.toString() == context.getString(R.string.dispute_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }) {

                    callbackListener.clickDispute(model)

                } else if (item.title.toString() == context.getString(R.string.resolve_issue_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }) {

                    callbackListener.clickResolve(model)

                }

                return@setOnMenuItemClickListener true
            }


            // Entries keep this order: comment, publish, exactly one of show or hide, dispute,
            // resolve. For example, a published, visible, unblocked opinion that can take a
            // comment and has no new issue gives comment_label, hide_on_site_label and
            // dispute_label.
            val arrayMenu = ArrayList<String>()

            if (model.can_add_comment && model.status != OPINION_DELETED) {

                arrayMenu.add(
                        context.getString(R.string.comment_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                )
            }

            if (model.status == OPINION_WAITING_PUBLISH) {

                arrayMenu.add(
                        context.getString(R.string.publish_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                )
            }

            if (model.hidden_by_owner) {

                arrayMenu.add(
                        context.getString(R.string.show_on_site_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                )
            }

            if (!model.hidden_by_owner) {

                arrayMenu.add(
                        context.getString(R.string.hide_on_site_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                )
            }

            if (!model.already_blocked && model.status != OPINION_DELETED) {

                arrayMenu.add(
                        context.getString(R.string.dispute_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                )
            }

            // Resolve is offered only while the issue is new, time is left, and the opinion is not
            // deleted.
            if (model.is_opinion_issue_new && model.left_time > 0 && model.status != OPINION_DELETED) {

                arrayMenu.add(
                        context.getString(R.string.resolve_issue_label).replaceFirstChar {
                            if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString()
                        }
                )
            }

            // The items are added on the calling thread, so the menu is filled before `bind`
            // returns.
            Single.fromCallable {

                // Each entry's list index becomes its item id, and order 0 for all entries keeps
                // them in insertion order.
                arrayMenu.forEachIndexed { index, value ->

                    popupMenu.menu.add(
                            0,
                            index,
                            0,
                            value
                    )
                }

            }
                    .subscribeOn(Schedulers.trampoline())
                    .subscribe()


            // The menu built above opens on tap of the overflow icon.
            ivOther.setOnClickListener {

                popupMenu.show()

            }
        }
    }

    /**
     * Implemented by the host screen. clickItem is reached by a tap on the row, by the "more"
     * action and by the comment menu entry.
     */
    interface CallbackListener {

        fun openOrder(orderId: Long)

        fun clickItem(companyOpinionModel: CompanyOpinionModel)

        fun clickPublish(opinion: CompanyOpinionModel)

        fun clickShowOnSite(opinion: CompanyOpinionModel)

        fun clickHideOnSite(opinion: CompanyOpinionModel)

        fun clickDispute(opinion: CompanyOpinionModel)

        fun clickResolve(opinion: CompanyOpinionModel)
    }

}
