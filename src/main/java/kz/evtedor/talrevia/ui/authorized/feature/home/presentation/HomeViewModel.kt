package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kz.talrevia.alert.api.domain.usecase.GetAlertDetailsUseCase
import kz.talrevia.alert.api.presentation.analytics.ExternalAlertAnalytics
import kz.talrevia.alga.api.domain.repository.fitness.ExternalAlgaFitnessRepository
import kz.talrevia.content.options.api.root.domain.repository.ContentOptionsRepository
import kz.talrevia.csi.api.app.domain.repository.AppCsiRepository
import kz.talrevia.csi.api.app.domain.usecase.IsAppCsiBannerVisibleUseCase
import kz.talrevia.csi.api.common.domain.repository.CsiCommonRepository
import kz.talrevia.csi.api.common.presentation.analytics.ExternalCsiAnalytics
import kz.talrevia.home.api.presentation.analytics.ExternalHomeAnalytics
import kz.talrevia.legacy.deeplink.domain.repository.LegacyDeeplinkRepository
import kz.talrevia.profile.api.status.domain.repository.ExternalProfileStatusRepository
import kz.talrevia.push.api.domain.repository.PushNotificationsRepository
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.talrevia.signout.api.domain.usecase.CleanDeeplinkUseCase
import kz.talrevia.tariff.api.domain.repository.ExternalBalanceRepository
import kz.talrevia.tariff.api.domain.repository.ExternalTariffCardRepository
import kz.evtedor.talrevia.ui.authorized.data.repository.UserDataRepository
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegate
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.HomeControllerDelegateHost
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.banners.BannersContentOptionsController
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.controller.sticky.banner.HomeStickyBannerController
import kz.zalvafen.ads.tracking.api.domain.repository.AdsTrackingRepository
import kz.zalvafen.auth.api.presentation.analytics.AuthAnalytics
import kz.zalvafen.checkversion.api.domain.repository.CheckVersionRepository
import kz.zalvafen.communication.popup.api.presentation.model.PopupDvo
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.domain.util.token.TokenDecoder
import kz.zalvafen.core.ui.deeplink.DeeplinkCoordinator
import kz.zalvafen.core.ui.deeplink.DeeplinkFlow
import kz.zalvafen.core.ui.mapper.SmallButtonDvoModelMapper
import kz.zalvafen.core.ui.viewmodel.ReplyViewModel
import kz.zalvafen.core.ui.web.view.WebViewProvider
import kz.zalvafen.deeplinks.api.domain.repository.DeeplinkRepository
import kz.zalvafen.eshop.presentation.analytics.ExternalMobileNumberSaleAnalytics
import kz.zalvafen.eshop.presentation.deeplink.EshopDeeplinkProvider
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.fmc.contact.phone.api.domain.repository.ExternalContactPhoneConfirmRepository
import kz.zalvafen.fmc.sharing.api.domain.repository.ExternalSharingCommonRepository
import kz.zalvafen.fmc.sharing.api.presentation.analytics.ExternalSharingAnalytics
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics
import kz.zalvafen.gamification.asyq.api.domain.usecase.GetAsyqBannerUseCase
import kz.zalvafen.mfs.finance.api.presentation.analytics.refill.RefillBalanceAnalytics
import kz.zalvafen.mfs.promobanner.api.domain.repository.PromoBannerRepository
import kz.zalvafen.more.options.api.domain.MoreOptionsController
import kz.zalvafen.notifications.pushes.domain.handler.FirebaseTokenHandler
import kz.zalvafen.notifications.pushes.domain.repository.PushCategoryRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationDataRepository
import kz.zalvafen.notifications.pushes.domain.repository.PushNotificationLanguageRepository
import kz.zalvafen.notifications.pushes.presentation.analytics.PushNotificationAnalytics
import kz.zalvafen.phone.registration.api.domain.repository.ExternalPhoneRegistrationRepository
import kz.zalvafen.phone.registration.api.presentation.analytics.ExternalPhoneRegistrationAnalytics
import kz.zalvafen.phone.registration.api.presentation.mapper.PhoneRegistrationStatusDvoMapper
import kz.zalvafen.roaming.api.domain.repository.ExternalRoamingRepository
import kz.zalvafen.roaming.api.presentation.analytics.RoamingMainAnalytics
import kz.zalvafen.roaming.api.presentation.mapper.RoamingAnnouncementDvoMapper
import kz.zalvafen.roaming.api.presentation.mapper.RoamingCardDvoMapper

/**
 * Home screen view model: it takes HomeAction input, exposes HomeUiState and emits HomeEffect. It
 * also acts as the HomeControllerDelegateHost for the injected homeControllerDelegates and banner
 * controllers.
 */
class HomeViewModel(
    private val deeplinkFlow: DeeplinkFlow,
    private val deeplinkRepository: DeeplinkRepository,
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val pushCategoryRepository: PushCategoryRepository,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    private val pushNotificationLanguageRepository: PushNotificationLanguageRepository,
    private val userDataRepository: UserDataRepository,
    private val externalTariffCardRepository: ExternalTariffCardRepository,
    private val externalHomeAnalytics: ExternalHomeAnalytics,
    private val contentOptionsRepository: ContentOptionsRepository,
    private val externalBalanceRepository: ExternalBalanceRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val tokenDecoder: TokenDecoder,
    private val externalProfileStatusRepository: ExternalProfileStatusRepository,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val mobileNumberSaleAnalytics: ExternalMobileNumberSaleAnalytics,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val externalContactPhoneConfirmRepository: ExternalContactPhoneConfirmRepository,
    private val csiCommonRepository: CsiCommonRepository,
    private val appCsiRepository: AppCsiRepository,
    private val isAppCsiBannerVisibleUseCase: IsAppCsiBannerVisibleUseCase,
    private val externalCsiAnalytics: ExternalCsiAnalytics,
    private val webViewProvider: WebViewProvider,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val getAsyqBannerUseCase: GetAsyqBannerUseCase,
    private val cleanDeeplinkUseCase: CleanDeeplinkUseCase,
    private val pushNotificationsRepository: PushNotificationsRepository,
    private val roamingRepository: ExternalRoamingRepository,
    private val roamingAnnouncementDvoMapper: RoamingAnnouncementDvoMapper,
    private val coroutineContextDefault: CoroutineContext,
    private val roamingCardDvoMapper: RoamingCardDvoMapper,
    private val roamingMainAnalytics: RoamingMainAnalytics,
    private val firebaseMessaging: FirebaseMessaging,
    private val phoneRegistrationStatusDvoMapper: PhoneRegistrationStatusDvoMapper,
    private val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    private val phoneRegistrationAnalytics: ExternalPhoneRegistrationAnalytics,
    private val smallButtonDvoModelMapper: SmallButtonDvoModelMapper,
    private val userSessionRepository: UserSessionRepository,
    private val alertAnalytics: ExternalAlertAnalytics,
    private val getAlertDetailsUseCase: GetAlertDetailsUseCase,
    private val deeplinkCoordinator: DeeplinkCoordinator,
    private val externalAlgaFitnessRepository: ExternalAlgaFitnessRepository,
    private val externalSharingCommonRepository: ExternalSharingCommonRepository,
    private val storiesRepository: StoriesRepository,
    private val checkVersionRepository: CheckVersionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val qazynaTabRepository: QazynaTabRepository,
    private val bannersContentOptionsControllerFactory: (CoroutineScope) -> BannersContentOptionsController,
    private val gameCenterRepository: GameCenterRepository,
    private val gameCenterAnalytics: GameCenterAnalytics,
    private val externalSharingAnalytics: ExternalSharingAnalytics,
    private val adsTrackingRepository: AdsTrackingRepository,
    private val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val authAnalytics: AuthAnalytics,
    private val promoBannerRepository: PromoBannerRepository,
    private val homeStickyBannerController: HomeStickyBannerController,
    private val moreOptionsController: MoreOptionsController,
    private val homeControllerDelegates: List<HomeControllerDelegate>,
) : HomeControllerDelegateHost,
    ReplyViewModel<HomeAction, HomeUiState, HomeEffect>() {

    // Flags and values below are plain vars, not flows, so changing them notifies no one. Code
    // that depends on them has to read them at the moment it needs them.
    private var isDataLoaded = false
    private var isRegistrationNeeded = false
    private var popup: PopupDvo? = null
    // Starts at 0 and is held here on the view model rather than in the UI state.
    private var roamingCardsCurrentPage = 0

    // StateFlow values are conflated. Setting a value equal to the current one emits nothing, so
    // collectors only react to real changes. New collectors first receive the current value, which
    // is the initial value until something is assigned.
    private val mainMsisdn = MutableStateFlow("")
    private val mainSubscriberId = MutableStateFlow("")
    // Starts as null, so any collector must handle null before a MultiUserDvo is assigned.
    private val selectedAccount = MutableStateFlow<MultiUserDvo?>(null)
    // Counter starts at 0. As with the other flows, assigning the same count again does not
    // re-notify collectors.
    private val unreadMessageCount = MutableStateFlow(0)

    // Holds a separate flag from isDataLoaded, and each one is kept on its own.
    private var isDataLoadable = false
    // Stays null until a deeplink is stored, so readers must handle the null case.
    private var deeplink: String? = null

    // The controller needs this view model's own viewModelScope, which only exists once the
    // instance does, so a factory is injected instead of a ready controller. Kotlin's lazy runs
    // the factory at most once, on first access, and not at all if the property is never read.
    // Because the controller is bound to viewModelScope, its coroutines are cancelled when the
    // view model is cleared.
    private val bannersContentOptionsController by lazy {
        bannersContentOptionsControllerFactory(viewModelScope)
    }

    // When more than one supertype supplies setEffectSafely, Kotlin requires an override that
    // picks one. This explicitly runs the HomeControllerDelegateHost body rather than any body
    // inherited from ReplyViewModel, so removing the qualifier or the override changes which
    // implementation effects go through.
    override fun setEffectSafely(effect: HomeEffect) {
        super<HomeControllerDelegateHost>.setEffectSafely(effect)
    }
}
