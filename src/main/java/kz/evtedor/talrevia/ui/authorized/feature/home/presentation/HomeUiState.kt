/*
 * Holds everything the home screen renders as one immutable value, and a data class lets a change
 * be made with copy() while every other field is kept. With the defaults, a new instance draws the
 * account panel, balance and content options as loading (State.LOADING), the promo banner as
 * loading and visible, the lists empty, the optional cards, banners and alert absent, and the page
 * itself as LCEState.Content. Section status is tracked separately from the whole-page lceState
 * and throwable, so one section can load while the page stays in Content. The sticky banner is
 * kept as a single state value, and its visibility and item are read from it instead of being
 * stored.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.StickyBannerState
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.AccountManagementPanelUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.AppCSIBannerUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.BalanceUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.ContentOptionsUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.HomeTooltipDvo
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.State
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.TariffCardsUiModel
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoryWidgetModel
import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.list.immutableListOf
import kz.zalvafen.core.ui.compose.widget.lce.LCEState
import kz.zalvafen.fmc.sharing.api.presentation.model.SharingInfoState
import kz.zalvafen.gamecenter.api.domain.model.GoamaMainBanner
import kz.zalvafen.gamification.asyq.api.presentation.model.banner.AsyqBannerDvo
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.nbm.sticky.banner.api.domain.model.StickyBanner
import kz.zalvafen.phone.registration.api.presentation.model.PhoneRegistrationStatusDvo
import kz.zalvafen.roaming.api.presentation.model.RoamingCardsDvo

/**
 * @property balance Баланс аккаунта
 * @property stories Коллекция сторис
 * */
data class HomeUiState(
    val refreshing: Boolean = false,
    val isBlockingProgressDialogVisible: Boolean = false,
    val accountManagementPanel: AccountManagementPanelUiModel = AccountManagementPanelUiModel(state = State.LOADING),
    val balance: BalanceUiModel = BalanceUiModel(state = State.LOADING),
    val isBalanceLoaded: Boolean = false,
    val stories: ImmutableList<StoriesCategoryWidgetModel> = immutableListOf(),
    val tariffCards: TariffCardsUiModel? = null,
    val roamingCards: RoamingCardsDvo? = null,
    val banners: ImmutableList<Banner> = ImmutableList(),
    val contentOptions: ContentOptionsUiModel = ContentOptionsUiModel(state = State.LOADING),
    val appCSIBanner: AppCSIBannerUiModel = AppCSIBannerUiModel(),
    val flappyGameBanner: AsyqBannerDvo? = null,
    val sharingInfoState: SharingInfoState? = null,
    val isMainAccountSelected: Boolean = true,
    val isNotificationBadgeVisible: Boolean = false,
    val shouldShowBellAnimation: Boolean = false,
    val lceState: LCEState = LCEState.Content,
    val throwable: Throwable? = null,
    val phoneRegistrationStatus: PhoneRegistrationStatusDvo? = null,
    val isBlockingHomeState: Boolean = false,
    val alert: AlertDvo? = null,
    val isPushPermissionDialogShown: Boolean = false,
    val gameCenterBanner: GoamaMainBanner? = null,
    val promoBanner: PromoBanner? = null,
    val isPromoBannerLoading: Boolean = true,
    val isPromoBannerVisible: Boolean = true,
    val isRoaming: Boolean = false,

    val stickyBannerState: StickyBannerState = StickyBannerState.Initial,

    val tooltips: ImmutableList<HomeTooltipDvo> = ImmutableList(),
    val tooltip: HomeTooltipDvo? = null,
    val showTooltip: Boolean = false,
) {
    // Computed on each read rather than stored, so it is true only in the Shown state, and Initial
    // or any other state gives false. For example, copy(stickyBannerState = Shown(...)) makes it
    // true without setting a second flag.
    val isStickyBannerVisible: Boolean
        get() = stickyBannerState is StickyBannerState.Shown

    // The safe cast gives null for every state other than Shown, so this item can't outlive a
    // state change. In Shown it returns whatever item that state carries.
    val stickyBannerItem: StickyBanner?
        get() = (stickyBannerState as? StickyBannerState.Shown)?.item
}
