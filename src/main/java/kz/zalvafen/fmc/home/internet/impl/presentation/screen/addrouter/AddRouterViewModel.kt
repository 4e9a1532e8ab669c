/*
 * Drives the add-router screen by loading the onboarding page on creation, mapping it through the
 * mapper and publishing title, caption, steps and buttons into the state held by the delegated
 * channel screen controller. User actions arrive through action: back emits a navigation effect,
 * the main button fetches attached accounts and emits an effect carrying a launcher built from
 * their msisdn values, and reload repeats the page load. Every state update copies the current
 * value, so fields not being changed are kept.
 */
package kz.zalvafen.fmc.home.internet.impl.presentation.screen.addrouter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.mvi.ChannelScreenController
import kz.zalvafen.core.ui.compose.mvi.ScreenController
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.core.ui.extension.launchSafe
import kz.zalvafen.core.ui.extension.setEffectSafely
import kz.zalvafen.fmc.home.internet.impl.domain.repository.HomeInternetRepository
import kz.zalvafen.fmc.home.internet.impl.presentation.mapper.RouterOnboardingDvoMapper
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher

/**
 * ViewModel экрана добавления роутера
 *
 * @param homeInternetRepository репозиторий, предоставляющий данные интернет услуг
 * @param routerOnboardingDvoMapper маппер данных обучения подключению роутера
 * @param multiUsersRepository репозиторий, предоставляющий информацию по прикрепленным аккаунтам
 */
@Suppress("MemberNameEqualsClassName")
internal class AddRouterViewModel(
    private val homeInternetRepository: HomeInternetRepository,
    private val routerOnboardingDvoMapper: RouterOnboardingDvoMapper,
    private val multiUsersRepository: MultiUsersRepository,
) : ViewModel(),
    ScreenController<AddRouterAction, AddRouterUiState, AddRouterEffect> by ChannelScreenController(
        AddRouterUiState()
    ) {

    init {
        // Loading starts at construction, so the default Loading state is replaced without any
        // action from the UI.
        loadPage()
    }

    override fun action(action: AddRouterAction) {
        when (action) {
            AddRouterAction.OnBackClick -> setEffectSafely(AddRouterEffect.OpenPreviousScreen)
            AddRouterAction.OnMainButtonClicked -> openAddRouterScreen()
            AddRouterAction.OnReloadButtonClicked -> loadPage()
        }
    }

    /**
     * Открыть экран добавления роутера
     */
    private fun openAddRouterScreen() {
        viewModelScope.launchSafe {
            val attachedAccounts = multiUsersRepository.getAttachedAccounts()
            // The launcher receives one msisdn per attached account, in the repository's order,
            // and an empty account list yields an empty list.
            val launcher = RouterMsisdnEnteringLauncher(
                attachedAccounts.map { account -> account.msisdn }
            )
            setEffect(AddRouterEffect.OpenAddRouterScreen(launcher))
        }
    }

    /**
     * Загрузить данные страницы
     */
    private fun loadPage() {
        // A failure anywhere in the block switches lceState to Error but keeps previously loaded
        // title, caption, steps and buttons.
        viewModelScope.launchSafe(
            onError = { error -> setState(uiState.value.copy(lceState = LCEState.Error(error))) },
        ) {
            // Resetting to Loading first matters on reload, where the state before this call is
            // Error.
            setState(uiState.value.copy(lceState = LCEState.Loading))

            val page = homeInternetRepository.getRouterOnBoardingPage()
            val dvoModel = routerOnboardingDvoMapper.map(page)

            setState(
                uiState.value.copy(
                    lceState = LCEState.Content,
                    title = dvoModel.title,
                    caption = dvoModel.caption,
                    steps = immutableListOf(dvoModel.steps),
                    buttons = immutableListOf(dvoModel.buttons),
                )
            )
        }
    }
}
