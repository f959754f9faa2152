/*
 * Hosts a GroupListFragment so the user can choose a group and hands the choice back to the caller
 * as an activity result. start launches it for a result with request code GROUP and passes an
 * optional preselected group under the fragment's key. onCreate forwards that group to the
 * fragment with the separate-activity flag set. Back presses go to the fragment, and a successful
 * group search closes the activity with the group that was found.
 */
package com.zenrotia.ui.goods.groups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.databinding.ActivityGroupBinding
import com.zenrotia.ui.goods.groups.search.SearchGroupActivity
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class GroupListActivity : BaseBindingActivity<ActivityGroupBinding>(ActivityGroupBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This is null when start was called without a group, and the fragment then opens with
        // nothing preselected.
        val model: GroupModel? = intent.getParcelableExtra(GroupListFragment.KEY_GROUP_MODEL)
        val fragment = GroupListFragment.newInstance(model, true)
        // The class's simple name is used as the tag so onBackPressed can look up this same
        // fragment later.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, GroupListFragment::class.java.simpleName)
            .commit()
    }
    override fun onBackPressed() {
        // The cast throws if no fragment with this tag is attached. super is never called, so back
        // handling is left entirely to the fragment.
        val fragment = supportFragmentManager.findFragmentByTag(GroupListFragment::class.java.simpleName) as GroupListFragment
        fragment.onBackPressed()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled results are ignored and the list stays open.
        if (resultCode != RESULT_OK) {
            return
        }
        when (requestCode) {
            SearchGroupActivity.GROUP_SEARCH -> if (data != null) {
                // The !! throws if the search result lacks this extra.
                val model: GroupModel = data.getParcelableExtra("KEY_GROUP_MODEL")!!
                finishView(model)
            }
        }
    }

    /**
     * Without a group the result is still RESULT_OK but carries no extra, so callers must check
     * whether the extra is present.
     */
    fun finishView(selectedGroupModel: GroupModel?) {
        val intent = Intent()
        if (selectedGroupModel != null) {
            intent.putExtra(GroupListFragment.KEY_GROUP_MODEL, selectedGroupModel)
        }
        setResult(Activity.RESULT_OK, intent)
        finish()
    }

    companion object {

        const val GROUP: Int = 1007

        fun start(context: Activity, groupModel: GroupModel? = null) {
            val intent = Intent(context, GroupListActivity::class.java)
            // A null group is stored as a null extra, which onCreate reads back as null.
            intent.putExtra(GroupListFragment.KEY_GROUP_MODEL, groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            context.startActivityForResult(intent, GROUP)
        }
    }
}
