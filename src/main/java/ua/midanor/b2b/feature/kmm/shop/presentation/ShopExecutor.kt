/*
 * Runs the MVIKotlin executor for the shop screen: it turns user intents into navigation or dialog
 * labels, and builds the screen's blocks from company settings. At startup, the ShowCurrentCompany
 * action does three things. It subscribes to the repository's settings stream, sends a screen-open
 * analytics event, and loads the list of companies the user can sign into. That list is kept in
 * authSettings and shared with the block builders and the company-selection dialog. Each settings
 * change rebuilds the company, notification, listing and footer blocks and dispatches them as one
 * BlocksUpdated message. Switching company or checking ProSale access run in coroutines that
 * toggle a progress message around the network call.
 */
package ua.midanor.b2b.feature.kmm.shop.presentation

import com.arkivanov.mvikotlin.extensions.coroutines.CoroutineExecutor
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import ua.midanor.b2b.core.settings.domain.CompanySettingsRepository
import ua.midanor.b2b.core.settings.domain.models.AuthSettings
import ua.midanor.b2b.core.settings.domain.models.CompanyPackageType
import ua.midanor.b2b.core.settings.domain.models.CompanySettings
import ua.midanor.b2b.core.settings.domain.models.UserRole
import ua.midanor.b2b.core.settings.domain.models.companyPackageType
import ua.midanor.b2b.core.settings.domain.models.isContainsRole
import ua.midanor.b2b.core.settings.domain.models.needsPayerVerification
import ua.midanor.b2b.core.settings.usecase.SwitchCompanyUseCase
import ua.midanor.b2b.core_analytics.base.BaseAnalytics
import ua.midanor.b2b.core_analytics.events.ShopEvent
import ua.midanor.b2b.core_analytics.properties.UserIdProperty
import ua.midanor.b2b.core_feature_flags.implementation.FeatureFlag
import ua.midanor.b2b.core_feature_flags.interfaces.FeatureToggle
import ua.midanor.b2b.core_kmm.DispatcherProvider
import ua.midanor.b2b.core_kmm.Either
import ua.midanor.b2b.core_kmm.onFailure
import ua.midanor.b2b.core_kmm.onSuccess
import ua.midanor.b2b.core_kmm.commons.BuildConfigProvider
import ua.midanor.b2b.core_kmm.date.DateFormat
import ua.midanor.b2b.core_kmm.date.DateFormatter
import ua.midanor.b2b.core_kmm.platform.PlatformType
import ua.midanor.b2b.core_kmm.platform.getPlatformType
import ua.midanor.b2b.core_network.mapper.mapNetworkErrorToDomainError
import ua.midanor.b2b.feature.kmm.shop.domain.ChangeCompanyAction
import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlock
import ua.midanor.b2b.feature.kmm.shop.domain.model.block.ShopBlocksPayload

internal class ShopExecutor(
    private val companySettingsRepository: CompanySettingsRepository,
    private val dispatcherProvider: DispatcherProvider,
    private val analytics: BaseAnalytics,
    private val buildConfigProvider: BuildConfigProvider,
    private val shopStringProvider: ShopStringProvider,
    private val dateFormatter: DateFormatter,
    private val featureToggle: FeatureToggle,
    private val switchCompanyUseCase: SwitchCompanyUseCase
) : CoroutineExecutor<ShopIntent, ShopAction, ShopState, ShopMessage, ShopLabel>() {

    /**
     * Stays null until getCompaniesAuth succeeds. Until then, company logos are null,
     * multi-account is reported as disabled, and the company-selection dialog never opens.
     */
    private var authSettings: List<AuthSettings>? = null

    override fun executeIntent(intent: ShopIntent) {
        when (intent) {
            is ShopIntent.OnListItemClicked -> {
                // Each list item kind maps to a single label, except PROSALE, which first reloads
                // settings, and CLIENTS, which picks its destination by feature flag.
                when (intent.kind) {
                    ShopBlock.ListItem.Kind.PROSALE -> {
                        checkProSaleSettings()
                    }
                    ShopBlock.ListItem.Kind.STATISTICS -> publish(ShopLabel.OpenStatistic)
                    ShopBlock.ListItem.Kind.REVIEWS -> publish(ShopLabel.OpenReviews)
                    ShopBlock.ListItem.Kind.CLIENTS -> {
                        // This uses the same flag pair as getListingItemText, so the CLIENTS row's
                        // text and its destination stay consistent; change both together.
                        val isNewClientsEnabled =
                            featureToggle.isEnabled(FeatureFlag.MultiplatformNewClientsFeature) ||
                                    featureToggle.isEnabled(FeatureFlag.MultiplatformNewClientsFeatureKZ)
                        publish(
                            if (isNewClientsEnabled) {
                                ShopLabel.OpenNewClients
                            } else {
                                ShopLabel.OpenClients
                            }
                        )
                    }
                    ShopBlock.ListItem.Kind.BANK_CARD -> publish(ShopLabel.OpenBankCards)
                    ShopBlock.ListItem.Kind.MANAGER -> publish(ShopLabel.OpenManager)
                    ShopBlock.ListItem.Kind.SETTINGS -> publish(ShopLabel.OpenSettings)
                    ShopBlock.ListItem.Kind.SUPPORT -> publish(ShopLabel.OpenSupportTypeDialog)
                    ShopBlock.ListItem.Kind.EXIT -> publish(ShopLabel.ShowLogOutConfirmDialog)
                    ShopBlock.ListItem.Kind.GRADES -> publish(ShopLabel.OpenGrades)
                }
            }
            is ShopIntent.OnCompanySelect -> changeCompany(intent.company)
            ShopIntent.LogOutCancel -> publish(ShopLabel.HideLogOutConfirmDialog)
            ShopIntent.LogOutConfirm -> {
                // The dialog is hidden before LogOut is published, so the confirm dialog is
                // dismissed first.
                publish(ShopLabel.HideLogOutConfirmDialog)
                publish(ShopLabel.LogOut)
            }
            ShopIntent.OnEmailClicked -> publish(ShopLabel.OpenEmail)
            ShopIntent.OnWhatsAppClicked -> publish(ShopLabel.OpenSatuWhatsApp)
            ShopIntent.OnTelegramClicked -> {
                // Telegram has a separate label per project type; the when covers both Project
                // values.
                when (buildConfigProvider.getProjectType) {
                    BuildConfigProvider.Project.SATU -> publish(ShopLabel.OpenSatuTelegram)
                    BuildConfigProvider.Project.PROM -> publish(ShopLabel.OpenPromTelegram)
                }
            }
            ShopIntent.OnViberClicked -> publish(ShopLabel.OpenViber)
            is ShopIntent.OnSnackBarClicked -> {
                publish(ShopLabel.OpenBrowser(intent.url))
            }
            ShopIntent.OnAddCardClicked -> publish(ShopLabel.OpenAddCard)
            is ShopIntent.OnChangeCompanyClicked -> showSelectCompanyDialog(state())
        }
    }

    /**
     * Only one action exists. The startup work runs here once, from whoever dispatches
     * ShowCurrentCompany.
     */
    override fun executeAction(action: ShopAction) {
        when (action) {
            is ShopAction.ShowCurrentCompany -> {
                // The observer is started before the companies request, so settings emitted
                // earlier still render, though without logos or multi-account.
                observeSettings()
                sendScreenOpenAnalytics()

                // Once authSettings arrives, the screen is rebuilt from the current stored
                // settings so the company block picks up its logo and multi-account flag. On
                // failure, authSettings stays null and only an error label is published.
                scope.launch {
                    companySettingsRepository.getCompaniesAuth()
                        .onFailure {
                            publish(ShopLabel.ShowError(mapNetworkErrorToDomainError(it)))
                        }
                        .onSuccess {
                            authSettings = it
                            updateScreenState(companySettingsRepository.companySettings())
                        }
                }
            }
        }
    }

    /**
     * Refreshes the stored company settings before deciding whether ProSale can be opened, with a
     * progress indicator shown for the duration. The network call runs on the io dispatcher, and
     * each dispatch or publish switches back to main.
     */
    private fun checkProSaleSettings() {
        dispatch(ShopMessage.ShowProgress(true))
        scope.launch(dispatcherProvider.io) {
            val result =
                companySettingsRepository.loadCompanySettingsAndSaveToStorage()
            if (result is Either.Success) {
                withContext(dispatcherProvider.main) {
                    dispatch(ShopMessage.ShowProgress(false))
                    val settings = companySettingsRepository.companySettings()
                    // If the reloaded settings or their deactivationStatus are null, the run
                    // branch opens ProSale anyway. Only a non-null, inactive status leads to the
                    // warning snackbar.
                    settings?.deactivationStatus?.let {
                        if (it.isActive) {
                            publish(ShopLabel.OpenProSale)
                        } else {
                            // The text and the help link are both chosen by whether daysLeft is
                            // null, so the two branches must stay paired.
                            val text = if (it.daysLeft == null) {
                                shopStringProvider.getProSaleSnackBarWarning()
                            } else {
                                shopStringProvider.getProSaleSnackBarWarningWithDays()
                            }
                            val url = if (it.daysLeft == null) {
                                "https://support.marketplace.example/hc/uk/articles/1000000000001"
                            } else {
                                "https://support.marketplace.example/hc/uk/articles/1000000000002"
                            }
                            publish(ShopLabel.ShowProSaleSnackbar(text, url))
                        }
                    } ?: run {
                        publish(ShopLabel.OpenProSale)
                    }
                }
            }

            // On failure, progress is only hidden; no error label or snackbar is published.
            if (result is Either.Failure) {
                withContext(dispatcherProvider.main) {
                    dispatch(ShopMessage.ShowProgress(false))
                }
            }
        }
    }

    /**
     * The collection is tied to the executor's scope, so it stops when the executor is disposed.
     */
    private fun observeSettings() {
        companySettingsRepository.observeSettings()
            .onEach { settings ->
                updateScreenState(settings)
            }
            .launchIn(scope)
    }

    /**
     * A null settings value is ignored, leaving the previous blocks on screen. Each non-null value
     * also refreshes the analytics user id property with the company id.
     */
    private fun updateScreenState(settings: CompanySettings?) {
        if (settings != null) {
            dispatch(
                ShopMessage.BlocksUpdated(
                    ShopBlocksPayload(
                        companyBlock = getCompanyBlock(settings),
                        notificationBlock = getNotificationBlock(settings),
                        listingBlocks = getListingBlocks(settings),
                        footerBlock = getFooterBlock()
                    )
                )
            )
            analytics.setProperty(
                UserIdProperty(settings.companyId.toString())
            )
        }
    }

    /**
     * Both the logo and the multi-account flag come from authSettings. For example, two auth
     * entries give isMultiAccountEnabled true, while a null or one-entry list gives false. The
     * logo is null when no entry matches this companyId.
     */
    private fun getCompanyBlock(settings: CompanySettings): ShopBlock.CompanyBlock {
        return ShopBlock.CompanyBlock(
            id = settings.companyId,
            logo = authSettings?.find { it.companyId == settings.companyId }?.companyLogo,
            name = settings.companyName,
            prosalePackage = getLabelByPackageType(settings),
            isMultiAccountEnabled = (authSettings?.size ?: 0) > 1
        )
    }

    private fun getNotificationBlock(settings: CompanySettings): ShopBlock.NotificationBlock? {
        // Each platform checks its own packages flag, and that flag's value is passed into
        // needsPayerVerification.
        val packageToggleKey = if (getPlatformType() == PlatformType.ANDROID) {
            FeatureFlag.AndroidPackages
        } else {
            FeatureFlag.iOSPackages
        }

        return if (settings.needsPayerVerification(featureToggle.isEnabled(packageToggleKey))) {
            // show payer verification block
            ShopBlock.NotificationBlock(
                shopStringProvider.getPackagesVerificationText(),
                1
            )
        } else {
            null
        }
    }

    /**
     * Blocks are added in a fixed order: ProSale, then the review block, then the main block,
     * which is always present. Example: settings without the COMPANY_MANAGER role, packageId 5,
     * unpaid, BASE type. Then isUserManager is true and isPaidAccount is false, so all three
     * blocks appear.
     */
    private fun getListingBlocks(settings: CompanySettings): List<ShopBlock.ListingBlock> {
        return mutableListOf<ShopBlock.ListingBlock>().apply {
            val isUserManager = !settings.isContainsRole(UserRole.COMPANY_MANAGER)
            // This is true when the package is paid or the type is anything other than BASE. For
            // example, an unpaid PAID-type package still counts as paid here.
            val isPaidAccount = settings.isPackagePaid ||
                    settings.companyPackageType != CompanyPackageType.BASE

            // A null packageId and a zero packageId are both treated as having no ProSale package.
            val showProSale = isUserManager && settings.packageId != null && settings.packageId != 0L
            if (showProSale) {
                add(getProsaleBlock(settings = settings))
            }

            // Example: with the COMPANY_MANAGER role and an unpaid PAID-type package,
            // isUserManager is false and isPaidAccount is true, so the review block is omitted.
            val showReview = (isUserManager && settings.isPackagePaid)
                    || !isPaidAccount
            if (showReview) {
                add(getReviewBlock(settings))
            }

            add(getMainBlock(settings))
        }
    }

    /**
     * Resolves the visible text for each kind. The when is exhaustive, so a new Kind must be given
     * text here and a destination in executeIntent.
     */
    private fun getListingItemText(
        kind: ShopBlock.ListItem.Kind,
        settings: CompanySettings
    ): String {
        return when (kind) {
            ShopBlock.ListItem.Kind.PROSALE -> getProSaleLabel(settings)
            ShopBlock.ListItem.Kind.STATISTICS -> shopStringProvider.getStatisticsText()
            ShopBlock.ListItem.Kind.REVIEWS -> shopStringProvider.getReviewsText()
            ShopBlock.ListItem.Kind.CLIENTS -> {
                val isNewClientsEnabled =
                    featureToggle.isEnabled(FeatureFlag.MultiplatformNewClientsFeature) ||
                            featureToggle.isEnabled(FeatureFlag.MultiplatformNewClientsFeatureKZ)
                if (isNewClientsEnabled) {
                    shopStringProvider.getCustomersText()
                } else {
                    shopStringProvider.getClientsText()
                }
            }
            ShopBlock.ListItem.Kind.BANK_CARD -> shopStringProvider.getBankCardText()
            ShopBlock.ListItem.Kind.MANAGER -> shopStringProvider.getManagerText()
            ShopBlock.ListItem.Kind.SETTINGS -> shopStringProvider.getSettingsText()
            ShopBlock.ListItem.Kind.SUPPORT -> shopStringProvider.getSupportText()
            ShopBlock.ListItem.Kind.EXIT -> shopStringProvider.getExitText()
            ShopBlock.ListItem.Kind.GRADES -> shopStringProvider.getGradesText()
        }
    }

    private fun getProsaleBlock(
        settings: CompanySettings
    ): ShopBlock.ListingBlock {
        return getBlockFromItemsKinds(
            settings = settings,
            itemsKinds = listOf(ShopBlock.ListItem.Kind.PROSALE)
        )
    }

    private fun getReviewBlock(settings: CompanySettings): ShopBlock.ListingBlock {
        // GRADES is appended after STATISTICS and REVIEWS only when its flag is on; otherwise
        // listOfNotNull drops the null.
        val gradesList = if (featureToggle.isEnabled(FeatureFlag.MultiplatformGradesFeature)) {
            ShopBlock.ListItem.Kind.GRADES
        } else {
            null
        }

        return getBlockFromItemsKinds(
            settings = settings,
            itemsKinds = listOfNotNull(
                ShopBlock.ListItem.Kind.STATISTICS,
                ShopBlock.ListItem.Kind.REVIEWS,
                gradesList
            )
        )
    }

    private fun getMainBlock(settings: CompanySettings): ShopBlock.ListingBlock {
        // CLIENTS is shown for paid packages or for the BASE type; an unpaid TEST, FREE or PAID
        // package hides it.
        val showClients = settings.isPackagePaid ||
                settings.companyPackageType == CompanyPackageType.BASE
        // BANK_CARD requires both the absence of the COMPANY_MANAGER role and the PROM project
        // type. MANAGER, SETTINGS, SUPPORT and EXIT are always listed, in that order.
        val showCard = !settings.isContainsRole(UserRole.COMPANY_MANAGER) &&
                buildConfigProvider.getProjectType == BuildConfigProvider.Project.PROM

        return getBlockFromItemsKinds(
            settings = settings,
            itemsKinds = listOfNotNull(
                ShopBlock.ListItem.Kind.CLIENTS.takeIf { showClients },
                ShopBlock.ListItem.Kind.BANK_CARD.takeIf { showCard },
                ShopBlock.ListItem.Kind.MANAGER,
                ShopBlock.ListItem.Kind.SETTINGS,
                ShopBlock.ListItem.Kind.SUPPORT,
                ShopBlock.ListItem.Kind.EXIT
            )
        )
    }

    /**
     * Wraps the kinds, in order, into one ListingBlock, resolving each kind's text against the
     * same settings.
     */
    private fun getBlockFromItemsKinds(
        itemsKinds: List<ShopBlock.ListItem.Kind>,
        settings: CompanySettings
    ): ShopBlock.ListingBlock {
        return ShopBlock.ListingBlock(
            itemsKinds.map { kind ->
                ShopBlock.ListItem(kind, getListingItemText(kind, settings))
            }
        )
    }

    private fun getFooterBlock(): ShopBlock.FooterBlock {
        return ShopBlock.FooterBlock(
            version = shopStringProvider.getVersionText()
        )
    }

    /**
     * A missing expiration date is passed as an empty string, and a null formatter result also
     * becomes an empty string. So the TEST, BASE and PAID labels can be built with an empty date,
     * while FREE ignores the date entirely.
     */
    private fun getLabelByPackageType(settings: CompanySettings): String {
        val date = dateFormatter.format(
            value = settings.packageExpirationDatetime ?: "",
            formatIn = DateFormat.ISO,
            formatOut = DateFormat.DAY_MONTH_YEAR_SHORT_SYMBOLS,
            locale = buildConfigProvider.locale()
        ) ?: ""

        return when (settings.companyPackageType) {
            CompanyPackageType.TEST -> shopStringProvider.getShopTestPackageFormat(date)
            CompanyPackageType.FREE -> shopStringProvider.getShopFreePackageText()
            // BASE and PAID share the package-name format, with an empty name when packageName is
            // null.
            CompanyPackageType.BASE,
            CompanyPackageType.PAID -> {
                shopStringProvider.getShopPackageNameFormat(
                    packageTypeName = settings.packageName ?: "",
                    expirationDate = date)
            }
        }
    }

    /**
     * For PROM, the text depends on whether packageId equals PACKAGE_ID_PRO_SALE_WITH_SITE; the
     * other project type always uses one fixed text.
     */
    private fun getProSaleLabel(settings: CompanySettings): String {
        return when (buildConfigProvider.getProjectType) {
            BuildConfigProvider.Project.SATU -> shopStringProvider.getProSaleSatuText()
            BuildConfigProvider.Project.PROM -> {
                if (settings.packageId == PACKAGE_ID_PRO_SALE_WITH_SITE) {
                    shopStringProvider.getProSaleSiteText()
                } else {
                    shopStringProvider.getProSaleTitle()
                }
            }
        }
    }

    /**
     * The dialog is shown only when authSettings is loaded, the state already has a company block,
     * and at least two companies have a non-null id. Entries without an id are skipped, and the
     * entry whose id matches the shown company is marked selected. For example, three entries with
     * one null id give a two-item list, which is shown.
     */
    private fun showSelectCompanyDialog(state: ShopState) {
        val settings = authSettings ?: return
        val currentCompany = state.companyBlock ?: return
        val list = mutableListOf<ChangeCompanyAction>()

        for (company in settings) {
            val item = if (company.companyId == null) {
                null
            } else {
                ChangeCompanyAction(
                    id = company.companyId!!,
                    logo = company.companyLogo,
                    name = company.companyName ?: "",
                    isSelected = company.companyId != null && currentCompany.id == company.companyId
                )
            }
            if (item != null) {
                list.add(item)
            }
        }

        if (list.isNotEmpty() && list.size != 1) {
            publish(ShopLabel.ShowSelectCompany(list))
        }
    }

    /**
     * Progress is hidden after either outcome, because the dispatch follows both callbacks inside
     * the same coroutine. On success, Recreate is published so the screen is rebuilt for the new
     * company.
     */
    private fun changeCompany(company: ChangeCompanyAction) {
        dispatch(ShopMessage.ShowProgress())
        scope.launch {
            switchCompanyUseCase
                .invoke(company.id)
                .onSuccess {
                    publish(ShopLabel.Recreate)
                }
                .onFailure {
                    publish(ShopLabel.ShowError(mapNetworkErrorToDomainError(it)))
                }
            dispatch(ShopMessage.ShowProgress(false))
        }
    }

    /**
     * Nothing is sent when no settings are stored yet. Because this runs right after the observer
     * starts, it reads the repository's current snapshot rather than waiting for a stream
     * emission.
     */
    private fun sendScreenOpenAnalytics() {
        val settings = companySettingsRepository.companySettings() ?: return
        val event = ShopEvent(
            companyId = settings.companyId,
            token = settings.userId,
            packageType = settings.companyPackageType.value
        )
        analytics.send(event)
    }

    companion object {
        private const val PACKAGE_ID_PRO_SALE_WITH_SITE = 86L
    }
}
