/*
 * Drives the finance main screen: on creation it loads options, offers, favorites and ad banners
 * together and publishes them as one OperationUiState, with favorites and banners fetched only
 * when their operator-prefixed feature toggles are on. UI events enter through action, which turns
 * clicks into analytics calls plus navigation effects, and turns lifecycle events into partial
 * reloads. Offers are also held in a local cache that grows through load-more pages and is reset
 * by each full load, with a generation counter discarding pages that arrive late. Options are
 * split into pages sized from the measured screen width, and banners are re-rotated from the last
 * loaded list on every resume.
 */
package kz.zalvafen.mfs.finance.impl.presentation.main.operations

import androidx.lifecycle.viewModelScope
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.mfs.adbanner.api.domain.model.AdBanner
import kz.zalvafen.mfs.adbanner.api.domain.repository.AdBannerRepository
import kz.zalvafen.mfs.adbanner.api.presentation.analytics.BannerAnalytics
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo
import kz.zalvafen.mfs.adbanner.api.presentation.screen.BannerLauncher
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.api.presentation.model.transfer.phone.TransferDetailsUi
import kz.zalvafen.mfs.finance.impl.domain.analytics.FavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.domain.analytics.MfsMainPageAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.Favorite
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteContent
import kz.zalvafen.mfs.finance.impl.domain.model.favorite.FavoriteOperation
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.OffersBlock
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Screen
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.MainPageRepository
import kz.zalvafen.mfs.finance.impl.presentation.mapper.payment.regular.MfsFieldDataUiMapper
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceBannerActionResolver
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceDeeplinkLauncher
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperationRouter
import kz.zalvafen.mfs.finance.impl.presentation.offer.OfferDvoMapper
import kz.zalvafen.transfers.api.presentation.TransfersResult
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

class OperationViewModel(
    internal val mainPageRepository: MainPageRepository,
    internal val favoriteRepository: FavoriteRepository,
    private val bannerRepository: AdBannerRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    internal val mfsFieldDataUiMapper: MfsFieldDataUiMapper,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val mfsMainPageAnalytics: MfsMainPageAnalytics,
    private val bannerAnalytics: BannerAnalytics,
    private val defaultDispatcher: CoroutineDispatcher = Dispatchers.Default,
    private val financeOperationRouter: FinanceOperationRouter,
    private val financeBannerActionResolver: FinanceBannerActionResolver,
    internal val financeDeeplinkLauncher: FinanceDeeplinkLauncher,
    private val operatorType: OperatorType,
    private val offerDvoMapper: OfferDvoMapper,
) : ReplyViewModel<OperationAction, OperationUiState, OperationEffect>(
    OperationUiState(),
) {

    /**
     * Cache of every offer page loaded so far; its size is the offset for the next page, and it is
     * written from several coroutines, which a copy-on-write list tolerates without extra locking.
     */
    private val offers = CopyOnWriteArrayList<Offer>()

    /**
     * Bumped on every full load so that a page requested before it is not appended afterwards.
     */
    private val offersGeneration = AtomicInteger()

    /**
     * Banners exactly as the last full load returned them, kept unrotated so each resume rotates
     * from the same source list.
     */
    private var originalBanners = emptyList<AdBanner>()

    /**
     * Analytics is reported once per view model, and the full page load starts immediately, before
     * any UI action arrives.
     */
    init {
        mfsMainPageAnalytics.onMainPageOpened()
        getMainPageData()
    }

    /**
     * Single entry point for UI events; each branch delegates to a handler, except banner clicks,
     * which navigate directly to the banner page by code.
     */
    override fun action(action: OperationAction) {
        when (action) {
            is OperationAction.OnFavoriteClick -> onFavoriteClick(action.favorite)
            OperationAction.OnFavoriteAllBtnClick -> onFavoriteAllBtnClick()
            OperationAction.OnRefreshPage -> onRefreshPage()
            OperationAction.OnRetry -> onRetry()
            is OperationAction.OnDispose -> onDispose(action.positionState)
            OperationAction.OnResume -> onResume()
            is OperationAction.OnResult -> onResult(action.result)
            is OperationAction.OnOptionClick -> onOptionClicked(action.option)
            is OperationAction.OnOfferClick -> onOfferClicked(action.offer)
            is OperationAction.OnLoadMoreOffers -> onLoadMoreOffers()
            is OperationAction.OnScreenWidthCalculated -> onScreenWidthCalculated(action.width)
            is OperationAction.OnBannerClick -> navigate(FinanceNavigation.ToBannerPage(BannerLauncher(action.banner.code)))
        }
    }

    /**
     * Derives how many options fit in a row using integer division, e.g. width 360 gives (360 -
     * 26) / 84 = 3. Only the row count changes here; option pages already built are not re-chunked
     * until the next full load.
     */
    private fun onScreenWidthCalculated(width: Int) {
        setState(
            uiState.value.copy(
                optionsCountInRow = (width - 26) / 84,
            ),
        )
    }

    /**
     * Appends the next page of offers; isLoadingMore is cleared here but not set, and
     * hasMoreOffers turns false once a page comes back empty, e.g. 10 cached, 4 returned gives 14
     * and more allowed, then 0 returned stops it.
     */
    private fun onLoadMoreOffers() {
        viewModelScope.launchSafe {
            val generation = offersGeneration.get()
            val offersBlock = mainPageRepository.getOffers(
                offset = offers.size,
                limit = 10,
                screen = Screen.MAIN_PAGE,
            )
            // A full load bumped the generation while this page was in flight, so the page belongs
            // to a cache that has since been replaced and is dropped.
            if (generation != offersGeneration.get()) return@launchSafe
            offers.addAll(offersBlock.offers)
            setState(
                uiState.value.copy(
                    offers = offerDvoMapper.map(offers),
                    isLoadingMore = false,
                    hasMoreOffers = offersBlock.offers.isNotEmpty(),
                ),
            )
        }
    }

    private fun onOptionClicked(option: Option) {
        mfsMainPageAnalytics.onOptionClick(option.code)
        dispatch(
            FinanceOperation(
                type = option.type,
                code = option.code,
                path = option.path,
                title = option.title,
                transfers = option.transfers,
            ),
        )
    }

    /**
     * The reported position is the offer's index in the cache, or -1 when no equal offer is left
     * in it after a reload.
     */
    private fun onOfferClicked(offer: Offer) {
        mfsMainPageAnalytics.onOfferClick(offers.indexOf(offer), offer)
        dispatch(
            FinanceOperation(
                type = offer.type,
                code = offer.code,
                path = offer.path,
            ),
        )
    }

    /**
     * Handles results returned from other screens; only transfers, favorite operations and banners
     * are acted on, anything else is ignored.
     */
    private fun onResult(result: Any?) {
        when (result) {
            is TransfersResult -> onTransfersResult(result.item)
            is FavoriteOperation -> viewModelScope.launchSafe { handleFavoriteOperation(result) }
            is AdBannerDvo -> onBannerBtnClicked(result)
            else -> Unit
        }
    }

    private fun onTransfersResult(transferItem: TransfersDvo.Item) {
        dispatch(
            FinanceOperation(
                type = transferItem.type,
                code = transferItem.code,
            ),
        )
    }

    /**
     * The refreshing flag is raised in its own coroutine, and only payment and transfer favorites
     * go on to fetch details, each clearing the flag before navigating.
     */
    private fun onFavoriteClick(favorite: Favorite) {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(refreshing = true))
        }
        favoriteAnalytics.onMainPageFavoriteClick(favorite.code)
        when (favorite.type) {
            FinanceOperationType.PAYMENT -> fetchPaymentDetails(favorite)
            FinanceOperationType.TRANSFER -> fetchTransferDetails(favorite)
            else -> Unit
        }
    }

    /**
     * The mapping to a payment page runs on defaultDispatcher, Dispatchers.Default unless another
     * is injected, and refreshing is cleared just before the navigation effect is sent.
     */
    private fun fetchPaymentDetails(favorite: Favorite) {
        viewModelScope.launchSafe {
            val paymentDetails = favoriteRepository.getPaymentDetails(favorite.id)
            val navigation = withContext(defaultDispatcher) {
                toPaymentPage(paymentDetails, favorite)
            }

            setState(uiState.value.copy(refreshing = false))
            setEffectSafely(OperationEffect.NavigateToNextDestination(navigation))
        }
    }

    /**
     * Builds the phone transfer screen from the stored phone and amount, taking the title from the
     * clicked favorite rather than from the fetched details.
     */
    private fun fetchTransferDetails(favorite: Favorite) {
        viewModelScope.launchSafe {
            val transferDetails = favoriteRepository.getTransferDetails(favorite.id)
            val navigation = FinanceNavigation.ToPhoneTransferPage(
                transferDetails = TransferDetailsUi(
                    toPhone = transferDetails.toPhone,
                    amount = transferDetails.amount,
                    title = favorite.title,
                ),
            )

            setState(uiState.value.copy(refreshing = false))
            setEffectSafely(OperationEffect.NavigateToNextDestination(navigation))
        }
    }

    private fun onFavoriteAllBtnClick() {
        favoriteAnalytics.onShowAllFavoritesBtnClick()
        setEffectSafely(OperationEffect.NavigateToNextDestination(FinanceNavigation.ToFavouriteListPage))
    }

    /**
     * Reloads the first ten favorites when the toggle allows; refreshing is cleared in onFinally
     * whether the toggle is off, the call succeeds or it fails.
     */
    internal fun fetchFavorites() {
        viewModelScope.launchSafe(
            onFinally = {
                setState(
                    uiState.value.copy(refreshing = false),
                )
            },
            block = {
                if (getFeatureToggleValue("toggle_mfs_favorites_enabled")) {
                    val response = favoriteRepository.getFavorites(
                        offset = 0,
                        limit = 10,
                    )
                    setState(
                        uiState.value.copy(
                            favorites = ImmutableList(response.favorites),
                        ),
                    )
                }
            },
        )
    }

    /**
     * Resume refreshes favorites and reshuffles banners from originalBanners without requesting
     * banners again.
     */
    private fun onResume() {
        fetchFavorites()
        viewModelScope.launchSafe {
            val randomizedBanners = bannerRepository.rotateBanners(originalBanners)
            setState(uiState.value.copy(adBanners = ImmutableList(randomizedBanners)))
        }
    }

    /**
     * Pull-to-refresh reuses the resume path, so options and offers are not reloaded; the spinner
     * set here is cleared by fetchFavorites.
     */
    private fun onRefreshPage() {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(refreshing = true))
        }
        onResume()
    }

    /**
     * Shows the loading state and then repeats the whole initial load.
     */
    private fun onRetry() {
        viewModelScope.launchSafe {
            setState(uiState.value.copy(lceState = LCEState.Loading))
        }
        getMainPageData()
    }

    /**
     * Stores the position passed in with the dispose event in state.
     */
    private fun onDispose(positionState: Int) = viewModelScope.launchSafe {
        setState(uiState.value.copy(positionState = positionState))
    }

    /**
     * Banner analytics is sent first, then after a 100 ms pause the banner action is resolved with
     * the main-page router context.
     */
    private fun onBannerBtnClicked(banner: AdBannerDvo) = viewModelScope.launchSafe {
        bannerAnalytics.onBannerBtnClick(banner.action.url, banner.code)
        delay(100L)
        dispatch(financeBannerActionResolver.resolve(banner.action, routerContext()))
    }

    /**
     * The offers cache is replaced before state is built, because updateMainPageState maps the
     * cache rather than the response.
     */
    private fun getMainPageData() {
        viewModelScope.launchSafe(onError = mainPageDataErrorHandler()) {
            val mainPageData = fetchMainPageDataAsync()

            updateOffersCache(mainPageData.offersBlock)
            updateMainPageState(mainPageData)
        }
    }

    /**
     * Clears the refresh indicator and switches the screen to the error state carrying the
     * throwable.
     */
    internal fun handleMainPageDataError(error: Throwable) {
        setState(
            uiState.value.copy(
                refreshing = false,
                lceState = LCEState.Error(error),
            ),
        )
    }

    /**
     * Toggles are read one after another, then every request is started before any is awaited, so
     * they run concurrently. Each request yields a Result, so a failed part turns into null or an
     * empty list instead of failing the whole load.
     */
    private suspend fun fetchMainPageDataAsync(): MainPageData = coroutineScope {
        val isFavoritesToggleEnabled = getFeatureToggleValue("toggle_mfs_favorites_enabled")
        val isBannersToggleEnabled = getFeatureToggleValue("mfs_finance_banners_widget_enabled")

        val favoritesRequest = createFavoritesRequest(isFavoritesToggleEnabled)
        val bannersRequest = createBannersRequest(isBannersToggleEnabled)

        val optionsRequest = async { fetchOptionsResult() }
        val offersRequest = createOffersRequest()

        val optionsResult = optionsRequest.await().getOrNull()
        val offersResult = offersRequest.await().getOrNull()
        // Favorites and banners stay empty both when their toggle is off (no request was made) and
        // when the request failed.
        val favoritesResult = favoritesRequest?.await()?.getOrNull()?.favorites.orEmpty()
        val bannersResult = bannersRequest?.await()?.getOrNull().orEmpty()

        return@coroutineScope MainPageData(
            options = optionsResult,
            offersBlock = offersResult,
            favorites = favoritesResult,
            banners = bannersResult,
        )
    }

    /**
     * Started in viewModelScope rather than the caller's coroutineScope; runCatching turns any
     * failure into a Result.
     */
    private fun createFavoritesRequest(
        isFavoritesToggleEnabled: Boolean,
    ): Deferred<Result<FavoriteContent>>? = if (isFavoritesToggleEnabled) {
        viewModelScope.async {
            runCatching {
                favoriteRepository.getFavorites(offset = 0, limit = 10)
            }
        }
    } else {
        null
    }

    /**
     * The project name passed to the banner service is the operator type's name in lowercase.
     */
    private fun createBannersRequest(
        isBannersToggleEnabled: Boolean,
    ): Deferred<Result<List<AdBanner>>>? = if (isBannersToggleEnabled) {
        viewModelScope.async {
            runCatching {
                bannerRepository.getBanners(projectName = operatorType.name.lowercase())
            }
        }
    } else {
        null
    }

    /**
     * Always requests the first page of ten offers for the main page, with failures held in the
     * Result.
     */
    private fun createOffersRequest(): Deferred<Result<OffersBlock>> =
        viewModelScope.async {
            runCatching {
                mainPageRepository.getOffers(
                    offset = 0,
                    limit = 10,
                    screen = Screen.MAIN_PAGE,
                )
            }
        }

    /**
     * Bumping the generation first makes any load-more already in flight discard its page; a null
     * block leaves the cache empty.
     */
    private fun updateOffersCache(offersBlock: OffersBlock?) {
        offersGeneration.incrementAndGet()
        offers.clear()
        offers.addAll(offersBlock?.offers ?: emptyList())
    }

    /**
     * Everything shown is replaced in one state update, which also moves the screen into the
     * content state.
     */
    private suspend fun updateMainPageState(mainPageData: MainPageData) {
        val optionPages = createOptionPages(mainPageData.options)
        originalBanners = mainPageData.banners
        val randomizedBanners = bannerRepository.rotateBanners(originalBanners)

        setState(
            uiState.value.copy(
                lceState = LCEState.Content,
                optionPages = ImmutableList(optionPages),
                adBanners = ImmutableList(randomizedBanners),
                favorites = ImmutableList(mainPageData.favorites),
                offerBlockTitle = mainPageData.offersBlock?.title.orEmpty(),
                offers = offerDvoMapper.map(offers),
            ),
        )
    }

    /**
     * With three options per row a page holds six, so fourteen options become pages of 6, 6 and 2;
     * null options give no pages.
     */
    private fun createOptionPages(options: List<Option>?): List<OperationUiState.OptionPage> {
        // Each page holds two rows of options.
        val optionsCountInPage = uiState.value.optionsCountInRow * 2

        return options?.chunked(optionsCountInPage)?.map {
            OperationUiState.OptionPage(ImmutableList(it))
        } ?: emptyList()
    }

    /**
     * Toggle codes are namespaced by operator, e.g. Tele2 with toggle_mfs_favorites_enabled reads
     * tele2_toggle_mfs_favorites_enabled; the when must cover every operator type, so a new one
     * needs a prefix here.
     */
    private suspend fun getFeatureToggleValue(code: String): Boolean =
        featureToggleRepository.getFeatureToggleValue(
            when (operatorType) {
                OperatorType.Tele2 -> "tele2_$code"
                OperatorType.Talrevia -> "talrevia_$code"
            },
        )

    /**
     * Context shared by option, offer, transfer and banner routing, marking the main MFS page as
     * the source.
     */
    private fun routerContext() = FinanceOperationRouter.Context(
        null,
        parkingSource = ParkingSource.MAIN_MFS,
        fromPage = FromPage.MFS_MAIN_PAGE,
    )

    /**
     * The router is consulted inside a viewModelScope coroutine, so the click handlers that call
     * this return without waiting for resolution.
     */
    private fun dispatch(operation: FinanceOperation) = viewModelScope.launchSafe {
        dispatch(financeOperationRouter.resolve(operation, routerContext()))
    }

    /**
     * Sends navigation to the UI as a one-off effect; banner page navigation from action goes
     * through here.
     */
    internal fun navigate(navigation: FinanceNavigation) {
        setEffectSafely(OperationEffect.NavigateToNextDestination(navigation))
    }

    /**
     * Options and offers are nullable because a failed request maps to null, while favorites and
     * banners fall back to empty lists.
     */
    private data class MainPageData(
        val options: List<Option>?,
        val offersBlock: OffersBlock?,
        val favorites: List<Favorite>,
        val banners: List<AdBanner>,
    )
}
