/*
 * Drives the balance screen by loading the balance, options, offers and trust-payment decision in
 * parallel and folding them into one BalanceUiState. Screen actions arrive through action(), and
 * every tap resolves to a FinanceOperationTarget. That target then becomes a navigation effect or
 * a deeplink launch. The offers list and the cached trustPayment are shared between fetchData,
 * paging and click handlers. A generation counter stops a stale page from being appended after a
 * reload.
 */
package kz.zalvafen.mfs.finance.impl.presentation.screen.balance

import androidx.lifecycle.viewModelScope
import java.math.BigDecimal
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.async
import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.formatter.DecimalFormatter
import kz.zalvafen.core.ui.viewmodel.ChannelViewModel
import kz.zalvafen.mfs.adbanner.api.presentation.analytics.BannerAnalytics
import kz.zalvafen.mfs.adbanner.api.presentation.screen.AdBannerDvo
import kz.zalvafen.mfs.balance.api.domain.repository.BalanceRepository
import kz.zalvafen.mfs.balance.api.presentation.model.BalanceLauncher
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType
import kz.zalvafen.mfs.common.presentation.model.entry.FromPage
import kz.zalvafen.mfs.common.util.atomicNullable
import kz.zalvafen.mfs.finance.api.presentation.analytics.payment.ParkingSource
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Offer
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Option
import kz.zalvafen.mfs.finance.impl.domain.model.main.operations.Screen
import kz.zalvafen.mfs.finance.impl.domain.repository.MainPageRepository
import kz.zalvafen.mfs.finance.impl.presentation.analytics.balance.BalanceAnalytics
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceBannerActionResolver
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceDeeplinkLauncher
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceNavigation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperation
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperationRouter
import kz.zalvafen.mfs.finance.impl.presentation.navigation.operation.FinanceOperationTarget
import kz.zalvafen.mfs.finance.impl.presentation.offer.OfferDvoMapper
import kz.zalvafen.mfs.trust.payment.api.domain.model.TrustPayment
import kz.zalvafen.mfs.trust.payment.api.domain.repository.ExternalTrustPaymentRepository
import kz.zalvafen.mfs.trust.payment.api.presentation.model.TrustPaymentDvo
import kz.zalvafen.refillbalance.api.domain.model.RefillBalanceLauncher
import kz.zalvafen.transfers.api.presentation.TransfersResult
import kz.zalvafen.transfers.api.presentation.model.TransfersDvo

private const val OFFERS_OFFSET = 0
private const val OFFERS_LIMIT = 10
/**
 * Sizes in dp used to work out how many options fit in a row. For example, a 360 dp screen gives
 * (360 − 26) / 84 = 3 after integer division.
 */
private const val OPTION_WIDTH_WITH_MARGIN = 84
private const val HORIZONTAL_PADDING_WITHOUT_OPTION_MARGIN = 26

internal class BalanceViewModel(
    launcher: BalanceLauncher,
    operatorType: OperatorType,
    private val mainPageRepository: MainPageRepository,
    private val offerDvoMapper: OfferDvoMapper,
    private val trustPaymentRepository: ExternalTrustPaymentRepository,
    private val trustPaymentDvoMapper: Mapper<TrustPayment, TrustPaymentDvo>,
    private val financeOperationRouter: FinanceOperationRouter,
    private val financeBannerActionResolver: FinanceBannerActionResolver,
    private val financeDeeplinkLauncher: FinanceDeeplinkLauncher,
    private val userSessionRepository: UserSessionRepository,
    private val bannerAnalytics: BannerAnalytics,
    private val balanceRepository: BalanceRepository,
    private val decimalFormatter: DecimalFormatter,
    private val resourceManager: ResourceManager,
    private val analytics: BalanceAnalytics,
) : ChannelViewModel<BalanceAction, BalanceUiState, BalanceEffect>(
    initialUiState = BalanceUiState(operatorType = operatorType),
) {
    /**
     * Lazy, so launcher.fromPageName is first read when init reports the screen view.
     */
    private val fromPage by lazy { FromPage.getOrUnknown(launcher.fromPageName) }

    /**
     * Raw domain offers, kept in a thread-safe list. They are appended to from coroutines, and the
     * list position of each offer is what click analytics report.
     */
    private val offers = CopyOnWriteArrayList<Offer>()

    /**
     * Bumped on every full load so that a page requested before it is not appended afterwards.
     */
    private val offersGeneration = AtomicInteger()

    /**
     * Last trust-payment decision from fetchData, or null when that request failed. It decides
     * which refill item and options are shown and is passed on in every router context.
     */
    private var trustPayment: TrustPaymentDvo? by atomicNullable()

    /**
     * The screen-view event is sent before the first load starts, so it fires even if loading
     * fails.
     */
    init {
        analytics.onScreenViewed(fromPage)
        fetchData()
    }

    @Suppress("CyclomaticComplexMethod")
    override fun action(action: BalanceAction): Unit = when (action) {
        is BalanceAction.OnActionButtonClicked -> fetchData()
        is BalanceAction.OnBackButtonClicked -> setEffectSafely(BalanceEffect.CloseScreen)
        is BalanceAction.OnDispose -> onDispose(action.positionState)
        is BalanceAction.OnLoadMoreOffers -> onLoadMoreOffers()
        is BalanceAction.OnOfferClicked -> onOfferClicked(action.offer)
        is BalanceAction.OnOptionClick -> onOptionClicked(action.option)
        is BalanceAction.OnScreenWidthCalculated -> onScreenWidthCalculated(action.screenWidthDp)
        is BalanceAction.RefillBalanceItemClicked -> onRefillBalanceItemClicked(action.item)
        is BalanceAction.OnResult -> onResult(action.result)
    }

    /**
     * Any result other than a banner or a transfers item is ignored.
     */
    private fun onResult(result: Any?) {
        when (result) {
            is AdBannerDvo -> onBannerBtnClicked(result)
            is TransfersResult -> onTransfersResult(result.item)
            else -> Unit
        }
    }

    /**
     * The click is logged first. Then the resolver's target goes through the same dispatch as
     * every other operation.
     */
    private fun onBannerBtnClicked(banner: AdBannerDvo) = viewModelScope.launchSafe {
        bannerAnalytics.onBannerBtnClick(banner.action.url, banner.code)
        dispatch(financeBannerActionResolver.resolve(banner.action, routerContext()))
    }

    private fun onTransfersResult(transferItem: TransfersDvo.Item) {
        dispatch(FinanceOperation(type = transferItem.type, code = transferItem.code))
    }

    private fun onOptionClicked(option: Option) {
        analytics.onOptionClicked(option.code)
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
     * indexOf gives -1 when the tapped offer is not in the current list, for example after a
     * reload replaced it.
     */
    private fun onOfferClicked(offer: Offer) {
        analytics.onOfferClicked(offers.indexOf(offer), offer.image.format.name.lowercase(), offer.code)
        dispatch(FinanceOperation(type = offer.type, code = offer.code, path = offer.path))
    }

    /**
     * Dispatch only launches a coroutine, so the analytics call below runs without waiting for
     * navigation.
     */
    private fun onRefillBalanceItemClicked(item: BalanceUiState.RefillBalanceItem) {
        when (item.type) {
            BalanceUiState.RefillBalanceTypes.RefillByCard -> openRefillBalance()
            BalanceUiState.RefillBalanceTypes.AutoPay -> dispatch(
                FinanceOperation(FinanceOperationType.AUTO_PAY),
            )

            BalanceUiState.RefillBalanceTypes.TrustPayment -> dispatch(
                FinanceOperation(FinanceOperationType.TRUST_PAYMENT),
            )
        }
        analytics.onRefillBalanceItemClicked(item.type.methodName)
    }

    private fun openRefillBalance() {
        // The nav graph id of the balance flow is passed to the refill screen's launcher.
        val launcher = RefillBalanceLauncher(R.id.mfs_balance_nav_graph)
        setEffectSafely(BalanceEffect.OpenScreen(FinanceNavigation.ToRefillBalance(launcher)))
    }

    /**
     * The position is stored in state, so the next render of the screen can restore it.
     */
    private fun onDispose(positionState: Int) {
        setState { copy(positionState = positionState) }
    }

    private fun onScreenWidthCalculated(screenWidthDp: Int) {
        // Padding is taken off first, then the width is divided by one option's width with margin.
        // A width narrower than 26 dp yields 0 or a negative count.
        val adBannerNumberVisibleItems = (screenWidthDp - HORIZONTAL_PADDING_WITHOUT_OPTION_MARGIN) / OPTION_WIDTH_WITH_MARGIN
        setState { copy(optionsCountInRow = adBannerNumberVisibleItems) }
    }

    @Suppress("TooGenericExceptionCaught")
    private fun fetchData() {
        setState { copy(lceState = LCEState.Loading) }
        offersGeneration.incrementAndGet()
        viewModelScope.launchSafe {
            val optionsRequest = async { runCatching { mainPageRepository.getOptions(Screen.BALANCE_PAGE) } }
            val offersBlockRequest = async { runCatching { mainPageRepository.getOffers(OFFERS_OFFSET, OFFERS_LIMIT, Screen.BALANCE_PAGE) } }

            val trustPaymentRequest = async { runCatching { trustPaymentRepository.getPayment() } }
            val balanceRequest = async { runCatching { balanceRepository.getBalance() } }
            // Trust payment is awaited and cached first, because getRefillBalanceItems and
            // getFilteredOptions read it inside the setState below.
            trustPayment = trustPaymentRequest.await().getOrNull()?.let { trustPaymentDvoMapper.map(it) }

            // The old offers are cleared even when the new request failed, so the screen then
            // shows no offers.
            offers.clear()
            offersBlockRequest.await().getOrNull()?.let { offers.addAll(it.offers) }

            val options = optionsRequest.await().getOrNull().orEmpty()
            val balance = balanceRequest.await().getOrNull()
            // A balance from the response is parsed and saved to the session. When the request
            // failed or carried no balance, the last saved session balance is shown instead.
            val currentBalance = balance?.balance?.let {
                BigDecimal(it).also { userSessionRepository.setBalance(it) }
            } ?: userSessionRepository.getBalance()

            // lceState returns to Content whatever the individual requests returned. hasMoreOffers
            // and isLoadingMore are left as they were.
            setState {
                copy(
                    lceState = LCEState.Content,
                    balance = formatBalance(currentBalance),
                    trustPaymentInforming = balance?.trustPaymentInforming,
                    refillBalanceItems = getRefillBalanceItems(),
                    options = ImmutableList(getFilteredOptions(options)),
                    offers = offerDvoMapper.map(this@BalanceViewModel.offers),
                )
            }
        }
    }

    /**
     * The formatted number is inserted into a string resource, which adds the surrounding text.
     */
    private fun formatBalance(amount: BigDecimal): String {
        val formattedBalance = decimalFormatter.format(amount)
        return resourceManager.getString(R.string.mfs_main_page_balance, formattedBalance)
    }

    /**
     * Options of UNKNOWN type are always dropped. TRUST_PAYMENT options stay only when the cached
     * decision is positive, so a missing decision hides them too.
     */
    private fun getFilteredOptions(options: List<Option>): List<Option> {
        return options.filter { option -> option.type != FinanceOperationType.UNKNOWN }
            .toMutableList().also { list ->
                if (trustPayment?.isPositiveDecision != true) {
                    list.removeAll { option ->
                        option.type == FinanceOperationType.TRUST_PAYMENT
                    }
                }
            }
    }

    /**
     * The list always has exactly two items: card top-up first, then trust payment when the
     * decision is positive, otherwise auto-payment.
     */
    private fun getRefillBalanceItems(): ImmutableList<BalanceUiState.RefillBalanceItem> {
        return ImmutableList(
            buildList {
                add(
                    BalanceUiState.RefillBalanceItem(
                        type = BalanceUiState.RefillBalanceTypes.RefillByCard,
                        title = ResourceText.Res(R.string.mfs_choose_refill_card_title),
                        icon = ResourceImage.Res(R.drawable.ic_mfs_pay_with_card),
                    ),
                )
                if (trustPayment?.isPositiveDecision == true) {
                    add(
                        BalanceUiState.RefillBalanceItem(
                            type = BalanceUiState.RefillBalanceTypes.TrustPayment,
                            title = ResourceText.Res(R.string.mfs_choose_refill_trust_payment_title),
                            subTitle = ResourceText.Res(R.string.mfs_choose_refill_trust_payment_sub_title),
                            icon = ResourceImage.Res(R.drawable.ic_mfs_trust_payment),
                        ),
                    )
                } else {
                    add(
                        BalanceUiState.RefillBalanceItem(
                            type = BalanceUiState.RefillBalanceTypes.AutoPay,
                            title = ResourceText.Res(R.string.mfs_refill_balance_autopay_text),
                            icon = ResourceImage.Res(R.drawable.ic_mfs_auto_refill),
                        ),
                    )
                }
            },
        )
    }

    /**
     * The current list size is the offset. For example, after the first 10 offers the next request
     * asks for offers 10 onward.
     */
    private fun onLoadMoreOffers() {
        viewModelScope.launchSafe {
            // The generation is read before the request. If fetchData ran meanwhile, the numbers
            // differ and this page is dropped instead of being appended to the new list.
            val generation = offersGeneration.get()
            val result = mainPageRepository.getOffers(offers.size, OFFERS_LIMIT, Screen.BALANCE_PAGE)
            if (generation != offersGeneration.get()) return@launchSafe
            offers.addAll(result.offers)
            setState {
                copy(
                    hasMoreOffers = result.offers.isNotEmpty(),
                    offers = offerDvoMapper.map(this@BalanceViewModel.offers),
                )
            }
        }
    }

    /**
     * Built fresh on each call, so it carries whatever trustPayment is cached at that moment.
     * Source and origin page are fixed values.
     */
    private fun routerContext(): FinanceOperationRouter.Context {
        return FinanceOperationRouter.Context(
            trustPayment = trustPayment,
            parkingSource = ParkingSource.MAIN_MFS,
            fromPage = FromPage.MFS_MAIN_PAGE,
        )
    }

    /**
     * The router turns the operation into a target, which the overload below then acts on.
     */
    private fun dispatch(operation: FinanceOperation) {
        dispatch(financeOperationRouter.resolve(operation, routerContext()))
    }

    /**
     * Navigation targets become a screen effect, deeplinks go to the launcher, and None does
     * nothing.
     */
    private fun dispatch(target: FinanceOperationTarget) = viewModelScope.launchSafe {
        when (target) {
            is FinanceOperationTarget.Navigate -> navigate(target.navigation)
            is FinanceOperationTarget.OpenDeeplink -> financeDeeplinkLauncher.launch(target.shortUrl)
            is FinanceOperationTarget.None -> Unit
        }
    }

    private fun navigate(navigation: FinanceNavigation) {
        setEffectSafely(BalanceEffect.OpenScreen(navigation))
    }
}
