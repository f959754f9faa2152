/*
 * Builds the offer store. An anonymous object implements BasePackageOfferStore by delegating the
 * whole Store interface to a store made by the MVIKotlin factory, and it adds no members of its
 * own. That store starts from the payload's offer info, and its bootstrapper sends Init. Its
 * executor factory builds a fresh executor from the two repositories each time it is called.
 */
package ua.midanor.b2b.feature.base_package.offer.mvi

import com.arkivanov.mvikotlin.core.store.SimpleBootstrapper
import com.arkivanov.mvikotlin.core.store.Store
import com.arkivanov.mvikotlin.core.store.StoreFactory
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.feature.base_package.offer.domain.BasePackageOfferRepository
import ua.midanor.b2b.feature.base_package.offer.mvi.model.BasePackageOfferPayload

class BasePackageOfferFactory(
    private val storeFactory: StoreFactory,
    private val basePackageOfferRepository: BasePackageOfferRepository,
    private val companySettingsRepository: CompanySettingsRepository,
) {

    /**
     * Each call creates a new store; only offerInfo is passed to the initial state, so the other
     * state fields keep their constructor defaults.
     */
    @Suppress("MemberNameEqualsClassName")
    fun create(payload: BasePackageOfferPayload): BasePackageOfferStore =
        object : BasePackageOfferStore,
            Store<BasePackageOfferIntent, BasePackageOfferState, BasePackageOfferLabel> by storeFactory.create(
                name = "BasePackageOfferStore",
                initialState = BasePackageOfferState(offerInfo = payload.offerInfo),
                bootstrapper = SimpleBootstrapper(BasePackageOfferAction.Init),
                executorFactory = { BasePackageOfferExecutor(basePackageOfferRepository, companySettingsRepository) },
                reducer = BasePackageOfferReducer(),
            ) {}
}
