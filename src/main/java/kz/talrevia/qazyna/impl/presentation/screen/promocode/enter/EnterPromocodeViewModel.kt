/*
 * Loads the promo-code entry page from the repository when created and on refresh, then accepts
 * the user's input and activation requests. Text edits are stored uppercased in the UI state and
 * clear any shown error. On activation, the code is checked against the page's optional regex and
 * then sent to the repository. A successful result becomes an effect that opens a success screen,
 * and the input is cleared. Failures show their message under the input and report an unsuccessful
 * activation to analytics.
 */
package kz.talrevia.qazyna.impl.presentation.screen.promocode.enter

import androidx.lifecycle.viewModelScope
import kz.talrevia.qazyna.impl.domain.repository.promocode.PromocodeRepository
import kz.talrevia.qazyna.impl.presentation.analytics.promocode.PromocodeAnalytics
import kz.talrevia.qazyna.impl.presentation.screen.promocode.result.PromocodeResultBehavior
import kz.zalvafen.core.domain.model.button.Button
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.success.api.presentation.screen.success.launcher.SuccessLauncher
import kz.zalvafen.success.api.presentation.screen.success.mapper.SuccessButtonDvoMapper
import kz.zalvafen.success.api.presentation.screen.success.model.ScreenDvo
import timber.log.Timber

internal class EnterPromocodeViewModel(
    private val promocodeRepository: PromocodeRepository,
    private val successButtonDvoMapper: SuccessButtonDvoMapper,
    private val promocodeAnalytics: PromocodeAnalytics,
) : ReplyViewModel<
        EnterPromocodeAction,
        EnterPromocodeUiState,
        EnterPromocodeEffect
        >(initialUiState = EnterPromocodeUiState()) {

    init {
        // Loads the page as soon as the ViewModel is created; the refresh action repeats the same
        // load.
        getData()
    }

    override fun action(action: EnterPromocodeAction) {
        when (action) {
            is EnterPromocodeAction.OnCloseClicked -> {
                setEffectSafely(EnterPromocodeEffect.CloseScreen)
            }

            is EnterPromocodeAction.OnRefreshClicked -> getData()

            is EnterPromocodeAction.OnPromocodeChanged -> {
                onPromocodeChanged(action)
            }

            is EnterPromocodeAction.OnButtonClicked -> {
                onButtonClicked(action.button)
            }
        }
    }

    private fun onPromocodeChanged(action: EnterPromocodeAction.OnPromocodeChanged) {
        // Edits are stored uppercased, so "ab12" becomes "AB12", and that uppercased text is what
        // the regex check and the repository later receive.
        setState(uiState.value.copy(promocode = action.code.uppercase(), inputError = null))
    }

    private fun onButtonClicked(button: Button) {
        when (button.action) {
            "activatePromo" -> {
                // The error handler shows the exception message as the input error and records a
                // failed activation; the other handler always turns the button spinner off.
                viewModelScope.launchSafe(
                    onError = {
                        Timber.e(it)
                        setState(uiState.value.copy(inputError = it.message))
                        promocodeAnalytics.samalPromocodeActivate(false)
                    },
                    onFinally = {
                        setState(uiState.value.copy(isButtonLoading = false))
                    }
                ) {
                    setState(uiState.value.copy(isButtonLoading = true))
                    // Activation assumes the page has already loaded; a null page throws here.
                    val page = uiState.value.page!!
                    val promocode = uiState.value.promocode

                    // Regex.matches needs the whole code to match, so a pattern like "[A-Z0-9]{6}"
                    // rejects "AB12". On a mismatch, the early return skips the repository call
                    // and leaves the page's regexError shown.
                    page.input.regex?.let {
                        val regex = it.toRegex()
                        if (!regex.matches(promocode)) {
                            promocodeAnalytics.samalPromocodeActivate(false)
                            setState(uiState.value.copy(inputError = page.input.regexError))
                            return@launchSafe
                        }
                    }

                    val result = promocodeRepository.activatePromocode(promocode)
                    // A successful activation is recorded only after activatePromocode returns
                    // without throwing.
                    promocodeAnalytics.samalPromocodeActivate(true)
                    val behaviour = PromocodeResultBehavior(
                        offerId = result.offerId,
                        toolbarText = page.pageTitle,
                    )
                    // Maps the server's result screen into the success launcher, carrying the
                    // offer id and this page's title as the toolbar text.
                    setEffect(EnterPromocodeEffect.OpenResult(
                        launcher = SuccessLauncher(
                            behavior = behaviour,
                            screen = ScreenDvo(
                                title = result.screen.title,
                                subtitle = result.screen.message,
                                iconUrl = result.screen.iconUrl,
                                buttons = result.screen.buttons.map { successButtonDvoMapper.map(it) }
                            )
                        )
                    ))
                    // Clears the input only after the result effect has been emitted.
                    setState(uiState.value.copy(promocode = String.empty, inputError = null))
                }
            }
        }
    }

    private fun getData() {
        viewModelScope.launchSafe(
            onError = {
                Timber.e(it)
                setState(EnterPromocodeUiState(lceState = LCEState.Error(it)))
            }
        ) {
            // Every state set in this method is a fresh EnterPromocodeUiState, so a reload
            // discards any typed code and input error.
            setState(EnterPromocodeUiState(lceState = LCEState.Loading))
            val result = promocodeRepository.getEnterPromocode()
            setState(EnterPromocodeUiState(page = result, lceState = LCEState.Content))
        }
    }
}
