/*
 * Loads the content options shown on the my-tariff screen and turns taps on them into navigation
 * effects. When the host dispatches the tariff-info-fetched action, the current tariff cards are
 * captured and one repository request runs on a background dispatcher. Each card gets the option
 * list that matches its roaming status, and the results are merged back into the host state by
 * tariff id. Failures go back to the host as an error action. A tapped option of web type opens a
 * browser. Any other option has its action string logged to analytics and mapped to a screen
 * effect.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.content.options

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kz.talrevia.content.options.api.root.domain.model.ConfirmationBottomSheet
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.domain.model.PageType
import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.tariff.api.domain.model.MyTariffStatus
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.talrevia.tariff.impl.presentation.screen.my.model.TariffCardDvo
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe

/**
 * These action strings are compared against ContentOption.action for non-web options. An action
 * that matches none of them emits no effect.
 */
private const val SHOW_DETAILING_ACTION = "SHOW_DETAILING"
private const val CHANGE_TARIFF_ACTION = "CHANGE_TARIFF"
private const val SHOW_ROAMING_ACTION = "SHOW_ROAMING"
private const val CHANGE_SERVICE_ACTION = "CHANGE_SERVICE"
private const val SNOW_MY_SERVICES_ACTION = "SHOW_MY_SERVICES"

internal class MyTariffContentOptionsControllerDelegate(
    private val contentOptionsRepository: ContentOptionsRepository,
    private val tariffAnalytics: TariffAnalytics,
) : MyTariffControllerDelegate {

    /**
     * Runs as an extension on the host so it can read uiState, update state and emit effects.
     * Actions other than these two are ignored here.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> {
                // Captures the cards at dispatch time. Only their tariff ids and statuses decide
                // what each card receives.
                val tariffCards = uiState.value.pages.map(MyTariffUiState.Page::tariffCard)
                prepareContentOptions(tariffCards)
            }
            is MyTariffAction.OnContentOptionItemClick -> {
                // Routing runs synchronously on the calling thread, unlike loading, which is
                // launched in a coroutine.
                checkActionAndRoutingScreen(
                    contentOption = action.item,
                    setEffect = {
                        setEffectSafely(it)
                    }
                )
            }
            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.prepareContentOptions(
        cards: List<TariffCardDvo>
    ) {
        // Dispatchers.Default keeps the repository call and the mapping of cards off the caller's
        // thread.
        coroutineScope.launchSafe(Dispatchers.Default) {
            getContentOptions(
                cards = cards,
                onError = { showErrorMessage(it) },
                onSuccess = { onContentOptionsLoadSuccess(it) }
            )
        }
    }

    private fun MyTariffControllerDelegateHost.showErrorMessage(throwable: Throwable) {
        // Reports the failure by dispatching an action back through the host instead of changing
        // state here.
        action(MyTariffAction.ShowErrorMessage(throwable))
    }

    private fun MyTariffControllerDelegateHost.onContentOptionsLoadSuccess(
        result: Map<String, TariffCardDvo>
    ) {
        // Merges by tariffId into the pages current at completion, not the snapshot sent, in one
        // update, so that what another delegate sets meanwhile stays; a page with no entry in the
        // result keeps its card unchanged.
        setState {
            // For example, with pages A and B and a result holding only A, page A gets the new
            // card and page B stays as it was.
            copy(pages = immutableListOf(pages.map { page ->
                result[page.tariffCard.tariffId]?.let { page.copy(tariffCard = it) } ?: page
            }))
        }
    }

    /**
     * The option type decides the route. WEB opens the action as a URL, and every other type is
     * handled by its action string.
     */
    private fun checkActionAndRoutingScreen(
        contentOption: ContentOption,
        setEffect: (MyTariffEffect) -> Unit
    ) {
        when (contentOption.type) {
            ContentOption.Type.WEB -> {
                // A null action still emits the browser effect rather than being skipped.
                setEffect(
                    MyTariffEffect.OpenBrowserScreen(
                        title = contentOption.title,
                        url = contentOption.action ?: ""
                    )
                )
            }
            else -> contentOption.handleNativeContentOptionAction(setEffect)
        }
    }

    /**
     * Makes one repository request for the whole page type, not one per card. The map has one
     * entry per tariff id, so if two cards share an id, only the last card's copy is kept.
     */
    private suspend fun getContentOptions(
        cards: List<TariffCardDvo>,
        onError: suspend (Throwable) -> Unit,
        onSuccess: suspend (Map<String, TariffCardDvo>) -> Unit
    ) {
        // Any throwable other than cancellation from the repository call or from onSuccess goes to
        // onError instead of escaping the coroutine.
        runCatching {
            val contentOptions = contentOptionsRepository.getContentOptions(PageType.MY_TARIFF)
            onSuccess(
                cards.associate { card ->
                    // Roaming cards get the additional options instead of the regular ones
                    val contentOptionItems = when(card.status) {
                        MyTariffStatus.ROAMING_WITH_SERVICE, MyTariffStatus.ROAMING_WITHOUT_SERVICE -> {
                            contentOptions.additionalOptions
                        }
                        else -> contentOptions.options
                    }

                    // Marks the options block as no longer loading. This happens only on success;
                    // the failure path leaves the flag as it was.
                    card.tariffId to card.copy(
                        contentOptionsBlockLoading = false,
                        contentOptions = ImmutableList(contentOptionItems)
                    )
                }
            )
        }
            .onFailure { throwable ->
                if (throwable is CancellationException) throw throwable
                onError(throwable)
            }
    }

    private fun ContentOption.handleNativeContentOptionAction(
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // The click is logged before matching, so it is tracked even for actions that match no
        // branch. A null action is logged through orEmpty().
        tariffAnalytics.onOptionsActionClick(action.orEmpty())
        when (action) {
            SHOW_DETAILING_ACTION -> setEffect(MyTariffEffect.OpenDetailingScreen)
            CHANGE_TARIFF_ACTION -> this.chooseScreenWhenChangeTariffAction(setEffect)
            // Both the roaming action and the service-change action open the same roaming main
            // screen.
            SHOW_ROAMING_ACTION, CHANGE_SERVICE_ACTION -> {
                setEffect(MyTariffEffect.OpenRoamingMainScreen)
            }
            SNOW_MY_SERVICES_ACTION -> setEffect(MyTariffEffect.OpenMyServiceScreen)
        }
    }

    private fun ContentOption.chooseScreenWhenChangeTariffAction(
        setEffect: (MyTariffEffect) -> Unit
    ) {
        // Copied to a local val so that the null check smart-casts it for the reads below.
        val confirmationBottomSheet = this.confirmationBottomSheet
        if (confirmationBottomSheet != null) {
            // Button texts are looked up by button action, and the first match wins. A missing
            // button gives an empty text through orEmpty() instead of failing.
            setEffect(
                MyTariffEffect.OpenTariffChangingConfirmationScreen(
                    imageUrl = confirmationBottomSheet.icon,
                    title = confirmationBottomSheet.title,
                    description = confirmationBottomSheet.subtitle,
                    primaryButtonText = confirmationBottomSheet.buttons
                        .find { it.action == ConfirmationBottomSheet.Button.Action.CHANGE_TARIFF_ACCEPT }
                        ?.title
                        .orEmpty(),
                    secondaryButtonText = confirmationBottomSheet.buttons
                        .find { it.action == ConfirmationBottomSheet.Button.Action.CHANGE_TARIFF_CANCEL }
                        ?.title
                        .orEmpty()
                )
            )
        } else {
            // Without a confirmation sheet, the tariff list opens directly.
            setEffect(MyTariffEffect.OpenTariffListScreen)
        }
    }
}
