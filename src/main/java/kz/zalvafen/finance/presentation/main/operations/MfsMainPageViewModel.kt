/*
 * Drives the finance main page: onLaunch loads the section list and the ad banners in coroutines
 * and checks for a pending deeplink without waiting for them. Clicks on favorites, section items,
 * banners and "all" buttons become navigation targets, which are posted as Events on viewState
 * together with the loaded sections and errors. The banner list lives in the MVI uiState from
 * DefaultScreenController instead, and banner taps leave as effects. mainPageItemsUi keeps the
 * untrimmed sections that the "all" button, the show-all-payments banner and the pending
 * destination lookup read. A destination given through onMainPageDestinationReady is resolved once
 * both it and the sections exist, in whichever order they arrive.
 */
package kz.zalvafen.finance.presentation.main.operations

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import kz.zalvafen.core.domain.Response
import kz.zalvafen.core.domain.repository.LanguageRepository
import kz.zalvafen.core.domain.util.Event
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.model.LoadingType
import kz.zalvafen.core.ui.model.ViewState
import kz.zalvafen.finance.domain.analytics.BannerAnalytics
import kz.zalvafen.finance.domain.analytics.FavoriteAnalytics
import kz.zalvafen.finance.domain.analytics.MfsMainPageAnalytics
import kz.zalvafen.finance.domain.model.favorite.PaymentDetails
import kz.zalvafen.finance.domain.model.favorite.TransferDetails
import kz.zalvafen.finance.domain.model.language.Language
import kz.zalvafen.finance.domain.model.main.operations.AdBanner
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperation
import kz.zalvafen.finance.domain.model.main.operations.FinanceOperationType
import kz.zalvafen.finance.domain.model.main.operations.MainPageCategory
import kz.zalvafen.finance.domain.model.main.operations.MainPageSectionType
import kz.zalvafen.finance.domain.repository.FavoriteRepository
import kz.zalvafen.finance.domain.repository.MainPageRepository
import kz.zalvafen.finance.presentation.MfsThemeProvider
import kz.zalvafen.finance.presentation.ad.banner.BannerLauncher
import kz.zalvafen.finance.presentation.main.MfsMainPageDeeplinkProvider
import kz.zalvafen.finance.presentation.mapper.ad.banner.AdBannerToDVOMapper
import kz.zalvafen.finance.presentation.mapper.favorite.TransferDetailsUiMapper
import kz.zalvafen.finance.presentation.mapper.main.operations.MfsMainPageItemMapper
import kz.zalvafen.finance.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import kz.zalvafen.finance.presentation.mapper.payment.regular.PaymentServiceUiMapper
import kz.zalvafen.finance.presentation.model.main.operations.AdBannerDVO
import kz.zalvafen.finance.presentation.model.main.operations.FinanceOperationUi
import kz.zalvafen.finance.presentation.model.main.operations.FinancialOperationItem
import kz.zalvafen.finance.presentation.model.main.operations.MfsMainPageItem
import kz.zalvafen.finance.presentation.model.payment.regular.PaymentServiceUi
import kz.zalvafen.finance.presentation.navigation.main.operations.MainPageNavigation

/**
 * ScreenController is delegated to a DefaultScreenController that starts from an empty
 * MainPageUiState, so this class has two outputs: uiState and effects for banners, and the
 * viewState LiveData for everything else.
 */
class MfsMainPageViewModel(
    private val mainPageRepository: MainPageRepository,
    private val mfsMainPageItemMapper: MfsMainPageItemMapper,
    private val favoriteRepository: FavoriteRepository,
    private val transferDetailsUiMapper: TransferDetailsUiMapper,
    private val mfsFieldDataUiMapper: MfsFieldDataUiMapper,
    private val paymentServiceUiMapper: PaymentServiceUiMapper,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val mfsMainPageDeeplinkProvider: MfsMainPageDeeplinkProvider,
    private val mfsMainPageAnalytics: MfsMainPageAnalytics,
    private val mfsThemeProvider: MfsThemeProvider,
    private val adBannerToDVOMapper: AdBannerToDVOMapper,
    private val languageRepository: LanguageRepository,
    private val bannerAnalytics: BannerAnalytics,
) : ViewModel(), ScreenController<MainPageAction, MainPageUiState, MainPageEffect> by DefaultScreenController(
    MainPageUiState()
) {
    companion object {
        /**
         * Sections with more operations than this are shown cut to this many, with an "all" button
         * that opens the full list.
         */
        const val MAX_NUMBER_OF_PAYMENTS = 4
    }

    /**
     * An operation type to open once sections are loaded. It is cleared after navigating, so it
     * fires at most once.
     */
    private var destination: FinanceOperationType? = null
    /**
     * Every navigation target, section list, loading state and error goes through this single
     * LiveData, each wrapped in an Event.
     */
    private val _viewState = MutableLiveData<Event<ViewState<MfsMainPageViewState>>>()
    val viewState: LiveData<Event<ViewState<MfsMainPageViewState>>> = _viewState
    /**
     * Full, untrimmed sections without the favorites section, replaced on each load. It stays
     * empty until the first load, so lookups before then find nothing.
     */
    private var mainPageItemsUi: MutableList<MfsMainPageItem> = mutableListOf()

    init {
        // Sent once per ViewModel instance, not once per onLaunch call.
        mfsMainPageAnalytics.onMainPageOpened()
    }

    /**
     * Banner clicks are the only MVI action this screen handles.
     */
    override fun action(action: MainPageAction) {
        when (action) {
            is MainPageAction.OnBannerClick -> onBannerClick(banner = action.banner)
        }
    }

    /**
     * The two loads run independently, and a failure of one does not stop the other.
     */
    fun onLaunch() {
        getMainPageData()
        getBanners()
        checkDeepLink()
    }

    /**
     * Covers the case where sections are already loaded. Otherwise onMainPageDataFetched resolves
     * the destination after loading.
     */
    fun onMainPageDestinationReady(destination: FinanceOperationType) {
        this.destination = destination
        if (mainPageItemsUi.isNotEmpty()) onMainPageDestinationExist()
    }

    fun onAllBtnClick(mainPageItem: MfsMainPageItem) {
        // The section is looked up again by title so the full operation list is shown, not the
        // trimmed copy the clicked item carries. The section must exist in mainPageItemsUi.
        val currentMainPage = mainPageItemsUi.firstOrNull { it.title == mainPageItem.title }!!
        showAllPayments(mainPageItem.title, currentMainPage.financialOperations)
    }

    fun onFavoriteItemClick(item: FinanceOperation) {
        // Only a favorite carrying a "favoriteId"
        // field with a value goes on to fetch details, and that value is parsed as an Int.
        val parameterId = item.fields?.find { it.code == "favoriteId" } ?: return
        // A favoriteId field whose value is null also stops here, before analytics.
        val value = parameterId.value ?: return
        favoriteAnalytics.onMainPageFavoriteClick(item.code)
        viewModelScope.launch {
            // Favorites of any other type fetch nothing and post no loading state.
            when (item.type) {
                FinanceOperationType.PAYMENT -> {
                    // Set directly on the main dispatcher of viewModelScope, so the loading state
                    // comes before the posted result or error.
                    _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
                    fetchPaymentDetails(value.toInt())
                }
                FinanceOperationType.TRANSFER -> {
                    _viewState.value = Event(ViewState.Loading(LoadingType.Progress))
                    fetchTransferDetails(value.toInt())
                }
                else -> Unit
            }
        }
    }

    fun onMainPageItemClick(financeOperation: FinanceOperation) {
        // Analytics is logged even for types navigateToFinanceOperation has no branch for, which
        // then navigate nowhere.
        mfsMainPageAnalytics.onCategoryClick(financeOperation.code)
        navigateToFinanceOperation(financeOperation)
    }

    // Banner URLs carry their parameters as "key-value" parts separated by commas
    fun onBannerBtnClicked(banner: AdBannerDVO): Job = viewModelScope.launchSafe {
        bannerAnalytics.onBannerBtnClick(url = banner.url)

        delay(100)
        // The token is the text between the first "type-" and the next comma. For
        // "...type-X,code-Y" this gives "X". Without "type-" at all, substringAfter returns the
        // whole URL, which is then cut at its first comma.
        val operationType =
            FinanceOperationType.getOperationTypeOrDefault(
                banner.url
                    .substringAfter("type-")
                    .substringBefore(",")
            )

        when (operationType) {
            FinanceOperationType.PAYMENT_CATEGORY -> {
                navigateToPaymentCategory(banner.url, operationType)
            }

            FinanceOperationType.PAYMENT -> {
                navigateToPayment(banner.url)
            }

            FinanceOperationType.UNKNOWN -> {
                // The same token is computed again to tell the literal "showAllPayments" apart
                // from other unrecognised types. Those open the whole banner URL in a web view.
                val type = banner.url
                    .substringAfter("type-")
                    .substringBefore(",")

                if (type == "showAllPayments") {
                    navigateToAllPayments()
                } else {
                    _viewState.postValue(
                        Event(
                            ViewState.Data(
                                MfsMainPageViewState.NextDestinationReady(
                                    MainPageNavigation.ToWebView(banner.url)
                                )
                            )
                        )
                    )
                }
            }

            else -> {
                // Only the type is set, so title, code and path keep their defaults. Types that
                // need URL parameters are handled in the branches above.
                navigateToFinanceOperation(
                    FinanceOperation(type = operationType)
                )
            }
        }
    }

    private fun navigateToPaymentCategory(url: String, operationType: FinanceOperationType) {
        // Parsed like the type: the text after "code-" up to the next comma.
        val categoryCode = url
            .substringAfter("code-")
            .substringBefore(",")

        // The locale is queried with RU as the default argument. Any result other than "RU" takes
        // the titleKK parameter.
        val categoryTitle =
            if (languageRepository.getCurrentLocale(Language.RU.lang) == "RU") {
                url
                    .substringAfter("titleRu-")
                    .substringBefore(",")
            } else {
                url
                    .substringAfter("titleKK-")
                    .substringBefore(",")
            }

        navigateToFinanceOperation(
            FinanceOperation(
                title = categoryTitle,
                type = operationType,
                code = categoryCode
            )
        )
    }

    /**
     * Builds the payment page here because navigateToFinanceOperation has no PAYMENT branch.
     */
    private fun navigateToPayment(url: String) {
        val paymentServiceCode = url
            .substringAfter("code-")
            .substringBefore(",")

        // In the example above this gives "12", which becomes templateId 12. A URL without a
        // numeric templateId gives 0, as the deeplink's payment does, so the payment still opens.
        val templateId =
            url
                .substringAfter("templateId-")
                .substringBefore(",")

        // A non-numeric or missing templateId becomes 0.
        val nextDestination =
            MainPageNavigation.ToPaymentPage(
                PaymentServiceUi(
                    code = paymentServiceCode,
                    templateId = templateId.toIntOrNull() ?: 0
                )
            )
        _viewState.postValue(
            Event(ViewState.Data(MfsMainPageViewState.NextDestinationReady(nextDestination)))
        )
    }

    private fun navigateToAllPayments() {
        // Nothing happens if sections are not loaded yet or no PAYMENTS section exists.
        val paymentsOperations = mainPageItemsUi.firstOrNull {
            it.mainPageSectionType == MainPageSectionType.PAYMENTS
        } ?: return

        showAllPayments(
            title = paymentsOperations.title,
            financialOperations = paymentsOperations.financialOperations
        )
    }

    private fun showAllPayments(title: String, financialOperations: List<FinancialOperationItem>) {
        // Each item's content is flattened into FinanceOperationUi. The list is passed in full,
        // and providerCode is null.
        val preparedList = financialOperations.map { operation ->
            FinanceOperationUi(
                title = operation.title,
                image = operation.content.image,
                code = operation.content.code,
                type = operation.content.type,
                path = operation.content.path
            )
        }
        _viewState.postValue(
            Event(
                ViewState.Data(
                    MfsMainPageViewState.NextDestinationReady(
                        MainPageNavigation.ToPaymentListPage(
                            serviceTitle = title,
                            providerCode = null,
                            operations = preparedList
                        )
                    )
                )
            )
        )
    }

    private fun onBannerClick(banner: AdBanner) {
        // Unlike the other navigation in this class, banner pages are reached through an MVI
        // effect rather than viewState.
        bannerAnalytics.onBannerClick(banner.code)

        val adBannerDVO = adBannerToDVOMapper.map(banner)
        val bannerLauncher = BannerLauncher(adBanner = adBannerDVO)
        setEffectSafely(MainPageEffect.NavigateToBannerPage(bannerLauncher))
    }

    /**
     * Navigates only when navigation args exist and the deeplink is non-empty and recognised by
     * the provider.
     */
    private fun checkDeepLink(): Unit = with(mfsMainPageDeeplinkProvider) {
        val serviceNavigationArgs = serviceNavigationArgs ?: return
        if (deeplink.isEmpty() || isMfsDeeplink().not()) return
        // Cleared before the type switch, so the deeplink is consumed even when its type has no
        // branch and nothing is posted, and a later onLaunch will not replay it.
        deeplink = ""
        val nextDestination = when (serviceNavigationArgs.type) {
            // PAYMENT args must carry paymentServiceUi; the !! throws otherwise.
            FinanceOperationType.PAYMENT -> MainPageNavigation.ToPaymentPage(
                serviceNavigationArgs.paymentServiceUi!!
            )

            // Mirrors navigateToFinanceOperation, but adds PAYMENT and leaves out PAYMENT_CATEGORY
            // and WEB_VIEW.
            FinanceOperationType.TRANSFER_CATEGORY -> MainPageNavigation.ToPhoneTransferPage()
            FinanceOperationType.SIM_TO_CARD -> MainPageNavigation.ToSimToCardPage
            FinanceOperationType.AUTO_PAY -> MainPageNavigation.ToRefillRouteResolverPage
            FinanceOperationType.QR_PAY -> MainPageNavigation.ToScanQrPage
            FinanceOperationType.FAVORITES -> MainPageNavigation.ToFavouriteListPage
            FinanceOperationType.REFILL_BALANCE -> MainPageNavigation.ToRefillBalancePage
            else -> return
        }

        _viewState.postValue(
            Event(ViewState.Data(MfsMainPageViewState.NextDestinationReady(nextDestination)))
        )
    }

    private suspend fun fetchTransferDetails(id: Int) {
        // Failure data is handed to onError, so it is a Throwable.
        when (val response = favoriteRepository.getTransferDetails(id)) {
            is Response.Success -> onTransferDetailsFetched(response.data)
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onTransferDetailsFetched(transferDetails: TransferDetails) {
        // The mapped details prefill the phone transfer page. The category click opens the same
        // page empty.
        val transferDetailsUi = transferDetailsUiMapper.map(transferDetails)
        val nextDestination = MainPageNavigation.ToPhoneTransferPage(transferDetailsUi)
        _viewState.postValue(
            Event(ViewState.Data(MfsMainPageViewState.NextDestinationReady(nextDestination)))
        )
    }

    private suspend fun fetchPaymentDetails(id: Int) {
        when (val response = favoriteRepository.getPaymentDetails(id)) {
            is Response.Success -> onPaymentDetailsFetched(response.data)
            is Response.Failure -> onError(response.data)
        }
    }

    private fun onPaymentDetailsFetched(paymentDetails: PaymentDetails) {
        // Stored field values are mapped alongside the service, so the payment page opens
        // prefilled.
        val preparedFields = paymentDetails.fields.map(mfsFieldDataUiMapper::map)
        val paymentServiceUi = paymentServiceUiMapper.map(paymentDetails.service)
        val nextDestination =
            MainPageNavigation.ToPaymentPage(paymentServiceUi, preparedFields)
        _viewState.postValue(
            Event(ViewState.Data(MfsMainPageViewState.NextDestinationReady(nextDestination)))
        )
    }

    /**
     * Failures reported by launchSafe go to the same Error state as favorite fetch failures.
     */
    private fun getMainPageData() = viewModelScope.launchSafe(
        onError = ::onError
    ) {
        onMainPageDataFetched(mainPageRepository.getMainPage())
    }

    private fun onMainPageDataFetched(mainPage: List<MainPageCategory>) {
        val screenItems: MutableList<MfsMainPageScreenItemUi> = mutableListOf()
        // All categories are mapped, including favorites, which are split out below.
        mainPageItemsUi = mainPage.map(mfsMainPageItemMapper::map).toMutableList()
        val favoriteOperationItem =
            mainPageItemsUi.firstOrNull { it.mainPageSectionType == MainPageSectionType.FAVORITES }

        if (favoriteOperationItem != null) {
            // Favorites are removed from mainPageItemsUi, so the destination lookup and the "all"
            // buttons never see them. They go first on screen, untrimmed.
            mainPageItemsUi.remove(favoriteOperationItem)
            val favoriteItems = MainPageFavoriteItem(
                title = favoriteOperationItem.title,
                operations = favoriteOperationItem.financialOperations
            )
            screenItems.addAll(listOf(favoriteItems))
        }

        // Trimmed copies follow the favorites item, in repository order.
        screenItems.addAll(getTrimmedMainPageItems())
        _viewState.postValue(
            Event(ViewState.Data(MfsMainPageViewState.ServicesFetched(screenItems)))
        )
        // Resolves a destination that arrived before the data did.
        if (destination != null) onMainPageDestinationExist()
    }

    private fun getTrimmedMainPageItems(): List<MfsMainPageItem> {
        // Copies are trimmed so mainPageItemsUi keeps full lists. For example, a section with 6
        // operations shows the first 4 with shouldShowAllBtn set, while one with exactly 4 is left
        // unchanged.
        return mainPageItemsUi.map { mainPageItem ->
            mainPageItem.copy(
                financialOperations = mainPageItem.financialOperations.map {
                    it.copy()
                }
            )
        }.also {
            it.forEach { item ->
                if (item.financialOperations.size > MAX_NUMBER_OF_PAYMENTS) {
                    // subList returns a view backed by the copied list, not the list in
                    // mainPageItemsUi.
                    item.financialOperations =
                        item.financialOperations.subList(0, MAX_NUMBER_OF_PAYMENTS)
                    item.shouldShowAllBtn = true
                }
            }
        }
    }

    private fun onMainPageDestinationExist() {
        val navigationOperation: FinanceOperation
        val onboardingArgs = destination ?: return
        // Searches all non-favorite sections and takes the first operation of the wanted type. If
        // none matches, the destination is kept for the next load.
        val operations = mainPageItemsUi.flatMap {
            it.financialOperations
        }.map {
            it.financeOperation
        }
        navigationOperation =
            operations.firstOrNull { it.type == onboardingArgs } ?: return
        // Cleared before navigating so the same destination is not opened again on a reload.
        destination = null
        navigateToFinanceOperation(
            financeOperation = navigationOperation
        )
    }

    private fun navigateToFinanceOperation(financeOperation: FinanceOperation) {
        // Types without a branch here, such as PAYMENT and TRANSFER, return without posting
        // anything.
        val nextDestination = when (financeOperation.type) {
            FinanceOperationType.TRANSFER_CATEGORY -> MainPageNavigation.ToPhoneTransferPage()
            FinanceOperationType.SIM_TO_CARD -> MainPageNavigation.ToSimToCardPage
            FinanceOperationType.AUTO_PAY -> MainPageNavigation.ToRefillRouteResolverPage
            FinanceOperationType.QR_PAY -> MainPageNavigation.ToScanQrPage
            FinanceOperationType.FAVORITES -> MainPageNavigation.ToFavouriteListPage
            FinanceOperationType.REFILL_BALANCE -> MainPageNavigation.ToRefillBalancePage
            FinanceOperationType.PAYMENT_CATEGORY -> MainPageNavigation.ToPaymentListPage(
                serviceTitle = financeOperation.title,
                providerCode = financeOperation.code
            )

            FinanceOperationType.WEB_VIEW -> MainPageNavigation.ToWebView(
                link = financeOperation.path
            )

            else -> return
        }
        _viewState.postValue(
            Event(ViewState.Data(MfsMainPageViewState.NextDestinationReady(nextDestination)))
        )
    }

    private fun getBanners() {
        // No onError is given, so a banner failure posts no Error state and the page keeps its
        // current banners.
        viewModelScope.launchSafe {
            val bannerList = mainPageRepository.getBanners(
                theme = mfsThemeProvider.theme.name.lowercase()
            )
            // Only the banner list is replaced. Every other field of the current state is kept by
            // copy.
            setState(uiState.value.copy(immutableListOf(bannerList)))
        }
    }

    private fun onError(throwable: Throwable) {
        // postValue lets this be called from any coroutine thread.
        _viewState.postValue(Event(ViewState.Error(throwable)))
    }
}
