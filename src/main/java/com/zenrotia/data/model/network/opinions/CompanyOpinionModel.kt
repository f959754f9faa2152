/*
 * Holds a company opinion (review) record and the nested issue, block-request and reason records,
 * all of which can travel between Android components as Parcelables. Each class writes its fields
 * to a Parcel in a fixed order, and its CREATOR reads them back in that same order through the
 * primary constructor. Nullable nested objects and the issue list are preceded by an int presence
 * flag, so the reader knows whether to expect a body. The order of writes in writeToParcel must
 * match the order of reads in createFromParcel, or every later field is read from the wrong place.
 */
package com.zenrotia.data.model.network.opinions

import android.os.Parcel
import android.os.Parcelable
import java.util.ArrayList

/**
 * Every property has a default, so the class can be built empty. When it is rebuilt from a Parcel,
 * the constructor receives the stored values instead, so a string or object that was written as
 * null comes back as null rather than as its default.
 */
class CompanyOpinionModel(
        var id: Long = 0L,
        var status: Int = 0,
        var status_literal: String? = "",
        var company_id: Long = 0L,
        var linked_order_id: Long = 0L,
        var author_name: String? = "",
        var comment_work: String? = "",
        var date_created: String? = "",
        var rating: Int = 0,
        var moderation_result: String? = "",
        var already_blocked: Boolean = false,
        var can_be_blocked: Boolean = false,
        var deal_confirmed: Boolean = false,
        var published_without_rating: Boolean = false,
        var blocked: Boolean = false,
        var is_approval_pending: Boolean = false,
        var is_issue_resolved: Boolean = false,
        var hide_author_name: Boolean = false,
        var hidden_by_owner: Boolean = false,
        var with_issue: Boolean = false,
        var opinion_issues: ArrayList<OpinionIssuesModel>? = ArrayList(),
        var can_block: Boolean = false,
        var opinion_issue_status_title: String? = "",
        var is_opinion_issue_resolved: Boolean = false,
        var is_opinion_issue_resolving: Boolean = false,
        var is_opinion_issue_new: Boolean = false,
        var is_opinion_issue_can_be_resolved: Boolean = false,
        var left_time: Int = 0,
        var resolving_issues_times_count: Int = 0,
        var resolving_solution: Int = 0,
        var resolving_title: String? = "",
        var resolving_message: String? = "",
        var company_opinion_block_request_data: OpinionBlockReqData? = OpinionBlockReqData(),
        var comments_count: Int = 0,
        var allowed_for_comment: Boolean = false,
        var can_add_comment: Boolean = false
) : Parcelable {
    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where the Android Parcelable
         * mechanism looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CompanyOpinionModel> = object : Parcelable.Creator<CompanyOpinionModel> {
            override fun newArray(size: Int): kotlin.Array<CompanyOpinionModel?> {
                return arrayOfNulls(size)
            }

            override fun createFromParcel(source: Parcel): CompanyOpinionModel {
                // The arguments are positional and follow the exact write sequence below: ten
                // scalar and string fields, then ten booleans stored as ints, where any non-zero
                // value reads as true.
                return CompanyOpinionModel(source.readLong(), source.readInt(), source.readString(), source.readLong(), source.readLong(), source.readString(), source.readString(), source.readString(), source.readInt(), source.readString(), source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0,
                        if (source.readInt() == 0) null else ArrayList<OpinionIssuesModel>().apply {
                            repeat(source.readInt()) { add(OpinionIssuesModel.CREATOR.createFromParcel(source)) }
                        },
                        source.readInt() != 0, source.readString(), source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt() != 0, source.readInt(), source.readInt(), source.readInt(), source.readString(), source.readString(),
                        if (source.readInt() == 0) null else OpinionBlockReqData.CREATOR.createFromParcel(source), source.readInt(), source.readInt() != 0, source.readInt() != 0)
            }
        }
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents() = 0

    // Runs inside with(dest) so the write calls target the parcel directly. The explicit Unit at
    // the end makes the block's value match the Unit return type.
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(id)
        writeInt(status)
        writeString(status_literal)
        writeLong(company_id)
        writeLong(linked_order_id)
        writeString(author_name)
        writeString(comment_work)
        writeString(date_created)
        writeInt(rating)
        writeString(moderation_result)
        // Each boolean becomes 1 or 0, the form the reader's != 0 check expects.
        writeInt((if(already_blocked) 1 else 0))
        writeInt((if(can_be_blocked) 1 else 0))
        writeInt((if(deal_confirmed) 1 else 0))
        writeInt((if(published_without_rating) 1 else 0))
        writeInt((if(blocked) 1 else 0))
        writeInt((if(is_approval_pending) 1 else 0))
        writeInt((if(is_issue_resolved) 1 else 0))
        writeInt((if(hide_author_name) 1 else 0))
        writeInt((if(hidden_by_owner) 1 else 0))
        writeInt((if(with_issue) 1 else 0))
        // A null list is marked with 0 and nothing else. A present list writes 1, then its size,
        // then each issue's own fields. An empty list therefore writes 1 and 0, which is read back
        // as an empty list, not as null.
        if (opinion_issues == null) {
            writeInt(0)
        } else {
            writeInt(1)
            // The safe call only satisfies the compiler, because the mutable var cannot be
            // smart-cast. The null branch above has already handled the null case.
            opinion_issues?.let { list ->
                writeInt(list.size)
                list.forEach { it.writeToParcel(this, flags) }
            }
        }
        writeInt((if(can_block) 1 else 0))
        writeString(opinion_issue_status_title)
        writeInt((if(is_opinion_issue_resolved) 1 else 0))
        writeInt((if(is_opinion_issue_resolving) 1 else 0))
        writeInt((if(is_opinion_issue_new) 1 else 0))
        writeInt((if(is_opinion_issue_can_be_resolved) 1 else 0))
        writeInt(left_time)
        writeInt(resolving_issues_times_count)
        writeInt(resolving_solution)
        writeString(resolving_title)
        writeString(resolving_message)
        // Uses the same 0/1 presence marker as the issue list, followed by the nested record's own
        // fields when it is present.
        if (company_opinion_block_request_data == null) {
            writeInt(0)
        } else {
            writeInt(1)
            company_opinion_block_request_data?.writeToParcel(this, flags)
        }
        writeInt(comments_count)
        writeInt((if(allowed_for_comment) 1 else 0))
        writeInt((if(can_add_comment) 1 else 0))
        Unit
    }

    // Stores four ids as longs followed by four nullable strings. Neither side uses presence flags
    // here, because writeString and readString carry null themselves.
    class OpinionIssuesModel(
            var id: Long = 0L,
            var opinion_id: Long = 0L,
            var company_id: Long = 0L,
            var user_id: Long = 0L,
            var date_created: String? = "",
            var status: String? = "",
            var solution: String? = "",
            var message: String? = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpinionIssuesModel> = object : Parcelable.Creator<OpinionIssuesModel> {
                override fun newArray(size: Int): Array<OpinionIssuesModel?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): OpinionIssuesModel {
                    return OpinionIssuesModel(source.readLong(), source.readLong(), source.readLong(), source.readLong(), source.readString(), source.readString(), source.readString(), source.readString())
                }
            }
        }

        override fun describeContents() = 0

        /**
         * The last call in the block returns Unit, so no trailing Unit is needed to match the
         * return type.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(id)
            writeLong(opinion_id)
            writeLong(company_id)
            writeLong(user_id)
            writeString(date_created)
            writeString(status)
            writeString(solution)
            writeString(message)
        }
    }

    // The two OpinionReason fields are each stored behind their own presence flag. A parcel layout
    // for this class is therefore an int, two strings, a flag with an optional reason, a flag with
    // an optional reason_accepted, two strings, and a final int.
    class OpinionBlockReqData(
            var accepted: Boolean = false,
            var accepted_by_company: String? = "",
            var date_blocked: String? = "",
            var reason: OpinionReason? = OpinionReason(),
            var reason_accepted: OpinionReason? = OpinionReason(),
            var custom_reason: String? = "",
            var date_moderated: String? = "",
            var is_other_reason: Boolean = false
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpinionBlockReqData> = object : Parcelable.Creator<OpinionBlockReqData> {
                override fun newArray(size: Int): Array<OpinionBlockReqData?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): OpinionBlockReqData {
                    // The two conditional reads consume each reason's flag immediately before its
                    // body, matching the order in which writeToParcel emits them.
                    return OpinionBlockReqData(source.readInt() != 0, source.readString(), source.readString(), if (source.readInt() == 0) null else OpinionReason.CREATOR.createFromParcel(source), if (source.readInt() == 0) null else OpinionReason.CREATOR.createFromParcel(source), source.readString(), source.readString(), source.readInt() != 0)
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            with(dest) {
                writeInt((if(accepted) 1 else 0))
                writeString(accepted_by_company)
                writeString(date_blocked)
                // The reason and reason_accepted blocks must stay in this order. The reader cannot
                // tell the two apart except by position.
                if (reason == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    reason?.writeToParcel(this, flags)
                }
                if (reason_accepted == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    reason_accepted?.writeToParcel(this, flags)
                }
                writeString(custom_reason)
                writeString(date_moderated)
                writeInt((if(is_other_reason) 1 else 0))

            }
        }
    }

    // Holds two nullable strings written and read in declaration order. Any null string
    // round-trips as null.
    class OpinionReason(
            var title: String? = "",
            var title_for_company: String? = ""
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OpinionReason> = object : Parcelable.Creator<OpinionReason> {
                override fun newArray(size: Int): Array<OpinionReason?> {
                    return arrayOfNulls(size)
                }

                override fun createFromParcel(source: Parcel): OpinionReason {
                    return OpinionReason(source.readString(), source.readString())
                }
            }
        }

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(title)
            writeString(title_for_company)
        }
    }
}
