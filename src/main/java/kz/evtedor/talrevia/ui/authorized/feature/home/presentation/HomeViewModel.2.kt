package kz.evtedor.talrevia.ui.authorized.feature.home.presentation

import androidx.lifecycle.viewModelScope
import com.google.firebase.messaging.FirebaseMessaging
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
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.core.domain.model.multi.user.MultiUserDvo
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.domain.repository.UserCredentialsRepository
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.usecase.CompositeLogoutUseCase
import kz.zalvafen.core.domain.util.ext.empty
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
import kotlin.coroutines.CoroutineContext

/**
 * Home screen ViewModel that starts from a default HomeUiState and handles HomeAction input with
 * HomeEffect output. It also acts as the host passed to every HomeControllerDelegate.
 */
class HomeViewModel(
    private val firebaseTokenHandler: FirebaseTokenHandler,
    private val pushCategoryRepository: PushCategoryRepository,
    private val pushNotificationDataRepository: PushNotificationDataRepository,
    private val userDataRepository: UserDataRepository,
    private val pushNotificationLanguageRepository: PushNotificationLanguageRepository,
    private val pushNotificationAnalytics: PushNotificationAnalytics,
    internal val externalAlgaFitnessRepository: ExternalAlgaFitnessRepository,
    internal val externalHomeAnalytics: ExternalHomeAnalytics,
    private val contentOptionsRepository: ContentOptionsRepository,
    private val externalBalanceRepository: ExternalBalanceRepository,
    private val multiUsersRepository: MultiUsersRepository,
    private val tokenDecoder: TokenDecoder,
    private val externalTariffCardRepository: ExternalTariffCardRepository,
    private val externalProfileStatusRepository: ExternalProfileStatusRepository,
    private val refillBalanceAnalytics: RefillBalanceAnalytics,
    private val mobileNumberSaleAnalytics: ExternalMobileNumberSaleAnalytics,
    private val deeplinkRepository: DeeplinkRepository,
    private val compositeLogoutUseCase: CompositeLogoutUseCase,
    private val appCsiRepository: AppCsiRepository,
    private val isAppCsiBannerVisibleUseCase: IsAppCsiBannerVisibleUseCase,
    private val csiCommonRepository: CsiCommonRepository,
    private val externalCsiAnalytics: ExternalCsiAnalytics,
    private val webViewProvider: WebViewProvider,
    private val eshopDeeplinkProvider: EshopDeeplinkProvider,
    private val getAsyqBannerUseCase: GetAsyqBannerUseCase,
    internal val externalContactPhoneConfirmRepository: ExternalContactPhoneConfirmRepository,
    private val cleanDeeplinkUseCase: CleanDeeplinkUseCase,
    private val pushNotificationsRepository: PushNotificationsRepository,
    internal val deeplinkFlow: DeeplinkFlow,
    private val roamingRepository: ExternalRoamingRepository,
    private val roamingAnnouncementDvoMapper: RoamingAnnouncementDvoMapper,
    private val coroutineContextDefault: CoroutineContext,
    private val roamingCardDvoMapper: RoamingCardDvoMapper,
    private val roamingMainAnalytics: RoamingMainAnalytics,
    private val firebaseMessaging: FirebaseMessaging,
    private val phoneRegistrationStatusDvoMapper: PhoneRegistrationStatusDvoMapper,
    internal val phoneRegistrationRepository: ExternalPhoneRegistrationRepository,
    internal val phoneRegistrationAnalytics: ExternalPhoneRegistrationAnalytics,
    private val userSessionRepository: UserSessionRepository,
    internal val smallButtonDvoModelMapper: SmallButtonDvoModelMapper,
    private val alertAnalytics: ExternalAlertAnalytics,
    private val getAlertDetailsUseCase: GetAlertDetailsUseCase,
    userCredentialsRepository: UserCredentialsRepository,
    internal val deeplinkCoordinator: DeeplinkCoordinator,
    private val storiesRepository: StoriesRepository,
    private val checkVersionRepository: CheckVersionRepository,
    private val featureToggleRepository: FeatureToggleRepository,
    private val qazynaTabRepository: QazynaTabRepository,
    private val bannersContentOptionsControllerFactory: (CoroutineScope) -> BannersContentOptionsController,
    private val gameCenterRepository: GameCenterRepository,
    private val gameCenterAnalytics: GameCenterAnalytics,
    private val externalSharingCommonRepository: ExternalSharingCommonRepository,
    private val externalSharingAnalytics: ExternalSharingAnalytics,
    private val adsTrackingRepository: AdsTrackingRepository,
    internal val deeplinkLocalDataSourceRepository: LegacyDeeplinkRepository,
    private val authAnalytics: AuthAnalytics,
    private val promoBannerRepository: PromoBannerRepository,
    private val homeStickyBannerController: HomeStickyBannerController,
    private val moreOptionsController: MoreOptionsController,
    private val homeControllerDelegates: List<HomeControllerDelegate>
) : ReplyViewModel<HomeAction, HomeUiState, HomeEffect>(HomeUiState()),
    HomeControllerDelegateHost {

    // Delegates are bound to this host before the state fields below are initialized.
    init {
        // Delegates are bound in list order, and an empty list binds none. During initDelegate the
        // property initializers below have not run yet, so the flows and fields after this block
        // are still unassigned JVM defaults and must not be read from inside initDelegate.
        homeControllerDelegates.forEach { delegate -> delegate.initDelegate(this) }
    }

    // Stays null until a value is known. Collectors can treat null as "not loaded yet".
    private val mainMsisdn: MutableStateFlow<String?> = MutableStateFlow(null)
    private val mainSubscriberId: MutableStateFlow<String?> = MutableStateFlow(null)

    // No account is selected until one is set, so readers must handle null.
    private val selectedAccount: MutableStateFlow<MultiUserDvo?> = MutableStateFlow(null)

    // Starts at 0 rather than null, so observers see a count of zero before any data arrives even
    // though the type allows null.
    private val unreadMessageCount: MutableStateFlow<Int?> = MutableStateFlow(0)

    // Starts as true, so data loading is allowed by default until something clears it.
    internal var isDataLoadable: Boolean = true

    internal var deeplink: String = String.empty

    // The factory runs on first access and only once, because Kotlin's lazy is synchronized by
    // default. It receives viewModelScope, so any work the controller launches there is cancelled
    // when the ViewModel is cleared. Creation is deferred until the controller is first used.
    private val bannersContentOptionsController by lazy {
        bannersContentOptionsControllerFactory.invoke(viewModelScope)
    }


    // This block runs after every property initializer above, so the flows are assigned by the
    // time these calls execute. userCredentialsRepository is a plain constructor parameter, not a
    // property, so its access token can only be read in an initializer like this one. The four
    // calls run once per ViewModel instance, in this order, during construction.
    init {
        decodeAccessToken(accessToken = userCredentialsRepository.accessToken)
        prepareHomeScreen()
        handleAdvertisingId()
        observePromoBanner()
    }

}
