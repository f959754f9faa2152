/*
 * Registers the goods screens and the prosale manager screen with Koin. The goods interactor is
 * declared with single, so one instance is shared by every presenter that asks for it. Most
 * presenters are declared with factory, so each request builds a new instance through a definition
 * function that receives the current Scope and ParametersHolder. CategoryListPresenter is instead
 * a lifecycle-scoped ViewModel, and it needs the Android context at construction.
 */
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
import com.zenrotia.ui.prosalemanager.ProsaleManagerPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val goodsModule = module {
    // Passing `this` and `it` lets the definition resolve its own dependencies and read any
    // parameters supplied at injection.
    single<GoodsInteractor> { GoodsInteractorDefinition(this, it) }
    factory<GoodsListPresenter> { GoodsListPresenterDefinition(this, it) }
    factory<SearchGoodsPresenter> { SearchGoodsPresenterDefinition(this, it) }
    factory<ProductDetailsPresenter> { ProductDetailsPresenterDefinition(this, it) }
    factory<ChooseProductSaleTypePresenter> { ChooseProductSaleTypePresenterDefinition(this, it) }
    factory<PlacementPresenter> { PlacementPresenterDefinition(this, it) }
    factory<UkrProductDetailsPresenter> { UkrProductDetailsPresenterDefinition(this, it) }
    factory<GroupListPresenter> { GroupListPresenterDefinition(this, it) }
    // androidContext() only resolves if a context was registered when Koin started; otherwise
    // building this ViewModel fails.
    viewModel { CategoryListPresenter (get(), (androidContext().applicationContext as Application)) }
    factory<SearchCategoryPresenter> { SearchCategoryPresenterDefinition(this, it) }
    factory<SearchGroupPresenter> { SearchGroupPresenterDefinition(this, it) }
}

val prosaleManagerModule = module {
    // A new presenter is created on each injection, with its single constructor dependency
    // resolved from the container.
    factory {
        ProsaleManagerPresenter(get())
    }
}
