/*
 * Hosts one GoodsListFragment that is built from the launching intent, either for plain browsing
 * through start or for picking products through getSelectProductsIntent. onCreate copies the
 * group, the select flag and the preselected ids from the intent into the fragment's arguments. It
 * then commits the fragment under the tag that onBackPressed later looks up, so the two tag
 * strings must stay identical.
 */
package com.zenrotia.ui.goods

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zenrotia.R
import com.zenrotia.data.model.network.goods.GroupModel
import com.zenrotia.databinding.ContainerForFragmentBinding
import ua.midanor.b2b.core_ui.base.BaseBindingActivity

class GoodsListActivity :
    BaseBindingActivity<ContainerForFragmentBinding>(ContainerForFragmentBinding::inflate) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupModel = intent.getParcelableExtra<GroupModel>("key_group_model")
        val fragment: GoodsListFragment = GoodsListFragment.newInstance(groupModel, true)
        // This relies on newInstance having set an arguments bundle, since requireArguments throws
        // otherwise. The select flag falls back to false when the activity was launched through
        // start.
        fragment.requireArguments().putBoolean(
            KEY_FOR_SELECT_PRODUCTS,
            intent.getBooleanExtra(KEY_FOR_SELECT_PRODUCTS, false)
        )

        // If the intent carried no ids, this stores null.
        fragment.requireArguments()
            .putLongArray(KEY_SELECTED_IDS, intent.getLongArrayExtra(KEY_SELECTED_IDS))
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, fragment, "GoodListFragment")
            .commit()
    }

    /**
     * Back presses go to the fragment instead of finishing the activity, and the cast throws if no
     * fragment with that tag is attached.
     */
    override fun onBackPressed() {
        val fragment =
            supportFragmentManager.findFragmentByTag("GoodListFragment") as GoodsListFragment
        fragment.onBackPressed()
    }

    companion object {
        const val KEY_FOR_SELECT_PRODUCTS = "KEY_FOR_SELECT_PRODUCTS"
        const val KEY_SELECTED_IDS = "KEY_SELECTED_IDS"

        fun start(context: Context, groupModel: GroupModel? = null) {
            val intent = Intent(context, GoodsListActivity::class.java)
            intent.putExtra("key_group_model", groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            context.startActivity(intent)
        }

        /**
         * Returns the intent without launching it, so the caller chooses how to start it. Here the
         * select flag is set to true.
         */
        fun getSelectProductsIntent(
            context: Context,
            selectedIds: LongArray?,
            groupModel: GroupModel?=null,
        ): Intent {
            val intent = Intent(context, GoodsListActivity::class.java)
            intent.putExtra(KEY_FOR_SELECT_PRODUCTS, true)
            intent.putExtra(KEY_SELECTED_IDS, selectedIds)
            intent.putExtra("key_group_model", groupModel)
            intent.flags = Intent.FLAG_ACTIVITY_TASK_ON_HOME
            return intent
        }
    }
}
