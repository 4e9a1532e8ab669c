/*
 * Fills the tariff screen's Alga banner and handles clicks on it. When tariff info arrives, it
 * fetches a banner on the host's coroutine scope and writes it into pages still loading one. A
 * click logs analytics and emits the effect that opens the Alga screen. Errors are sent back
 * through the host as a ShowErrorMessage action.
 */
package kz.talrevia.tariff.impl.presentation.screen.my.controller.alga

import kz.talrevia.alga.api.domain.repository.banner.AlgaBannerRepository
import kz.talrevia.tariff.impl.domain.model.TariffCard
import kz.talrevia.tariff.impl.presentation.analytics.TariffAnalytics
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffAction
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffEffect
import kz.talrevia.tariff.impl.presentation.screen.my.MyTariffUiState
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegate
import kz.talrevia.tariff.impl.presentation.screen.my.controller.MyTariffControllerDelegateHost
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.extension.launchSafe

class MyTariffAlgaBannerControllerDelegate(
    private val algaBannerRepository: AlgaBannerRepository,
    private val tariffAnalytics: TariffAnalytics,
) : MyTariffControllerDelegate {
    /**
     * Only these two actions are handled, and every other action is ignored here.
     */
    override fun MyTariffControllerDelegateHost.actionDelegate(action: MyTariffAction) {
        when (action) {
            is MyTariffAction.OnTariffInfoFetched -> {
                prepareAlgaBanner(cards = action.tariffInfo.cards)
            }

            is MyTariffAction.OnAlgaBannerClicked -> {
                tariffAnalytics.myTariffAlga2Click()
                setEffectSafely(MyTariffEffect.OpenAlgaScreen)
            }

            else -> Unit
        }
    }

    private fun MyTariffControllerDelegateHost.prepareAlgaBanner(
        cards: List<TariffCard>,
    ) {
        coroutineScope.launchSafe(
            onError = { showErrorMessage(it) },
        ) {
            // Pages are passed as a lambda so they are read after the suspending fetch, not when
            // the coroutine starts. A null result leaves the state untouched.
            prepareAlgaBanner(cards) { uiState.value.pages }?.let {
                setState(uiState.value.copy(pages = it))
            }
        }
    }

    private suspend fun prepareAlgaBanner(
        cards: List<TariffCard>,
        pages: () -> ImmutableList<MyTariffUiState.Page>,
    ): ImmutableList<MyTariffUiState.Page>? {
        // With no card marked algaActive, the repository is never called. A null banner also
        // returns null, so pages keep their loading flag.
        cards.find { it.algaActive } ?: return null
        val algaBanner = algaBannerRepository.getBanner() ?: return null
        // With three pages where only the second has a loading banner, pages one and three stay as
        // they are, and page two gets the banner with isLoading false.
        return immutableListOf(
            pages().map { page ->
                val pageBanner = page.algaBanner
                // Only pages still waiting for the banner receive it.
                if (pageBanner != null && pageBanner.isLoading) {
                    page.copy(
                        algaBanner = page.algaBanner.copy(
                            banner = algaBanner,
                            isLoading = false,
                        ),
                    )
                } else {
                    page
                }
            },
        )
    }

    private fun MyTariffControllerDelegateHost.showErrorMessage(throwable: Throwable) {
        action(MyTariffAction.ShowErrorMessage(throwable))
    }
}
