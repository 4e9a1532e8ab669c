/*
 * Renders the home screen for a Compose preview using widgets that draw nothing, so HomeScreen can
 * be composed without the features behind its widgets. Five nested classes implement the widget
 * wrapper interfaces. HomeScreenPreview combines them with the top-level Preview provider objects
 * from this package and a fixed HomeUiState, then calls HomeScreen. Every override returns Unit,
 * so no widget emits UI or calls back, and only what HomeScreen draws around its widget slots is
 * visible.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import java.math.BigDecimal
import kz.talrevia.csi.api.app.presentation.widget.AppCSIWidgetWrapper
import kz.talrevia.csi.api.app.presentation.widget.ButtonType
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.content.options.api.root.presentation.widget.ContentOptionsContainerWidgetWrapper
import kz.talrevia.tariff.api.domain.model.Balance
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.talrevia.tariff.api.presentation.widget.BalanceContainerWidgetWrapper
import kz.talrevia.tariff.api.presentation.widget.TariffCardsContainerWidgetWrapper
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.AccountManagementPanelUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.BalanceUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.ContentOptionsUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.TariffCardsUiModel
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner
import kz.zalvafen.nbm.sticky.banner.api.presentation.screen.banner.StickyBannerWidgetProvider
import kz.zalvafen.mfs.promobanner.api.presentation.PromoBannerWidgetWrapper

object HomeScreenPreviews {
    /**
     * Tariff cards widget that ignores its loading, error and empty flags and never calls
     * onCardClick or onErrorRepeatClick.
     */
    class FakeTariffCardsContainerWidgetWrapper : TariffCardsContainerWidgetWrapper {
        @Composable
        override fun TariffCardsContainerWidget(
            cards: ImmutableList<TariffCardUiModel>,
            isLoading: Boolean,
            isError: Boolean,
            isEmpty: Boolean,
            errorText: String,
            onCardClick: (TariffCardUiModel) -> Unit,
            onErrorRepeatClick: () -> Unit,
            modifier: Modifier,
        ) = Unit
    }

    /**
     * Balance widget that drops whatever balance it is handed, null included, and never calls
     * onRefillButtonClick or onErrorRepeatClick.
     */
    class FakeBalanceContainerWidgetWrapper : BalanceContainerWidgetWrapper {
        @Composable
        override fun BalanceContainerWidget(
            balance: Balance?,
            isLoading: Boolean,
            isError: Boolean,
            errorText: String,
            onRefillButtonClick: () -> Unit,
            onErrorRepeatClick: () -> Unit,
            isRefillVisible: Boolean,
            modifier: Modifier,
        ) = Unit
    }

    /**
     * Promo banner widget that ignores isVisible and the banner, including null, and never calls
     * onClick.
     */
    class FakePromoBannerWidgetWrapper : PromoBannerWidgetWrapper {
        @Composable
        override fun PromoBannerWidget(
            banner: PromoBanner?,
            isVisible: Boolean,
            modifier: Modifier,
            onClick: (PromoBanner) -> Unit,
        ) = Unit
    }

    /**
     * Content options widget that drops the option list and flags; onOptionClick, which accepts a
     * null option, is never invoked.
     */
    class FakeContentOptionsContainerWidgetWrapper : ContentOptionsContainerWidgetWrapper {
        @Composable
        override fun ContentOptionsContainerWidget(
            options: ImmutableList<ContentOption>,
            isLoading: Boolean,
            hasError: Boolean,
            errorText: String,
            onOptionClick: (ContentOption?) -> Unit,
            onErrorRepeatClick: () -> Unit,
            modifier: Modifier,
        ) = Unit
    }

    /**
     * CSI widget that ignores isVisible and isReviewAccepted and never calls onButtonClick or
     * onAnimationFinished.
     */
    class FakeAppCSIWidgetWrapper : AppCSIWidgetWrapper {
        @Composable
        override fun AppCSIContainerWidget(
            onButtonClick: (ButtonType) -> Unit,
            onAnimationFinished: () -> Unit,
            isVisible: Boolean,
            isReviewAccepted: Boolean,
            modifier: Modifier,
        ) = Unit
    }

    /**
     * Takes no parameters and produces the same input every time: every argument is fixed here,
     * and onAction ignores what it receives, so interacting with the preview changes nothing.
     */
    @Composable
    fun HomeScreenPreview() {
        // The five fakes are built anew each time this composable runs, since they are not
        // remembered. They hold no state, so the new instances behave the same.
        val tariffCardsContainerWidgetWrapper = FakeTariffCardsContainerWidgetWrapper()
        val balanceContainerWidgetWrapper = FakeBalanceContainerWidgetWrapper()
        val promoBannerWidgetWrapper = FakePromoBannerWidgetWrapper()
        val contentOptionsContainerWidgetWrapper = FakeContentOptionsContainerWidgetWrapper()
        val appCSIWidgetWrapper = FakeAppCSIWidgetWrapper()
        // These providers are singleton objects, so the locals only name each argument; passing
        // the objects directly would be equivalent.
        val asyqBannerWidgetProvider = PreviewAsyqBannerWidgetProvider
        val roamingCardsWidgetProvider = PreviewRoamingCardsWidgetProvider
        val phoneRegistrationWidgetProvider = PreviewPhoneRegistrationWidgetProvider
        val alertWidgetProvider = PreviewAlertWidgetProvider
        val mainGameCenterWidgetProvider = PreviewMainGameCenterWidgetProvider
        val sharingInfoWidgetProvider = PreviewSharingInfoWidgetProvider
        // The state mixes LOADING for the account panel, tariff cards and content options with
        // DATA for balance. The leading false fills HomeUiState's first parameter positionally.
        // BigDecimal.valueOf(456.32) goes through Double.toString, giving exactly 456.32 with
        // scale 2, whereas the BigDecimal(double) constructor would keep the long binary
        // expansion. The onAction lambda is remembered, so one instance survives recompositions.
        HomeScreen(
            tariffCardsContainerWidgetWrapper = tariffCardsContainerWidgetWrapper,
            balanceContainerWidgetWrapper = balanceContainerWidgetWrapper,
            promoBannerWidgetWrapper = promoBannerWidgetWrapper,
            contentOptionsContainerWidgetWrapper = contentOptionsContainerWidgetWrapper,
            appCsiWidgetWrapper = appCSIWidgetWrapper,
            asyqBannerWidgetProvider = asyqBannerWidgetProvider,
            roamingCardsWidgetProvider = roamingCardsWidgetProvider,
            phoneRegistrationWidgetProvider = phoneRegistrationWidgetProvider,
            alertWidgetProvider = alertWidgetProvider,
            mainGameCenterWidgetProvider = mainGameCenterWidgetProvider,
            sharingInfoWidgetProvider = sharingInfoWidgetProvider,
            // No banner in the preview's state: the provider is never called.
            stickyBannerWidgetProvider = object : StickyBannerWidgetProvider {
                // The override returns Unit without calling onClose or onAction.
                @Composable
                override fun invoke(onClose: () -> Unit, onAction: () -> Unit, banner: StickyBanner) = Unit
            },
            homeState = HomeUiState(
                false,
                accountManagementPanel = AccountManagementPanelUiModel(
                    state = State.LOADING,
                ),
                balance = BalanceUiModel(
                    state = State.DATA,
                    balance = Balance(
                        currency = "\u20b8",
                        value = BigDecimal.valueOf(456.32),
                    ),
                ),
                tariffCards = TariffCardsUiModel(
                    state = State.LOADING,
                ),
                contentOptions = ContentOptionsUiModel(
                    state = State.LOADING,
                ),
            ),
            onAction = remember { { _ -> } },
        )
    }
}
