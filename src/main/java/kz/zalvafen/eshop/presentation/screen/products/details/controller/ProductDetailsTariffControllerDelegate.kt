/*
 * Handles the tariff part of the product details screen. It routes tariff actions from the host
 * into handlers that update the host's uiState and send effects. loadTariffs chooses a single
 * tariff, a rent banner or scoring tariffs (recommended plus constructor) from the product
 * category and operator. Atomic fields keep the product id and the last loaded tariff and banner
 * details, and later clicks read them. Handlers that need the product id do nothing until
 * loadTariffs has stored it. A constructor choice walks a period → internet → calls tree to a
 * tariff id, then triggers a prepayment recalculation; typed amounts are debounced first.
 */
package kz.zalvafen.eshop.presentation.screen.products.details.controller

import java.util.concurrent.CancellationException
import java.util.concurrent.atomic.AtomicReference

import kotlinx.coroutines.Job
import kotlinx.coroutines.delay

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.content.api.domain.model.router.RentRouterDayDeliveryDetails
import kz.zalvafen.content.api.domain.repository.PageTemplateRepository
import kz.zalvafen.content.api.domain.repository.RouterTemplateRepository
import kz.zalvafen.content.api.domain.repository.ScoringTemplateRepository
import kz.zalvafen.core.domain.ApiHostProvider
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.asyncSafe
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.eshop.R
import kz.zalvafen.eshop.domain.model.catalog.product.ProductDetailsData.ProductCategory
import kz.zalvafen.eshop.domain.model.catalog.scoring.ScoringOptions
import kz.zalvafen.eshop.domain.repository.EshopProductRepository
import kz.zalvafen.eshop.presentation.analytics.devices.ProductDetailsAnalytics
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsAction
import kz.zalvafen.eshop.presentation.screen.products.details.ProductDetailsEffect
import kz.zalvafen.eshop.presentation.screen.products.details.banner.BannerDetailsBottomSheetBehavior
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.DeviceTariffMode
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentError
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringPrepaymentType
import kz.zalvafen.eshop.presentation.screen.products.details.scoring.ScoringTariffType
import kz.zalvafen.libraries.common.presentation.extension.toFormattedPrice
import kz.zalvafen.tariff.api.domain.models.Tariff
import kz.zalvafen.tariff.api.domain.models.scoring.constructor.ConstructorTariff
import kz.zalvafen.tariff.api.domain.repository.TariffRepository
import kz.zalvafen.tariff.api.presentation.mapper.TariffMapper
import kz.zalvafen.tariff.api.presentation.screen.details.TariffDetailsLauncher

/**
 * Every handler is an extension on ProductDetailsControllerDelegateHost, so it reads and writes
 * the host's uiState and coroutineScope. The delegate itself keeps only the small caches below.
 * Several repositories are internal rather than private, so other code in the module can reach
 * them through this instance.
 */
internal class ProductDetailsTariffControllerDelegate(
    internal val tariffRepository: TariffRepository,
    private val productRepository: EshopProductRepository,
    internal val templateRepository: PageTemplateRepository,
    internal val scoringTemplateRepository: ScoringTemplateRepository,
    internal val routerTemplateRepository: RouterTemplateRepository,
    private val tariffMapper: TariffMapper,
    private val resourceManager: ResourceManager,
    private val productDetailsAnalytics: ProductDetailsAnalytics,
    private val apiHostProvider: ApiHostProvider,
    private val operatorType: OperatorType
) : ProductDetailsControllerDelegate, ProductDetailsTariff {

    /**
     * Holds the pending debounced prepayment request from typed input. Each keystroke cancels it,
     * so only the last value entered within the delay reaches the repository.
     */
    private var constructorTariffPrepaymentJob: Job? = null

    /**
     * Last tariff loaded by getTariff or onRecommendedTariffDetailsClicked. onOpenTariffDetails
     * builds the details sheet from it and does nothing while it is null.
     */
    private val tariffDetails = AtomicReference<Tariff?>(null)
    /**
     * Details from the last rent banner template, or null when the template or its details are
     * absent. Only the HOME_INTERNET banner sheet reads it.
     */
    private val bannerDetails = AtomicReference<RentRouterDayDeliveryDetails?>(null)
    /**
     * Set only by loadTariffs. Every prepayment and recommended-period request reads it and skips
     * silently while it is still null.
     */
    private val productId = AtomicReference<Int?>(null)

    /**
     * Nothing to set up; all loading starts from loadTariffs.
     */
    override fun ProductDetailsControllerDelegateHost.initDelegate() = Unit

    /**
     * Handles only tariff actions. The else branch ignores all other actions without error. The
     * period arrives as text and becomes null when it is not numeric, which the period handler
     * treats as "no filter".
     */
    override fun ProductDetailsControllerDelegateHost.actionDelegate(action: ProductDetailsAction) {
        when (action) {
            is ProductDetailsAction.OnTariffDetailsClicked -> onOpenTariffDetails(action.productCategory)
            is ProductDetailsAction.OnDeviceTariffModeClicked -> onDeviceTariffModeClicked(action.tab)
            is ProductDetailsAction.OnScoringTariffTypeClicked -> onScoringTariffTypeClicked(action.value)
            is ProductDetailsAction.OnRecommendedTariffSelected -> onRecommendedTariffSelected(action.tariffId)
            is ProductDetailsAction.OnRecommendedTariffDetailsClicked -> onRecommendedTariffDetailsClicked(action.tariffId)
            is ProductDetailsAction.OnRecommendedTariffPeriodClicked -> onRecommendedTariffPeriodClicked(
                action.period.toIntOrNull()
            )

            is ProductDetailsAction.OnConstructorTariffCallsSelected -> onConstructorTariffCallsSelected(action.value)
            is ProductDetailsAction.OnConstructorTariffInternetSelected -> onConstructorTariffInternetSelected(action.value)
            is ProductDetailsAction.OnConstructorTariffPeriodSelected -> onConstructorTariffPeriodSelected(action.value)
            is ProductDetailsAction.OnConstructorTariffPrepaymentOptionClicked -> onConstructorTariffPrepaymentOptionClicked(
                action.option
            )

            is ProductDetailsAction.OnConstructorTariffPrepaymentTypeClicked -> onConstructorTariffPrepaymentTypeClicked(
                action.type
            )

            is ProductDetailsAction.OnConstructorTariffPrepaymentEntered -> onConstructorTariffPrepaymentEntered(action.value)

            else -> Unit
        }
    }

    /**
     * ROUTER always loads a single tariff. HOME_INTERNET on Tele2 tries the rent banner first and
     * falls back to the tariff; on other operators it loads the tariff directly. Any other
     * category, including null, loads scoring tariffs for the product.
     */
    override fun ProductDetailsControllerDelegateHost.loadTariffs(
        productId: Int,
        selectedTariffId: Int,
        productCategory: ProductCategory?,
    ) {
        // The qualified name writes the delegate's field, not the parameter of the same name.
        this@ProductDetailsTariffControllerDelegate.productId.set(productId)
        when (productCategory) {
            ProductCategory.ROUTER -> {
                getTariff(selectedTariffId)
            }

            ProductCategory.HOME_INTERNET -> {
                if (operatorType == OperatorType.Tele2) getRentTariff(selectedTariffId)
                else getTariff(selectedTariffId)
            }

            else -> getScoringTariffs(productId)
        }
    }

    /**
     * Finds the selected tariff among the recommended ones. Returns an empty string when there is
     * no list, no match or no installment price.
     */
    override fun ProductDetailsControllerDelegateHost.getInstallmentPrice(): String {
        return uiState.value.recommendedTariffs
            ?.tariffs?.find { it.id == uiState.value.selectedTariffId }
            ?.installmentPrice
            ?.toFormattedPrice()
            .orEmpty()
    }

    /**
     * Puts "x " before the selected tariff's period; for example, period 24 gives "x 24".
     */
    override fun ProductDetailsControllerDelegateHost.getInstallmentPeriod(): String {
        return "x ${uiState.value.recommendedTariffs
            ?.tariffs
            ?.find { it.id == uiState.value.selectedTariffId }
            ?.period}"
    }

    /**
     * Uses the selected recommended tariff's total price first and falls back to the product's own
     * price, both formatted. Returns empty when neither is present.
     */
    override fun ProductDetailsControllerDelegateHost.getProductPrice(): String {
        return uiState.value.recommendedTariffs
            ?.tariffs
            ?.find { it.id == uiState.value.selectedTariffId }
            ?.totalPrice
            ?.toFormattedPrice()
            ?: uiState.value.productDetails
                ?.price
                ?.toFormattedPrice()
            .orEmpty()
    }

    /**
     * Returns the selected id only when it matches a recommended tariff, so a constructor tariff
     * id gives null.
     */
    override fun ProductDetailsControllerDelegateHost.getSelectedDeviceTariff(): Int? {
        return uiState.value.recommendedTariffs
            ?.tariffs
            ?.find { it.id == uiState.value.selectedTariffId }
            ?.id
    }

    /**
     * Starts the tariff and page template loads in parallel, each with its own error handler. Both
     * are awaited before a single setState, so name, period, banner and the Content state appear
     * together.
     */
    private fun ProductDetailsControllerDelegateHost.getTariff(selectedTariffId: Int) {
        val host = this
        coroutineScope.launchSafe(
            onError = { tariffResultError(host, it) },
        ) {
            val tariffDeferred = asyncSafe(
                onError = { tariffResultError(host, it) },
            ) { loadTariff(selectedTariffId) }
            val templateDeferred = asyncSafe(
                onError = { templateResultError(host, it) },
            ) { loadPageTemplate() }

            val tariff = tariffDeferred.await()

            // Cached before the state update, so a details click right after loading finds the
            // tariff.
            tariffDetails.set(tariff)

            setState(
                uiState.value.copy(
                    tariffName = tariff?.name.orEmpty(),
                    tariffPeriod = tariff?.period?.let {
                        // The period is a month count shown through a plural resource. A null
                        // tariff or period gives empty text.
                        resourceManager.getPluralString(
                            R.plurals.eshop_tariff_months_period,
                            it
                        )
                    }.orEmpty(),
                    lceState = LCEState.Content,
                    tariffBannerTemplate = templateDeferred.await()
                )
            )

            // Warns only when the product is explicitly unavailable (false, not null). It shows
            // the server's availability message, or a generic warning when there is none.
            if (uiState.value.productDetails?.isAvailable == false) {
                setEffectSafely(
                    ProductDetailsEffect.ShowSnackbar(
                        message = if (uiState.value.productDetails?.availabilityMessage != null) {
                            ResourceText.String(uiState.value.productDetails?.availabilityMessage!!)
                        } else {
                            ResourceText.Res(R.string.eshop_something_went_wrong_warning)
                        },
                        snackbarType = SnackbarType.Error
                    )
                )
            }
        }
    }

    /**
     * Loads the rent banner template. When the banner is shown, the screen switches to Content
     * with only the banner and no tariff is loaded. Otherwise it falls back to getTariff, which
     * sets the content state and warns on its own.
     */
    private fun ProductDetailsControllerDelegateHost.getRentTariff(selectedTariffId: Int) {
        val host = this
        coroutineScope.launchSafe(
            onError = { handleRentTariffError(host, it) },
        ) {
            val deferred = asyncSafe(
                onError = { handleRentTariffError(host, it) },
            ) { loadRentRouterDayDeliveryTemplate() }
            val bannerTemplate = deferred.await()

            // Cached even when the banner is hidden, so it always reflects the latest load.
            bannerDetails.set(bannerTemplate?.details)

            if (bannerTemplate != null && bannerTemplate.show) {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Content,
                        rentRouterDayDeliveryTemplate = bannerTemplate,
                    )
                )
            } else {
                getTariff(selectedTariffId)
            }

            // Warns only in the banner branch, because the getTariff fallback already shows the
            // same snackbar; this avoids showing it twice.
            if (bannerTemplate != null && bannerTemplate.show && uiState.value.productDetails?.isAvailable == false) {
                setEffectSafely(
                    ProductDetailsEffect.ShowSnackbar(
                        message = if (uiState.value.productDetails?.availabilityMessage != null) {
                            ResourceText.String(uiState.value.productDetails?.availabilityMessage!!)
                        } else {
                            ResourceText.Res(R.string.eshop_something_went_wrong_warning)
                        },
                        snackbarType = SnackbarType.Error
                    )
                )
            }
        }
    }

    /**
     * Runs the host-level scoring load first and checks availability only after it finishes.
     * Failures of either step go to handleError.
     */
    private fun ProductDetailsControllerDelegateHost.getScoringTariffs(productId: Int) {
        val host = this
        coroutineScope.launchSafe(
            onError = { handleError(host, it) },
        ) {
            // The template, the recommended tariffs and the constructor tariff (LoadScoringTariffs).
            getScoringTariffs(host, productId)

            if (uiState.value.productDetails?.isAvailable == false) {
                setEffectSafely(
                    ProductDetailsEffect.ShowSnackbar(
                        message = if (uiState.value.productDetails?.availabilityMessage != null) {
                            ResourceText.String(uiState.value.productDetails?.availabilityMessage!!)
                        } else {
                            ResourceText.Res(R.string.eshop_something_went_wrong_warning)
                        },
                        snackbarType = SnackbarType.Error
                    )
                )
            }
        }
    }

    /**
     * Picks the constructor's default period, internet and calls. At each level, a default that is
     * missing from the tree falls back to the first key at that level. If any level is empty, the
     * method returns and state is unchanged. Example: default period "12" with a tree holding only
     * "6" → "5" → "100" → 7 selects period "6", internet "5", calls "100" and tariff 7.
     */
    internal fun ProductDetailsControllerDelegateHost.setConstructorDefaultOptions(
        constructor: ConstructorTariff?
    ) {
        // A null constructor leaves state unchanged.
        if (constructor == null) return
        val tree = constructor.tariffsTree
        val constructorDefaultOptions = constructor.constructorDefaultOptions

        val period = constructorDefaultOptions.period
            .takeIf { it in tree }
            ?: tree.keys.firstOrNull()
            ?: return
        val internetByPeriod = tree[period].orEmpty()

        val internet = constructorDefaultOptions.internet
            .takeIf { it in internetByPeriod }
            ?: internetByPeriod.keys.firstOrNull()
            ?: return
        val callsByInternet = internetByPeriod[internet].orEmpty()

        val calls = constructorDefaultOptions.calls
            .takeIf { it in callsByInternet }
            ?: callsByInternet.keys.firstOrNull()
            ?: return
        val tariffId = tree[period]?.get(internet)?.get(calls)

        // Starts a prepayment calculation for the chosen tariff with no amount entered.
        if (tariffId != null) getConstructorTariffPrepayment(
            productId = productId.get() ?: return,
            tariffId = tariffId
        )

        // Stores the resolved combination, so the UI shows the values that were actually picked
        // rather than the raw defaults.
        setState(
            uiState.value.copy(
                selectedTariffId = tariffId,
                selectedConstructorPeriod = period,
                selectedConstructorInternet = internet,
                selectedConstructorCalls = calls,
            )
        )
    }

    /**
     * Requests prepayment terms for the product and tariff; a null amount means none is given. An
     * option the user already chose is kept, and the first offered option is used only when
     * nothing is selected.
     */
    private fun ProductDetailsControllerDelegateHost.getConstructorTariffPrepayment(
        productId: Int,
        tariffId: Int,
        prepaymentAmount: Int? = null
    ) {
        coroutineScope.launchSafe(
            onError = { handleError(this, it) },
        ) {
            val response = productRepository.getScoringPrepayment(
                productId = productId,
                tariffId = tariffId,
                prepaymentAmount = prepaymentAmount
            )

            setState(
                uiState.value.copy(
                    tariffPrepayment = response,
                    selectedPrepaymentOption = uiState.value.selectedPrepaymentOption
                        ?: response.prepaymentOptions.options.firstOrNull()
                )
            )
        }
    }

    /**
     * Re-resolves the constructor selection after one level changes. Each level keeps its value if
     * it still exists under the level above; otherwise it takes the first key. Example: switching
     * period to "6", where the old internet value is absent, moves internet to the first key under
     * "6", and calls likewise. Unlike setConstructorDefaultOptions, empty levels give nulls
     * instead of stopping, so selectedTariffId can become null. The amount already entered is sent
     * along; text that is not numeric sends null.
     */
    private fun ProductDetailsControllerDelegateHost.syncTariffTreeSelection() {
        val tree = uiState.value.constructorTariff?.tariffsTree ?: return
        val selectedPeriod = uiState.value.selectedConstructorPeriod
            ?.takeIf { it in tree }
            ?: tree.keys.firstOrNull()
        val internetByPeriod = tree[selectedPeriod].orEmpty()
        val selectedInternet = uiState.value.selectedConstructorInternet
            ?.takeIf { it in internetByPeriod }
            ?: internetByPeriod.keys.firstOrNull()
        val callsByInternet = internetByPeriod[selectedInternet].orEmpty()
        val selectedCalls = uiState.value.selectedConstructorCalls
            ?.takeIf { it in callsByInternet }
            ?: callsByInternet.keys.firstOrNull()
        val tariffId = tree[selectedPeriod]?.get(selectedInternet)?.get(selectedCalls)

        if (tariffId != null) getConstructorTariffPrepayment(
            productId = productId.get() ?: return,
            tariffId = tariffId,
            prepaymentAmount = uiState.value.prepaymentAmount?.toIntOrNull()
        )

        setState(
            uiState.value.copy(
                selectedTariffId = tariffId,
                selectedConstructorPeriod = selectedPeriod,
                selectedConstructorInternet = selectedInternet,
                selectedConstructorCalls = selectedCalls
            )
        )
    }

    /**
     * Fetches recommended tariffs for the product, filtered by period (null means unfiltered), and
     * selects the first one. An empty list clears the selection.
     */
    private fun ProductDetailsControllerDelegateHost.getRecommendedTariffByPeriod(
        selectedPeriod: Int?
    ) {
        coroutineScope.launchSafe(
            onError = { handleError(this, it) },
        ) {
            val tariffs = tariffRepository.getRecommendedTariffs(productId.get() ?: return@launchSafe, selectedPeriod)
            setState(
                uiState.value.copy(
                    recommendedTariffs = tariffs,
                    selectedTariffId = tariffs.tariffs.firstOrNull()?.id,
                )
            )
        }
    }

    /**
     * Loads the full tariff for one recommended card and caches it. It then opens details with no
     * category, which always takes the tariff sheet branch.
     */
    private fun ProductDetailsControllerDelegateHost.onRecommendedTariffDetailsClicked(tariffId: Int) {
        coroutineScope.launchSafe(
            onError = { handleError(this, it) },
        ) {
            val tariff = loadTariff(tariffId)
            tariffDetails.set(tariff)

            onOpenTariffDetails()
        }
    }

    /**
     * Logs the click, then opens either the rent banner sheet (HOME_INTERNET with the banner
     * shown) or the tariff details sheet from the cached tariff. Each branch does nothing when its
     * cache is empty. The tariff branch also stops when the mapper returns null. The banner's
     * redirect link is appended to the API host url.
     */
    private fun ProductDetailsControllerDelegateHost.onOpenTariffDetails(
        productCategory: ProductCategory? = null
    ) {
        productDetailsAnalytics.onCatalogDetailsInfoClicked()

        if (productCategory == ProductCategory.HOME_INTERNET
            && uiState.value.rentRouterDayDeliveryTemplate?.show == true
        ) coroutineScope.launchSafe {
            bannerDetails.get()?.let { details ->
                setEffectSafely(
                    ProductDetailsEffect.OpenBannerDetails(
                        BottomSheetLauncher(
                            behavior = BannerDetailsBottomSheetBehavior(
                                titleText = details.title,
                                descriptionText = details.description,
                                buttonText = details.buttonTitle,
                                redirectUrl = apiHostProvider.url + details.redirectLink,
                            )
                        )
                    )
                )
            }
        } else coroutineScope.launchSafe {
            tariffDetails.get()?.let {
                setEffectSafely(
                    ProductDetailsEffect.OpenTariffDetails(
                        launcher = TariffDetailsLauncher(
                            tariffDetails = tariffMapper.mapToTariffDetailsDvo(it) ?: return@launchSafe
                        )
                    )
                )
            }
        }
    }

    /**
     * Changes only the selection. Prices come from the existing recommendedTariffs list, so
     * nothing is reloaded.
     */
    private fun ProductDetailsControllerDelegateHost.onRecommendedTariffSelected(
        tariffId: Int?
    ) {
        setState(
            uiState.value.copy(
                selectedTariffId = tariffId,
            )
        )
    }

    /**
     * Example: with 12 selected, clicking 12 stores null and reloads the unfiltered list; clicking
     * 24 stores 24 and reloads for 24.
     */
    private fun ProductDetailsControllerDelegateHost.onRecommendedTariffPeriodClicked(
        period: Int?
    ) {
        // Clicking the already selected period clears the filter
        val newPeriod = if (uiState.value.selectedRecommendedTariffPeriod != period) period else null
        setState(
            uiState.value.copy(
                selectedRecommendedTariffPeriod = newPeriod
            )
        )
        getRecommendedTariffByPeriod(newPeriod)
    }

    /**
     * Stores the raw choice, then syncTariffTreeSelection corrects it to a valid combination and
     * recalculates. The internet and period handlers below follow the same pattern.
     */
    private fun ProductDetailsControllerDelegateHost.onConstructorTariffCallsSelected(
        value: String?
    ) {
        setState(
            uiState.value.copy(
                selectedConstructorCalls = value
            )
        )
        syncTariffTreeSelection()
    }

    /**
     * A new internet value can reset calls if the old calls value does not exist under it.
     */
    private fun ProductDetailsControllerDelegateHost.onConstructorTariffInternetSelected(
        value: String?
    ) {
        setState(
            uiState.value.copy(
                selectedConstructorInternet = value
            )
        )
        syncTariffTreeSelection()
    }

    /**
     * Period is the top level, so changing it can reset both internet and calls.
     */
    private fun ProductDetailsControllerDelegateHost.onConstructorTariffPeriodSelected(
        value: String?
    ) {
        setState(
            uiState.value.copy(
                selectedConstructorPeriod = value
            )
        )
        syncTariffTreeSelection()
    }

    /**
     * WITHOUT_TARIFF clears the selection. Any other mode selects the first recommended tariff, or
     * null when none are loaded.
     */
    private fun ProductDetailsControllerDelegateHost.onDeviceTariffModeClicked(
        value: DeviceTariffMode
    ) {
        setState(
            uiState.value.copy(
                selectedTariffMode = value,
                selectedTariffId = when (value) {
                    DeviceTariffMode.WITHOUT_TARIFF -> null
                    else -> uiState.value.recommendedTariffs?.tariffs?.firstOrNull()?.id
                }
            )
        )
    }

    /**
     * RECOMMENDED clears every constructor and prepayment field, resets the type to
     * WITHOUT_PREPAYMENT and reloads the unfiltered list. CONSTRUCTOR reapplies the defaults from
     * the loaded constructor tariff, which replaces any earlier constructor choice.
     */
    private fun ProductDetailsControllerDelegateHost.onScoringTariffTypeClicked(
        value: ScoringTariffType
    ) {
        when (value) {
            ScoringTariffType.RECOMMENDED -> {
                setState(
                    uiState.value.copy(
                        selectedScoringTariffType = value,
                        selectedRecommendedTariffPeriod = null,
                        selectedConstructorPeriod = null,
                        selectedConstructorInternet = null,
                        selectedConstructorCalls = null,
                        tariffPrepayment = null,
                        selectedPrepaymentType = ScoringPrepaymentType.WITHOUT_PREPAYMENT,
                        selectedPrepaymentOption = null,
                        prepaymentAmount = null,
                        prepaymentError = null,
                    )
                )
                getRecommendedTariffByPeriod(selectedPeriod = null)
            }

            ScoringTariffType.CONSTRUCTOR -> {
                setState(
                    uiState.value.copy(
                        selectedScoringTariffType = value,
                    )
                )
                setConstructorDefaultOptions(uiState.value.constructorTariff)
            }
        }
    }

    /**
     * Ignored unless the prepayment type is WITH_PREPAYMENT. An any-amount option clears the
     * amount and the error so the user can type a value. A fixed option writes its amount into the
     * field. Both cases recalculate with option.amount.
     */
    private fun ProductDetailsControllerDelegateHost.onConstructorTariffPrepaymentOptionClicked(
        option: ScoringOptions
    ) {
        if (uiState.value.selectedPrepaymentType != ScoringPrepaymentType.WITH_PREPAYMENT) return
        setState(
            if (option.isAnyAmount()) {
                uiState.value.copy(
                    selectedPrepaymentOption = option,
                    prepaymentAmount = null,
                    prepaymentError = null,
                )
            } else {
                uiState.value.copy(
                    selectedPrepaymentOption = option,
                    prepaymentAmount = option.amount.toString(),
                )
            }
        )
        // Skipped when no tariff is selected; the whole handler returns when productId is unset.
        uiState.value.selectedTariffId?.let { tariffId ->
            getConstructorTariffPrepayment(
                productId = productId.get() ?: return,
                tariffId = tariffId,
                prepaymentAmount = option.amount
            )
        }
    }

    /**
     * Switching the type resets the choice to the first offered option and clears the typed
     * amount. It then recalculates with that option's amount, or with none when no options are
     * loaded.
     */
    private fun ProductDetailsControllerDelegateHost.onConstructorTariffPrepaymentTypeClicked(
        type: ScoringPrepaymentType
    ) {
        val firstOption = uiState.value.tariffPrepayment?.prepaymentOptions?.options?.firstOrNull()
        setState(
            uiState.value.copy(
                selectedPrepaymentType = type,
                selectedPrepaymentOption = firstOption,
                prepaymentAmount = null
            )
        )
        uiState.value.selectedTariffId?.let { tariffId ->
            getConstructorTariffPrepayment(
                productId = productId.get() ?: return,
                tariffId = tariffId,
                prepaymentAmount = firstOption?.amount
            )
        }
    }

    private fun ProductDetailsControllerDelegateHost.onConstructorTariffPrepaymentEntered(
        value: String
    ) {
        // Parses only the first 9 characters, so the value stays within Int range (999,999,999 is
        // below 2,147,483,647). Text such as "12abc" or "" gives null, which skips validation and
        // sends no amount.
        val enteredAmount = value.take(9).toIntOrNull()
        val error = enteredAmount?.let {
            validatePrepayment(it)
        }

        // The typed text is shown at once and selects the option of type "custom", or null when no
        // such option exists.
        setState(
            uiState.value.copy(
                prepaymentAmount = value,
                prepaymentError = error,
                selectedPrepaymentOption = uiState.value.tariffPrepayment?.prepaymentOptions?.options?.find { it.type == "custom" }
            )
        )
        // Cancelling the previous job restarts the debounce, so only a pause in typing sends a
        // request.
        constructorTariffPrepaymentJob?.cancel()
        // The cancellation caused above is not reported as an error.
        constructorTariffPrepaymentJob = coroutineScope.launchSafe(
            onError = { if (it !is CancellationException) handleError(this, it) },
        ) {
            // Debounce manual input before requesting a new calculation
            delay(500)

            // Read after the delay, so the latest product id and selected tariff are used.
            val currentProductId = productId.get() ?: return@launchSafe
            // An out-of-range amount sends null. Example: min 10000, max 100000 and input 5000
            // gives LESS_THAN_MIN, and the request carries no amount.
            uiState.value.selectedTariffId?.let { tariffId ->
                getConstructorTariffPrepayment(
                    productId = currentProductId,
                    tariffId = tariffId,
                    prepaymentAmount = if (error != null) null else enteredAmount
                )
            }
        }
    }

    /**
     * Both bounds are inclusive: with min 10000, the value 10000 passes and 9999 fails. Without
     * prepayment data there is no error.
     */
    private fun ProductDetailsControllerDelegateHost.validatePrepayment(value: Int): ScoringPrepaymentError? {
        val options = uiState.value.tariffPrepayment?.prepaymentOptions ?: return null
        return when {
            value < options.minPrice -> ScoringPrepaymentError.LESS_THAN_MIN
            value > options.maxPrice -> ScoringPrepaymentError.MORE_THAN_MAX
            else -> null
        }
    }

    /**
     * Shared failure path. It ends any loading by forcing the Content state, then shows the
     * throwable's message, or the generic warning when the message is null.
     */
    internal fun handleError(host: ProductDetailsControllerDelegateHost, throwable: Throwable) = with(host) {
        setState(
            uiState.value.copy(
                lceState = LCEState.Content
            )
        )
        setEffectSafely(
            ProductDetailsEffect.ShowSnackbar(
                message = throwable.message?.let { ResourceText.String(it) }
                    ?: ResourceText.Res(R.string.eshop_something_went_wrong_warning),
                snackbarType = SnackbarType.Error
            )
        )
    }
}
