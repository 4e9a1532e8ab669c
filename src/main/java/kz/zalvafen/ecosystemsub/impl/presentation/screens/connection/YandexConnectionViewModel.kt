/*
 * Drives the Yandex connection sheet. On creation it reads the stored Yandex token and fills the
 * state from either the launcher's info sheet or its success sheet. A button with the Yandex
 * action turns loading on and emits AuthorizeYandexAccount, and the outcome returns as an
 * OnReceiveYandexAuthResult action. On success the state switches to the success sheet, the link
 * is stored and reported, and SendYandexAuthResult is emitted. Any other result emits CloseScreen,
 * and both paths turn loading off at the end.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import androidx.lifecycle.viewModelScope
import kz.zalvafen.auth.api.domain.model.YandexAuthServiceResult
import kz.zalvafen.auth.api.domain.repository.YandexAuthRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.ecosystemsub.impl.domain.model.YandexConnection
import kz.zalvafen.ecosystemsub.impl.domain.repository.EcosystemSubRepository
import kz.zalvafen.ecosystemsub.impl.presentation.analytics.EcosystemSubAnalytics
import kz.zalvafen.ecosystemsub.impl.presentation.model.ButtonDvo

/**
 * Button action strings are matched in onButtonClicked, and a button with any other action is
 * ignored.
 */
private const val CLOSE_ACTION = "close"

private const val YANDEX_BUTTON_ACTION = "activateYandex"

internal class YandexConnectionViewModel(
    private val launcher: YandexConnectionLauncher,
    private val yandexAuthRepository: YandexAuthRepository,
    private val ecosystemSubRepository: EcosystemSubRepository,
    private val ecosystemSubAnalytics: EcosystemSubAnalytics,
) : ReplyViewModel<
        YandexConnectionAction,
        YandexConnectionUiState,
        YandexConnectionEffect,
        >(
    initialUiState = YandexConnectionUiState(),
) {

    init {
        // Loading starts as soon as the view model is created, before any action arrives.
        getData()
    }

    override fun action(action: YandexConnectionAction) {
        when (action) {
            is YandexConnectionAction.OnReceiveYandexAuthResult -> handleYandexAuthResult(action.result)
            is YandexConnectionAction.OnButtonClicked -> onButtonClicked(action.button)
        }
    }

    private fun getData() = viewModelScope.launchSafe {
        val yandexToken = yandexAuthRepository.getYandexAuthToken()
        // A blank token counts as not linked, so a token made only of spaces selects the info
        // sheet.
        val isConnected = !yandexToken.isBlank()

        // Every displayed field comes from the same sheet, so title, subtitle, image and buttons
        // never mix the info and success contents.
        setState(
            uiState.value.copy(
                isYandexLinked = isConnected,
                title = if (isConnected) launcher.successBottomSheet.title
                else           launcher.infoBottomSheet.title,
                subtitle = if (isConnected) launcher.successBottomSheet.subtitle
                else           launcher.infoBottomSheet.subtitle,
                imgUrl = if (isConnected) launcher.successBottomSheet.imgUrl
                else           launcher.infoBottomSheet.imgUrl,
                buttons = immutableListOf(
                    if (isConnected) launcher.successBottomSheet.buttons
                    else launcher.infoBottomSheet.buttons
                )
            )
        )
        // If the token read throws, neither the state update nor this view event happens.
        ecosystemSubAnalytics.onYandexBottomSheetViewed()
    }

    private fun handleYandexAuthResult(result: YandexAuthServiceResult) = viewModelScope.launchSafe {
        // Every result other than Success closes the screen, whatever its kind, instead of showing
        // an error.
        if (result !is YandexAuthServiceResult.Success) {
            setEffect(YandexConnectionEffect.CloseScreen)
            setState(state = uiState.value.copy(isLoading = false))
        } else {
            setState(
                state = uiState.value.copy(
                    isYandexLinked = true,
                    title = launcher.successBottomSheet.title,
                    subtitle = launcher.successBottomSheet.subtitle,
                    imgUrl = launcher.successBottomSheet.imgUrl,
                    buttons = immutableListOf(
                        launcher.successBottomSheet.buttons,
                    ),
                ),
            )
            // The link is stored in two forms, a LINKED status and a boolean linked flag.
            ecosystemSubRepository.setYandexConnectionStatus(YandexConnection.Status.LINKED)
            ecosystemSubAnalytics.yandexPlusActivated()
            ecosystemSubRepository.setYandexLinked(true)
            // This is emitted only after both repository writes have run.
            setEffect(YandexConnectionEffect.SendYandexAuthResult)
            setState(state = uiState.value.copy(isLoading = false))
        }
    }

    private fun onButtonClicked(button: ButtonDvo) {
        when (button.action) {
            CLOSE_ACTION -> setEffectSafely(YandexConnectionEffect.CloseScreen)
            YANDEX_BUTTON_ACTION -> {
                // Loading is set here before authorization starts and is turned off only in
                // handleYandexAuthResult, on either outcome.
                setState(state = uiState.value.copy(isLoading = true))
                setEffectSafely(YandexConnectionEffect.AuthorizeYandexAccount)
                ecosystemSubAnalytics.activateYandexClicked()
            }
        }
    }
}
