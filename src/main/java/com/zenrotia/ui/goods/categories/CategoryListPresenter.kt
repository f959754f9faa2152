/*
 * Drives a category picker that walks down a category tree one level at a time and caches what it
 * has loaded, keyed by depth. On the first load at level zero, suggested categories and top-level
 * categories are fetched together, and both results arrive in one callback. Deeper levels fetch
 * only the children of the current root category. Going back redraws a level from the maps without
 * calling the network again. Clicking a leaf or a suggestion ends the picker through the view, and
 * with no view bound, results are still cached but nothing is drawn.
 */
package com.zenrotia.ui.goods.categories

import android.app.Application
import android.util.Log
import androidx.lifecycle.ViewModel
import com.zenrotia.R
import com.zenrotia.data.model.network.NetworkErrorHandler
import com.zenrotia.data.model.network.goods.CategoryModel
import com.zenrotia.data.model.network.goods.ProductHelperModel
import com.zenrotia.data.model.network.goods.SuggestCategoryModel
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.utils.helpers.PackageHelper
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.BiFunction

class CategoryListPresenter(
    private val goodsInteractor: GoodsInteractor,
    private val context: Application
) : ViewModel(), CategoriesPageAdapter.CategoriesPageActionsListener {
    companion object {
        const val TAG = "CategoryListPresenter"
        /**
         * Holds both results of the zipped first load, so suggestions and categories are handled
         * together.
         */
        internal data class ZipCategoriesAndSuggest(
            val suggestCategories: ArrayList<SuggestCategoryModel>,
            val categories: ArrayList<CategoryModel>
        )
    }

    /**
     * Depth in the tree, where 0 is the top level. It is the key into all three maps below.
     */
    private var currentCategoryLevel: Int =
        0                            //Текущей уровень просматриваемых категорий
    var selectedCategory: CategoryModel? = null     //Выбранная категория
    private var view: CategoryListView? =
        null                        //Вью паттерна MVP
    var productHelperModel: ProductHelperModel? =
        null            //Модель товарного помощника
    var rootCategory: CategoryModel? =
        null                        //Текущая корневая категория
    private val compositeSubscription =
        CompositeDisposable()      //Обьект в который собираются подписки rXjava

    /**
     * Root category for each depth; onBackClicked restores rootCategory from here.
     */
    private val mapCategoryLevels =
        HashMap<Int, CategoryModel>()                               //Мапа уровень: категория
    /**
     * Written by loadGoodsCategories and read by displayForLevel.
     */
    private val mapCategoryOfLevel =
        HashMap<Int, ArrayList<CategoryModel>>()                    //Мапа уровень: список категорий
    private val mapSuggestCategoryOfLevel =
        HashMap<Int, ArrayList<SuggestCategoryModel>>()             //Мапа рекомендуемые категории и уровень

    /**
     * The network load runs only while still at level 0, so it runs again on every bind at the
     * top. At deeper levels the title comes from mapCategoryLevels, which onCategoryClick fills
     * for the current level.
     */
    fun bindView(view: CategoryListView) {
        this.view = view
        if (currentCategoryLevel == 0) {
            loadGoodsCategories(productHelperModel, true)
        }
        rootCategory?.let {
            view.setTitle(it.name)
        }

        if (currentCategoryLevel > 0) {
            currentCategoryLevel.also {
                view.setTitle(mapCategoryLevels[it]!!.name)
            }
        }
        // Records the current root for this depth, so a later onBackClicked to this depth restores
        // it.
        if (rootCategory != null) {
            mapCategoryLevels[currentCategoryLevel] =
                rootCategory!!
        }
    }

    fun unbindView() {
        this.view = null
    }

    override fun onCleared() {
        super.onCleared()
        unbindView()
    }

    private fun loadGoodsCategories(
        productHelperModel: ProductHelperModel?,
        isFirstLoad: Boolean = false
    ) {
        view?.showProgress(true)
        val currentCategoryId = rootCategory!!.id
        // Suggestions are requested by the helper name and top categories by parent id -1, both
        // with the same selling type. The zip emits only when both succeed, and a failure in
        // either goes to the error callback.
        if (isFirstLoad) {
            val subSuggest =
                goodsInteractor.getSuggestCategories(
                    productHelperModel!!.name,
                    productHelperModel.sellingType
                )
            val subCategories = goodsInteractor.getCategories(-1, productHelperModel.sellingType)
            val subZip = Single.zip(subSuggest, subCategories as SingleSource<ArrayList<CategoryModel>>,
                BiFunction<ArrayList<SuggestCategoryModel>, ArrayList<CategoryModel>, ZipCategoriesAndSuggest> { suggestCategories: ArrayList<SuggestCategoryModel>, categories: ArrayList<CategoryModel> ->
                    ZipCategoriesAndSuggest(suggestCategories, categories)
                })
            val subscription = subZip.subscribe(
                { suggestAndCat: ZipCategoriesAndSuggest ->
                    view?.showProgress(false)
                    try {
                        val suggestCategories = suggestAndCat.suggestCategories
                        val categories = suggestAndCat.categories
                        // Label entries with id -1 are put at the front of non-empty lists only,
                        // so 3 fetched categories become 4 with the "all" label at index 0. The
                        // click handlers finish only for id >= 0, so choosing a label ends
                        // nothing.
                        val noneAllCategory = CategoryModel()
                        noneAllCategory.id = -1
                        noneAllCategory.name = context.getString(R.string.all_category_label)
                        if (suggestAndCat.categories.size > 0) {
                            categories.add(0, noneAllCategory)
                        }
                        val recommended = SuggestCategoryModel()
                        recommended.id = -1
                        recommended.name = context.getString(R.string.recommended_category_label)
                        if (suggestAndCat.suggestCategories.size > 0) {
                            suggestCategories.add(0, recommended)
                        }
                        mapSuggestCategoryOfLevel[currentCategoryLevel] =
                            suggestCategories
                        mapCategoryOfLevel[currentCategoryLevel] = categories
                        // These lists are the same objects as above, but labels were only added to
                        // non-empty lists. Both sizes are therefore zero only when nothing was
                        // fetched.
                        if (suggestAndCat.suggestCategories.size == 0 && suggestAndCat.categories.size == 0) {
                            view?.showEmptyView(true)
                        }
                    } catch (ex: Exception) {
                        Log.e(
                            TAG,
                            "loadGoodsCategories >>> " + ex.message
                        )
                        view?.showProgress(false)
                    }
                    // Runs even after a caught exception; if the level was never stored,
                    // displayForLevel catches the missing entry.
                    displayForLevel(
                        currentCategoryLevel
                    )
                },
                { throwable: Throwable ->
                    view?.showProgress(false)
                    handleError(
                        throwable
                    )
                })
            compositeSubscription.add(subscription)
        } else {
            // Deeper levels ask for the children of the current root, and suggestions for that
            // level are stored as an empty list.
            val subscription = goodsInteractor.getCategories(
                currentCategoryId,
                productHelperModel!!.sellingType
            )
            val subscribe =
                subscription.subscribe(
                    { categories ->
                        view?.showProgress(false)
                        mapSuggestCategoryOfLevel[currentCategoryLevel] =
                            ArrayList()
                        mapCategoryOfLevel[currentCategoryLevel] =
                            categories
                        if (categories.size == 0) {
                            view?.showEmptyView(true)
                        }
                        displayForLevel(
                            currentCategoryLevel
                        )
                    },
                    { throwable: Throwable ->
                        view?.showProgress(false)
                        handleError(
                            throwable
                        )
                    })
            compositeSubscription.add(subscribe)
        }
    }

    /**
     * The order matters: the level is raised and the root is set before the load, because
     * loadGoodsCategories reads rootCategory's id and stores results under currentCategoryLevel.
     */
    override fun onCategoryClick(item: CategoryModel) {
        if (item.hasChildren) {
            currentCategoryLevel++
            rootCategory = item
            mapCategoryLevels[currentCategoryLevel] =
                rootCategory!!
            view?.setTitle(rootCategory!!.name)
            loadGoodsCategories(productHelperModel)
        } else if (item.id >= 0) {
            choiceFinish(item)
        }
    }

    /**
     * Only real suggestions end the picker, converted to a category; the "recommended" label with
     * id -1 does nothing.
     */
    override fun onSuggestCategoryClick(item: SuggestCategoryModel) {
        if (item.id >= 0) {
            choiceFinish(item.toCategory())
        }
    }

    private fun choiceFinish(category: CategoryModel) {
        view?.finishView(category)
    }

    /**
     * NetworkErrorHandler turns the throwable into an error whose message is shown by the view.
     */
    private fun handleError(t: Throwable) {
        val error =
            NetworkErrorHandler().errorHandler(t)
        view?.showError(error.message)
    }

    /**
     * At the top level the picker ends with a null result. Otherwise it steps up one level and
     * redraws from the cache. For example, from level 2 it goes to level 1 and takes the root from
     * mapCategoryLevels[1].
     */
    fun onBackClicked() {
        if (currentCategoryLevel == 0) {
            view?.finishView(null)
        } else {
            currentCategoryLevel--
            rootCategory = mapCategoryLevels[currentCategoryLevel]
            displayForLevel(
                currentCategoryLevel
            )
        }
    }

    /**
     * Marks as checked each entry whose id equals the selected category's id. Any exception, such
     * as a level missing from the maps or no selection, is logged and the display is skipped.
     */
    private fun displayForLevel(level: Int) {
        try {
            val categories = mapCategoryOfLevel[level]!!
            val suggestCategories =
                mapSuggestCategoryOfLevel[level]!!
            for (category in categories) {
                category.checked = selectedCategory!!.id == category.id
            }
            view?.showEmptyView(false)
            view?.displayCategoriesAndSuggest(
                categories,
                suggestCategories
            )
            // Below the top, the title is the root name. At the top, it depends on the package
            // type string.
            if (currentCategoryLevel > 0) {
                view?.setTitle(rootCategory?.name)
            } else {
                if (PackageHelper().getPackageType == "site_only") {
                    view?.setTitle(context.getString(R.string.category_of_product_label))
                } else {
                    view?.setTitle(context.getString(R.string.category_on_the_portal_label))
                }
            }
        } catch (e: Exception) {
            Log.e(
                TAG,
                "displayForLevel >>> " + e.message
            )
        }
    }

    /**
     * Search is handled by the view; the presenter only forwards the click.
     */
    fun onSearchMenuItemClicked() {
        view?.openSearchCategory()
    }

}
