/*
 * Drives a screen that polls a tariff contract's sign status and then offers to connect the
 * tariff. getData runs on creation and on refresh: it resets the state to Loading, asks the
 * repository for the status until it stops being pending, and then shows a Pass or Fail status
 * with its buttons. A Pass keeps its bottom sheet in state so the connect button can open it, and
 * the sheet's navigation result triggers connectTariff. The outcome of that call becomes a result
 * screen or an error snackbar. The UI receives everything through setState or one-shot effects.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.check

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeout

import kz.zalvafen.common.bottomsheet.presentation.screen.launcher.BottomSheetLauncher
import kz.zalvafen.core.domain.error.ApiError
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.core.ui.extension.getErrorResourceText
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.nbm.tariff.contract.api.presentation.screen.check.TariffContractCheckLauncher
import kz.zalvafen.nbm.tariff.contract.impl.R
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.ConnectTariff
import kz.zalvafen.nbm.tariff.contract.impl.domain.model.SignStatus
import kz.zalvafen.nbm.tariff.contract.impl.domain.repository.TariffContractRepository
import kz.zalvafen.nbm.tariff.contract.impl.presentation.analytics.TariffContractAnalytics
import kz.zalvafen.nbm.tariff.contract.impl.presentation.mapper.TipDvoMapper
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect.ConnectErrorTariffResult
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect.ConnectSuccessTariffResult
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect.ConnectTariffBottomSheetBehavior
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connect.ConnectTariffResult
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.connected.ConnectedResultScreenBehavior
import kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign.SignLauncher
import kz.zalvafen.result.api.presentation.launcher.ResultLauncher
import kz.zalvafen.result.api.presentation.mapper.ExtraActionDvoMapper
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper
import kz.zalvafen.result.api.presentation.model.ChevronDvo

// Максимальное время ожидания
private const val MAX_CHECK_SECONDS = 60_000L

// Пауза между запросами
private const val PAUSE_CHECK_SECONDS = 5_000L

// Код для использования основного счёта
private const val USE_MAIN_ACCOUNT_CODE = "MA101"

/**
 * The launcher supplies the tariffId used for every repository call, analytics event and follow-up
 * launcher here.
 */
internal class CheckViewModel(
    private val launcher: TariffContractCheckLauncher,
    private val tariffContractRepository: TariffContractRepository,
    private val screenDvoMapper: ScreenDvoMapper,
    private val extraActionDvoMapper: ExtraActionDvoMapper,
    private val tariffContractAnalytics: TariffContractAnalytics,
    private val tipDvoMapper: TipDvoMapper,
) : ReplyViewModel<CheckAction, CheckUiState, CheckEffect>(CheckUiState()) {

    init {
        getData()
    }

    override fun action(action: CheckAction) {
        when (action) {
            is CheckAction.OnRefreshClick -> getData()
            is CheckAction.OnButtonClick -> onButtonClick(action.button)
            is CheckAction.OnInterceptNavigationResult -> onInterceptNavigationResult(action.result)
            is CheckAction.OnBackClick -> onBackClick()
        }
    }

    /**
     * Results arrive untyped from screens opened by this one. A ConnectTariffResult starts the
     * connect request, success and error results go to the same handlers a local request uses, and
     * any other type is ignored.
     */
    private fun onInterceptNavigationResult(result: Any) {
        when (result) {
            is ConnectTariffResult -> onConnectClick()
            is ConnectErrorTariffResult -> handleConnectError(result.throwable)
            is ConnectSuccessTariffResult -> handleConnectSuccess(result.data)

            else -> Unit
        }
    }

    private fun onBackClick() {
        setEffectSafely(CheckEffect.OpenTariffList)
    }

    /**
     * isBlockingDialog is raised before the request and cleared in onFinally, so it drops on both
     * success and failure. The analytics event records isSuccess=true only after connectTariff
     * returns, and false in onError before the snackbar.
     */
    private fun onConnectClick() {
        viewModelScope.launchSafe(
            onError = {
                tariffContractAnalytics.statusPagePopUp(
                    tariffId = launcher.tariffId,
                    isSuccess = false,
                )
                handleConnectError(it)
            },
            onFinally = {
                setState(uiState.value.copy(isBlockingDialog = false))
            },
        ) {
            setState(uiState.value.copy(isBlockingDialog = true))

            val data = tariffContractRepository.connectTariff(launcher.tariffId)

            tariffContractAnalytics.statusPagePopUp(
                tariffId = launcher.tariffId,
                isSuccess = true,
            )

            handleConnectSuccess(data)
        }
    }

    /**
     * Extra actions that do not map to ChevronDvo are dropped by filterIsInstance; for example,
     * three mapped actions of which one is a chevron leave a list of one.
     */
    private fun handleConnectSuccess(data: ConnectTariff) {
        val resultLauncher = ResultLauncher(
            pageCode = data.pageCode,
            behavior = ConnectedResultScreenBehavior(
                screenDvo = screenDvoMapper.map(data.screen),
                extraActions = data.extraActions.map(extraActionDvoMapper::map).filterIsInstance<ChevronDvo>(),
            ),
        )

        setEffectSafely(CheckEffect.OpenResult(resultLauncher))
    }

    private fun handleConnectError(throwable: Throwable) {
        // MA101: the backend refuses the operation for a child account
        val message = when {
            // Only an ApiError carrying exactly this code gets the local restriction title; every
            // other throwable, including other ApiErrors, falls back to its generic error text.
            throwable is ApiError && throwable.backendErrorCode == "MA101" -> ResourceText.Res(R.string.child_account_restriction_title)
            else -> throwable.getErrorResourceText()
        }

        setEffectSafely(CheckEffect.ShowSnackbar(message = message, snackbarType = SnackbarType.Error))
    }

    /**
     * Buttons are dispatched by their action string, and unknown actions do nothing.
     */
    private fun onButtonClick(button: Button) {
        when (button.action) {
            "CONNECT_TARIFF" -> {
                tariffContractAnalytics.contractTarifTariffConnectClick(
                    tariffId = launcher.tariffId,
                )

                // passBottomSheet is non-null only after a Pass status, because getData clears it
                // before each load and on error, so otherwise this click logs analytics but opens
                // nothing. Each label comes from the first button of that type, or is an empty
                // string when the sheet has none.
                uiState.value.passBottomSheet?.let { bottomSheet ->
                    setEffectSafely(
                        CheckEffect.OpenBottomSheet(
                            launcher = BottomSheetLauncher(
                                behavior = ConnectTariffBottomSheetBehavior(
                                    titleText = bottomSheet.title,
                                    subtitleText = bottomSheet.subtitle,
                                    primaryButtonLabel = bottomSheet.buttons.firstOrNull { it.type == Button.Type.PRIMARY }?.title.orEmpty(),
                                    secondaryButtonLabel = bottomSheet.buttons.firstOrNull { it.type == Button.Type.SECONDARY }?.title.orEmpty(),
                                    tariffId = launcher.tariffId,
                                    tipDvo = tipDvoMapper.map(bottomSheet.tip),
                                ),
                            ),
                        ),
                    )
                }
            }

            "SIGN_AGAIN" -> {
                // The signing screen opens again for the same tariff, and no analytics event is
                // sent for this button.
                setEffectSafely(CheckEffect.OpenSign(SignLauncher(tariffId = launcher.tariffId)))
            }

            else -> Unit
        }
    }

    /**
     * The onError handler turns a failed request into LCEState.Error carrying the throwable and
     * drops any bottom sheet.
     */
    private fun getData() {
        viewModelScope.launchSafe(
            onError = {
                setState(
                    uiState.value.copy(
                        lceState = LCEState.Error(it),
                        passBottomSheet = null,
                    )
                )
            },
        ) {
            // Clearing the sheet before polling means a connect click during a reload finds
            // nothing to open.
            setState(
                uiState.value.copy(
                    lceState = LCEState.Loading,
                    passBottomSheet = null,
                )
            )

            // Starting as Pending makes the loop below send at least one request.
            var paybackResult: SignStatus = SignStatus.Pending

            // Poll the sign status every 5 seconds while it is pending, for at most a minute
            withTimeout(60_000L) {
                // With instant replies, requests go out at 0, 5, 10 … 55 seconds, about twelve
                // before the limit. If the status is still pending then, withTimeout throws
                // TimeoutCancellationException and the code below never runs.
                while (paybackResult is SignStatus.Pending) {
                    paybackResult = tariffContractRepository.getSignStatus(
                        tariffId = launcher.tariffId,
                    )

                    // The pause is skipped once a final status arrives, so the loop exits without
                    // waiting another five seconds.
                    if (paybackResult is SignStatus.Pending) {
                        delay(5_000L)
                    }
                }
            }

            // Pass and Fail both replace the loading view with a status built from the server's
            // title, subtitle and icon URL, but only Pass stores a bottom sheet. Any other status
            // leaves the Loading state in place.
            when (val res = paybackResult) {
                is SignStatus.Pass -> {
                    tariffContractAnalytics.contractTarifRegistrationSuccessShow()

                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Status(
                                title = ResourceText.String(res.title),
                                description = ResourceText.String(res.subtitle),
                                image = ResourceImage.Url(res.iconUrl),
                            ),
                            buttons = immutableListOf(res.buttons),
                            passBottomSheet = res.bottomSheet,
                        )
                    )
                }

                is SignStatus.Fail -> {
                    tariffContractAnalytics.contractTarifRegistrationErrorShow()

                    setState(
                        uiState.value.copy(
                            lceState = LCEState.Status(
                                title = ResourceText.String(res.title),
                                description = ResourceText.String(res.subtitle),
                                image = ResourceImage.Url(res.iconUrl),
                            ),
                            buttons = immutableListOf(res.buttons),
                        )
                    )
                }

                else -> Unit
            }
        }
    }
}
