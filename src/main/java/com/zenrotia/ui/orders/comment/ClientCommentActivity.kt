/*
 * Shows one order comment passed in the launch Intent and copies it to the clipboard when its card
 * is tapped. newIntent puts the comment in as an extra and onCreate reads it back before filling
 * the views.
 */
package com.zenrotia.ui.orders.comment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrotia.databinding.ActivityClientCommentBinding
import com.zenrotia.utils.extensions.copyToClipboard
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class ClientCommentActivity :
    BaseBindingActivity<ActivityClientCommentBinding>(bindingInflater = ActivityClientCommentBinding::inflate) {

    companion object {
        private const val EXTRA_COMMENT  = "comment"
        /**
         * A null comment adds no extra, so onCreate then reads null and the text view is left
         * empty.
         */
        fun newIntent(context: Context, comment : String ? = null) = Intent(context, ClientCommentActivity::class.java).apply {
            comment?.let {
                putExtra(EXTRA_COMMENT, comment)
            }
        }
    }

    private var comment: String? = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        comment = intent.getStringExtra(EXTRA_COMMENT)

        binding.apply {

            setSupportActionBar(toolbar)
            // The toolbar's up arrow is off, so the title and back view below are what close the
            // screen.
            supportActionBar?.setDisplayHomeAsUpEnabled(false)
            toolbarTitle.setOnClickListener { onBackPressed() }
            toolbarBack.setOnClickListener { onBackPressed() }

            tvComment.text = comment

            cvComment.setOnClickListener {
                copyToClipboard(comment)
            }
        }
    }
}
