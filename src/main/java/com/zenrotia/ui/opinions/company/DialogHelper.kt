/*
 * Builds the AlertDialogs shown by the company-opinion screens: a confirmation before hiding an
 * opinion, and three dispute dialogs whose titles come from one capitalised string resource. Hide
 * confirmations call back into the presenter passed in. The dispute dialogs either just close,
 * close and finish the activity, or open ResolveOpinionActivity and finish. Each method wraps
 * building and showing in try/catch and logs the exception instead of letting it escape. The
 * button lambdas run later on click, so that catch does not cover them.
 */
package com.zenrotia.ui.opinions.company

import android.app.Activity
import android.app.AlertDialog
import android.content.Intent
import android.util.Log
import com.zenrotia.R
import com.zenrotia.data.model.network.opinions.CompanyOpinionModel
import com.zenrotia.ui.opinions.company.details.CompanyOpinionInfoPresenter
import com.zenrotia.ui.opinions.company.resolve.ResolveOpinionActivity
import java.util.Locale

class DialogHelper {

    companion object {
        private val TAG = DialogHelper::class.java.canonicalName
    }

    /**
     * Only the positive button acts, and it always requests hidden = true; the negative button
     * just dismisses, so nothing is sent.
     */
    fun clickHideOnSite(context: Activity, presenter: CompanyOpinionsPresenter, companyOpinionModel: CompanyOpinionModel) {
        // A failure while building or showing is only logged, so the caller sees neither an error
        // nor a dialog.
        try {
            AlertDialog.Builder(context)
                .setTitle(R.string.hide_opinion_question_label)
                .setMessage(R.string.hide_opinion_question_text)

                // Set negative button
                .setNegativeButton(R.string.tap_to_undo) { dialog, _ ->
                    dialog?.dismiss()
                }

                .setPositiveButton(R.string.hide_label) { _, _ ->
                    presenter.setShowHideCompanyOpinion(companyOpinionModel, true)
                }
                // Create the AlertDialog
                .create()
                .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error complainOpinionDialog>>> " + e.message)
        }
    }

    /**
     * Same dialog for the details presenter, whose own setShowHideCompanyOpinion receives the
     * opinion and true.
     */
    fun clickHideOnSite(context: Activity, presenter: CompanyOpinionInfoPresenter, companyOpinionModel: CompanyOpinionModel) {
        try {
            AlertDialog.Builder(context)
                .setTitle(R.string.hide_opinion_question_label)
                .setMessage(R.string.hide_opinion_question_text)

                // Set negative button
                .setNegativeButton(R.string.tap_to_undo) { dialog, _ ->
                    dialog?.dismiss()
                }

                .setPositiveButton(R.string.hide_label) { _, _ ->
                    presenter.setShowHideCompanyOpinion(companyOpinionModel, true)
                }
                // Create the AlertDialog
                .create()
                .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error complainOpinionDialog>>> " + e.message)
        }
    }

    fun clickDispute(context: Activity, string: String) {
        try {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dispute_label).let {
                    if (it.isNotEmpty()) {
                        val firstChar = it[0]
                        (if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()) +  it.substring(1)
                    } else {
                        it
                    }
                })
                .setMessage(string)
                .setPositiveButton(R.string.good_label) { di, _ -> di?.dismiss() }
                .create()
                .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }

    /**
     * Same title and caller-supplied message as clickDispute, but confirming also closes the
     * calling activity.
     */
    fun disputeSuccess(context: Activity, string: String) {
        try {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dispute_label).let {
                    if (it.isNotEmpty()) {
                        val firstChar = it[0]
                        (if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()) +  it.substring(1)
                    } else {
                        it
                    }
                })
                .setMessage(string)
                .setPositiveButton(R.string.good_label) { di, _ ->
                    di.dismiss()
                    context.finish()
                }
                .create()
                .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }

    /**
     * Confirming dismisses the dialog, starts ResolveOpinionActivity and finishes the current one,
     * so going back does not return here.
     */
    fun clickIsOpinionIssueCanBeResolved(context: Activity, string: String, company_opinion_id: Long) {
        try {
            AlertDialog.Builder(context)
                .setTitle(context.getString(R.string.dispute_label).let {
                    if (it.isNotEmpty()) {
                        val firstChar = it[0]
                        (if (firstChar.isLowerCase()) firstChar.titlecase(Locale.getDefault()) else firstChar.toString()) +  it.substring(1)
                    } else {
                        it
                    }
                })
                .setMessage(string)
                .setPositiveButton(R.string.resolve_issue_label) { di, _ ->
                    di.dismiss()
                    val intent = Intent(context, ResolveOpinionActivity::class.java)
                    // Passed as a Long extra under "company_opinion_id".
                    intent.putExtra("company_opinion_id", company_opinion_id)
                    context.startActivity(intent)
                    // finish() follows startActivity, so the new screen is launched before this
                    // one closes.
                    context.finish()
                }
                .create()
                .show()
        } catch (e: Exception) {
            Log.e(TAG, "Error clickDispute>>> " + e.message)
        }
    }
}
