/*
 * Lists, as one sealed type, the events the home screen hands to its view model's action function.
 * Objects carry no data; classes carry the item, flag or result that belongs to the event.
 * HomeFragment sends the lifecycle events itself (page loading, account sync, navigation results,
 * push permission and native links) and passes action on to HomeScreen for the rest. A new event
 * therefore needs a case here and handling wherever the view model branches on it.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import kz.talrevia.account.management.api.panel.presentation.model.AdditionMenuActionType
import kz.talrevia.alert.api.presentation.model.AlertDvo
import kz.talrevia.content.options.api.root.domain.model.ContentOption
import kz.talrevia.csi.api.app.presentation.widget.ButtonType
import kz.talrevia.tariff.api.presentation.model.TariffCardUiModel
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model.HomeTooltipDvo
import kz.zalvafen.communications.engagement.api.domain.model.EngagementOnboardingHints
import kz.zalvafen.communications.engagement.api.domain.model.Popup
import kz.zalvafen.core.domain.model.banner.Banner
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.ui.compose.widget.snackbar.SnackbarType
import kz.zalvafen.mfs.promobanner.api.domain.model.PromoBanner
import kz.zalvafen.notifications.pushes.presentation.model.PushNotificationParams
import kz.zalvafen.phone.registration.api.domain.model.PhoneRegistrationStatusType
import kz.zalvafen.roaming.api.presentation.model.RoamingCardDvo

sealed interface HomeAction {
    /**
     * HomeFragment sends this only when the push parameters have a non-empty category id and
     * isRedirect is true, so on that path the value is not null even though the type allows it.
     */
    class OnHandleNativeLink(
        val pushNotificationParams: PushNotificationParams?
    ) : HomeAction

    /**
     * Sent in onPause, and again on a switch to the Home tab just before OnLoadPageData.
     */
    object OnCheckPageDataLoadable : HomeAction
    /**
     * Sent on every onResume, and after OnCheckPageDataLoadable on each Home tab selection.
     */
    object OnLoadPageData : HomeAction
    object OnRefreshPage : HomeAction
    class OnRefreshPageAfterError(val throwable: Throwable) : HomeAction
    /**
     * result is untyped: it is whatever any observed navigation result key delivered, wrapped
     * unchanged, and the key it came under is not passed along.
     */
    class OnInterceptionNavigationResult(val result: Any) : HomeAction
    object OnNotificationIconClick : HomeAction
    class OnCardItemClick(val item: TariffCardUiModel) : HomeAction
    object OnBalanceRepeatClick : HomeAction
    object OnRefillButtonClick : HomeAction
    class OnAdditionalMenuItemClick(val item: AdditionMenuActionType) : HomeAction
    class OnAlertButtonClick(val alert: AlertDvo) : HomeAction
    class OnSharingClick(val deeplinkValue: String, val isPaid: Boolean, val isDonor: Boolean) :
        HomeAction

    object OnTariffCardsErrorRepeatClick : HomeAction

    class OnStoryCategoryClicked(
        val currentCategorySlug: String,
        val categoryTitle: String,
        val isViewedCategory: Boolean
    ) : HomeAction

    /**
     * Sent each time the Content's first LaunchedEffect starts, after the result and tab observers
     * have been launched.
     */
    data object OnSyncSelectedAccount : HomeAction
    class OnBoundAccountItemClick(val item: MultiUserDvo) : HomeAction
    object OnAccountManagementRepeatClick : HomeAction
    object OnStoriesRepeatClick : HomeAction
    class OnContentOptionItemClick(val item: ContentOption) : HomeAction
    class OnBannerAction(
        val banner: Banner,
        val position: Int,
        val isButtonClick: Boolean
    ) : HomeAction

    data object OnAsyqBannerItemClick : HomeAction
    object OnAsyqBannerErrorRepeatClick : HomeAction
    object OnContentOptionsRepeatClick : HomeAction
    object OnStickyBannerClick : HomeAction
    object OnStickyBannerClosed : HomeAction
    class OnReturnMessage(val message: String, val type: SnackbarType) : HomeAction

    /**
     * isGranted is the answer to the POST_NOTIFICATIONS request launched from HomeFragment's
     * Content.
     */
    class OnPushNotificationPermissionRequest(val isGranted: Boolean) : HomeAction

    class OnGetEngagement(val countryId: Int) : HomeAction

    class OnBannerShown(
        val slug: String,
        val position: Int
    ) : HomeAction

    class OnBannerSwipe(val isForward: Boolean) : HomeAction
    class OnPopupShown(val popup: Popup) : HomeAction
    class OnOnboardingHintsReceived(val onboarding: EngagementOnboardingHints) : HomeAction

    data object OnAppCSIAnimationFinished : HomeAction
    class OnPromoBannerClicked(val promoBanner: PromoBanner) : HomeAction
    object OnOnboardingSplashShown : HomeAction

    class OnPhoneRegistrationUrlClick(val url: String) : HomeAction

    class OnPhoneRegistrationButtonClick(
        val type: PhoneRegistrationStatusType,
        val action: String
    ) : HomeAction

    class OnAppCSIButtonClick(val buttonType: ButtonType) : HomeAction
    /**
     * order may be left null.
     */
    class OnGameCenterBannerClicked(val order: Int? = null) : HomeAction

    object OnRoamingCardsErrorRepeatClick : HomeAction
    class OnRoamingCardClick(val roamingCard: RoamingCardDvo, val currentPage: Int) : HomeAction

    class OnHintButtonClicked(val tooltip: HomeTooltipDvo) : HomeAction
    class OnHintCloseButtonClicked(val tooltip: HomeTooltipDvo) : HomeAction
    data object OnHintContentScrolled : HomeAction
}
