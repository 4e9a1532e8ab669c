/*
 * Drives the result screen from a ResultLauncher. On creation it runs the behavior's open hook,
 * builds one ResultUiState from the launcher and, if a CSI action is set, loads a feedback form
 * and emits OpenCsiPage. User actions arrive through action(), and every exit passes through
 * onNavigateTo. For a successful result, that path saves a payment to favorites or deletes an
 * unwanted card before emitting NavigateTo. After setup, the only changes are the switcher's
 * checked flag and hasSwitcherChanged.
 */
package kz.zalvafen.mfs.finance.impl.presentation.result

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.DefaultScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.state.result.ResultStateType
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.mfs.common.domain.repository.CardRepository
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.domain.analytics.FavoriteAnalytics
import kz.zalvafen.mfs.finance.impl.domain.model.MfsOperationType
import kz.zalvafen.mfs.finance.impl.domain.repository.CsiRepository
import kz.zalvafen.mfs.finance.impl.domain.repository.FavoriteRepository
import kz.zalvafen.mfs.finance.impl.presentation.navigation.result.ResultNavigation

/**
 * Minimum milliseconds between the start of the CSI feedback request and the OpenCsiPage effect.
 */
private const val CSI_DELAY_TIME = 2000L

/**
 * State and effects are held by DefaultScreenController, which starts from an empty ResultUiState
 * that handleResultStatus replaces.
 */
internal class ResultViewModel(
    private val favoriteRepository: FavoriteRepository,
    private val favoriteAnalytics: FavoriteAnalytics,
    private val launcher: ResultLauncher,
    private val resourceManager: ResourceManager,
    private val cardRepository: CardRepository,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val csiRepository: CsiRepository,
) : ViewModel(), ScreenController<ResultAction, ResultUiState, ResultEffect> by DefaultScreenController(
    initialState = ResultUiState(),
) {

    /**
     * Becomes true on the first switcher toggle and is never reset, so every later navigation
     * still reports switcher analytics.
     */
    private var hasSwitcherChanged: Boolean = false

    /**
     * The open hook runs before any state is built; the CSI request is launched last.
     */
    init {
        launcher.behavior?.onScreenOpened()
        handleResultStatus()
        fetchCsiForm()
    }

    private fun isSwitcherChecked() = uiState.value.switcher?.isChecked == true

    override fun action(action: ResultAction) {
        when (action) {
            is ResultAction.OnBackPressed -> onBackPressed()
            is ResultAction.OnPrimaryButtonClicked -> onPrimaryButtonClicked()
            is ResultAction.OnSecondaryButtonClicked -> onSecondaryButtonClicked()
            is ResultAction.OnSwitcherClick -> onSwitcherClick(action.isChecked)
            is ResultAction.OnBannerClick -> {
                // Analytics gets the banner code before the banner's own destination is followed.
                refillBalanceAnalytics.onBannerClick(code = action.banner.code)
                onNavigateTo(action.banner.onClickNavigation)
            }
        }
    }

    private fun onBackPressed() {
        // With closeOnBackClick, back always leads to the main page; otherwise it follows the
        // primary button's destination without calling the behavior's primary hook.
        if (launcher.closeOnBackClick) {
            onNavigateTo(ResultNavigation.ToMainPage)
            return
        }

        onNavigateTo(launcher.firstBtn.navigation)
    }

    private fun onPrimaryButtonClicked() {
        launcher.behavior?.onPrimaryButtonClicked()
        onNavigateTo(launcher.firstBtn.navigation)
    }

    private fun onSecondaryButtonClicked() {
        // Without a second button in the launcher the click does nothing: no hook and no
        // navigation.
        launcher.secondBtn?.let { secondButton ->
            launcher.behavior?.onSecondaryButtonClicked()
            onNavigateTo(secondButton.navigation)
        }
    }

    /**
     * Back, buttons and banner all exit here, so favorites and card cleanup run for each of them;
     * the NavigateTo effect is given as onFinally, after the block's repository work.
     */
    private fun onNavigateTo(mfsResultNavigation: ResultNavigation) = viewModelScope.launchSafe(
        onFinally = {
            setEffectSafely(ResultEffect.NavigateTo(mfsResultNavigation))
        },
        block = {
            if (launcher is ResultLauncher.Success) {
                // The favorite is saved only when it is not already stored and the favorites switcher
                // is on at the moment of leaving, so toggling it several times saves at most once per
                // navigation.
                if (!launcher.shouldSaveCard && !launcher.existInFavorites && isSwitcherChecked()) {
                    saveToFavorites(launcher)
                }

                // For a card-saving result the switcher means keep the card: it starts checked,
                // and unchecking it deletes the card by cardId on leaving; a null cardId deletes
                // nothing.
                if (launcher.shouldSaveCard) {
                    // Analytics is sent only if the switcher was toggled at least once, and it
                    // reports the final state.
                    if (hasSwitcherChanged) {
                        refillBalanceAnalytics.onSwitcherClicked(isChecked = isSwitcherChecked())
                    }

                    if (!isSwitcherChecked()) {
                        launcher.cardId?.let { cardRepository.deleteCard(it) }
                    }
                }
            }
        },
    )

    /**
     * Computes every field from the launcher once; after this only onSwitcherClick changes the
     * state.
     */
    private fun handleResultStatus() {
        val title = getTitle()
        val subTitle = getSubTitle()
        val resultItems = getResultItems()

        val firstBtn = launcher.firstBtn
        val secondBtn = launcher.secondBtn
        val switcher = getSwitcher()
        val banner = getBanner()

        val isFailure = launcher is ResultLauncher.Failure
        val iconRes = getIconResId()

        val isContentCentered = (launcher as? ResultLauncher.Success)?.isContentCentered ?: false

        val uiState = ResultUiState(
            title = title,
            subTitle = subTitle,
            firstBtn = firstBtn,
            resultItems = resultItems,
            secondBtn = secondBtn,
            switcher = switcher,
            banner = banner,
            isFailure = isFailure,
            iconResId = iconRes,
            isContentCentered = isContentCentered,
        )

        viewModelScope.launchSafe(
            block = {
                setState(uiState)
            },
        )
    }

    private fun getType(): ResultStateType = when (launcher) {
        is ResultLauncher.Failure -> ResultStateType.Error
        is ResultLauncher.Waiting -> ResultStateType.Waiting
        is ResultLauncher.Success -> ResultStateType.Success
    }

    /**
     * A ServiceError carries no title, so a shared failure string is used.
     */
    private fun getTitle(): String = when (launcher) {
        is ResultLauncher.Failure.Error -> launcher.title
        is ResultLauncher.Failure.ServiceError -> resourceManager.getString(R.string.mfs_result_failure_title)
        is ResultLauncher.Waiting -> launcher.title
        is ResultLauncher.Success -> launcher.title
    }

    private fun getSubTitle(): String = when (launcher) {
        is ResultLauncher.Failure.Error -> launcher.subTitle.orEmpty()
        is ResultLauncher.Failure.ServiceError -> {
            // Only transfers and payments have a failure subtitle; any other operation type leaves
            // it empty.
            when (launcher.type) {
                MfsOperationType.SIM_TO_CARD_TRANSFER -> {
                    resourceManager.getString(R.string.mfs_result_transfer_failure_sub_title)
                }

                MfsOperationType.PAYMENT -> {
                    resourceManager.getString(R.string.mfs_result_payment_failure_sub_title)
                }

                else -> {
                    String.empty
                }
            }
        }

        is ResultLauncher.Waiting -> launcher.subTitle
        is ResultLauncher.Success -> launcher.subTitle.orEmpty()
    }

    /**
     * Rows are shown only for a Success; failure and waiting results get an empty list.
     */
    private fun getResultItems() = if (launcher is ResultLauncher.Success) {
        immutableListOf(launcher.resultItems)
    } else {
        immutableListOf()
    }

    private fun getSwitcher(): ResultUiState.Switcher? {
        if (launcher is ResultLauncher.Success) {
            // Card saving wins over favorites: with shouldSaveCard the favorites switcher is never
            // offered, even if the result is not yet a favorite.
            if (launcher.shouldSaveCard) {
                return ResultUiState.Switcher(
                    title = resourceManager.getString(R.string.mfs_refill_balance_result_save_card),
                    isChecked = true,
                )
            }

            // The favorites switcher starts off, so nothing is saved unless the user turns it on;
            // a result already in favorites gets no switcher.
            if (!launcher.existInFavorites) {
                return ResultUiState.Switcher(
                    title = resourceManager.getString(R.string.mfs_add_favorite_result_page_title),
                    isChecked = false,
                )
            }
        }

        return null
    }

    private fun getBanner(): ResultUiState.Banner? {
        if (launcher is ResultLauncher.Success) {
            return launcher.banner
        }

        return null
    }

    /**
     * An icon set on the launcher wins; otherwise the type's default is used, e.g. a Failure
     * without iconResId shows the Error icon.
     */
    private fun getIconResId(): Int? = launcher.iconResId ?: getType().iconRes

    /**
     * Only the switcher's isChecked is replaced; with no switcher the copy stays null, but the
     * change flag is still set.
     */
    private fun onSwitcherClick(isChecked: Boolean) = viewModelScope.launchSafe(
        block = {
            hasSwitcherChanged = true

            setState(uiState.value.copy(switcher = uiState.value.switcher?.copy(isChecked = isChecked)))
        },
    )

    /**
     * Only payments are saved; other operation types reaching here are ignored.
     */
    private suspend fun saveToFavorites(mfsResult: ResultLauncher.Success) {
        if (mfsResult.mfsOperationType == MfsOperationType.PAYMENT) {
            savePaymentToFavorites(mfsResult)
        }
    }

    private suspend fun savePaymentToFavorites(mfsResult: ResultLauncher.Success) {
        // The operation id must parse as a Long, e.g. "123"; a null or non-numeric id skips both
        // the analytics event and the save.
        mfsResult.operationId?.toLongOrNull()?.let { operationId ->
            favoriteAnalytics.onAddFavoriteAction(
                code = "${mfsResult.serviceCode}",
            )
            favoriteRepository.savePayment(paymentId = operationId)
        }
    }

    private fun fetchCsiForm() {
        // A null or blank csiAction means no feedback request and no CSI page.
        if (!launcher.csiAction.isNullOrBlank()) viewModelScope.launchSafe(
            block = {
                val startTime = System.currentTimeMillis()
                val external = csiRepository.getFeedback(
                    action = launcher.csiAction.orEmpty()
                )
                val endTime = System.currentTimeMillis()
                val duration = endTime - startTime
                // The CSI page is shown no earlier than two seconds after the request started
                val remainingTime = CSI_DELAY_TIME - duration

                if (remainingTime > 0) {
                    // Example: a request taking 500 ms waits another 1500 ms, while one taking
                    // 2500 ms gives a negative remainder and the page opens at once.
                    delay(remainingTime)
                }

                setEffectSafely(
                    effect = ResultEffect.OpenCsiPage(
                        csiFormResult = external
                    )
                )
            },
        )
    }
}
