package com.zenrotia.di

import android.app.Application
import com.zenrotia.domain.interactor.goods.GoodsInteractor
import com.zenrotia.ui.goods.GoodsListPresenter
import com.zenrotia.ui.goods.categories.CategoryListPresenter
import com.zenrotia.ui.goods.categories.search.SearchCategoryPresenter
import com.zenrotia.ui.goods.groups.GroupListPresenter
import com.zenrotia.ui.goods.groups.search.SearchGroupPresenter
import com.zenrotia.ui.goods.placement.PlacementPresenter
import com.zenrotia.ui.goods.product.ProductDetailsPresenter
import com.zenrotia.ui.goods.product.ukredit.UkrProductDetailsPresenter
import com.zenrotia.ui.goods.saletype.ChooseProductSaleTypePresenter
import com.zenrotia.ui.goods.search.SearchGoodsPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * Presenters are factories, so every get() or inject builds a fresh presenter; only the interactor
 * is shared across the container.
 */
val goodsModule = module {
    // Single means one GoodsInteractor per Koin container, built on first request. `it` carries
    // any parameters passed at that first request.
    single<GoodsInteractor> { goodsInteractorDefinition(this, it) }
    factory<GoodsListPresenter> { goodsListPresenterDefinition(this, it) }
    factory<SearchGoodsPresenter> { searchGoodsPresenterDefinition(this, it) }
    factory<ProductDetailsPresenter> { productDetailsPresenterDefinition(this, it) }
    factory<ChooseProductSaleTypePresenter> { chooseProductSaleTypePresenterDefinition(this, it) }
    factory<PlacementPresenter> { placementPresenterDefinition(this, it) }
    factory<UkrProductDetailsPresenter> { ukrProductDetailsPresenterDefinition(this, it) }
    factory<GroupListPresenter> { groupListPresenterDefinition(this, it) }
    // Scoped to the requesting ViewModelStoreOwner, so it outlives configuration changes. The cast
    // throws ClassCastException if the context is not an Application.
    viewModel { CategoryListPresenter (get(), (androidContext().applicationContext as Application)) }
    factory<SearchCategoryPresenter> { searchCategoryPresenterDefinition(this, it) }
    factory<SearchGroupPresenter> { searchGroupPresenterDefinition(this, it) }
}
