/*
 * Assembles the app's full list of Koin modules from ten private group builders, and getModules
 * concatenates those groups in a fixed order: common, access, tariff and service, usage, number,
 * finance, FMC, game, communication, then e-shop. Most entries are module values used as imported.
 * A few are built by calling factory functions with this object's constants, OperatorType.Talrevia
 * or the two activity classes. Several groups splice in whole lists returned by other
 * ModuleManager objects. Import aliases keep same-named modules from different packages apart, and
 * the object holds no mutable state.
 */
package kz.evtedor.talrevia.di.manager

import kz.evtedor.talrevia.ui.authorized.presentation.AuthorizedActivity
import kz.evtedor.talrevia.ui.unauthorized.presentation.UnauthorizedActivity
import kz.talrevia.authorization.common.di.authorizationModule
import kz.talrevia.authorization.wifi.di.AuthWifiModuleManager
import kz.talrevia.detailing.impl.root.di.detailingModule as talreviaDetailingModule
import kz.talrevia.internet.secure.impl.root.di.internetSecureModule
import kz.talrevia.promotion.impl.common.di.promotionModule as promotionCommonModule
import kz.talrevia.service.impl.di.getServiceImplModules
import kz.talrevia.stories.impl.root.di.storiesModule as talreviaStoriesModule
import kz.zalvafen.ads.tracking.impl.di.adsTrackingModule
import kz.zalvafen.agreements.impl.di.agreementsModule
import kz.zalvafen.analytics.impl.di.analyticsModule
import kz.zalvafen.auth.impl.di.authModule as zalvafenAuthModule
import kz.zalvafen.bradania.impl.di.bradaNiaModule
import kz.zalvafen.calendar.impl.di.calendarModule
import kz.zalvafen.calllogs.impl.di.callLogsModule
import kz.zalvafen.change.esim.impl.di.changeEsimModule
import kz.zalvafen.checkversion.impl.di.checkVersionModule
import kz.zalvafen.chooserefill.impl.di.chooseRefillModule
import kz.zalvafen.common.bottomsheet.di.bottomSheetModule
import kz.zalvafen.communication.faq.impl.di.CommunicationModuleManager
import kz.zalvafen.communication.popup.impl.di.PopupModuleManager
import kz.zalvafen.communications.banners.impl.di.bannersModule
import kz.zalvafen.communications.engagement.impl.di.communicationsEngagementModule
import kz.zalvafen.communications.stories.impl.di.StoriesModuleManager
import kz.zalvafen.content.impl.di.contentModule
import kz.zalvafen.core.api.di.commonCoreApiModule
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.di.commonCoreUiModule
import kz.zalvafen.delivery.impl.di.deliveryModule
import kz.zalvafen.detailing.impl.di.detailingModule
import kz.zalvafen.ecosystemsub.impl.di.ecosystemSubModule
import kz.zalvafen.eshop.di.analyticsModule as eshopAnalyticsModule
import kz.zalvafen.eshop.di.data.mapperModule as eshopMapperModule
import kz.zalvafen.eshop.di.data.networkModule as eshopNetworkModule
import kz.zalvafen.eshop.di.data.persistenceModule as eshopPersistenceModule
import kz.zalvafen.eshop.di.data.repositoryModule as eshopRepositoryModule
import kz.zalvafen.eshop.di.uiModule as eshopUiModule
import kz.zalvafen.esign.impl.di.esignModule
import kz.zalvafen.feature.toggle.impl.di.featureToggleModule
import kz.zalvafen.fmc.contact.phone.impl.di.contactPhoneModule
import kz.zalvafen.fmc.home.internet.impl.di.homeInternetModule
import kz.zalvafen.fmc.router.impl.di.fwaRouterModule
import kz.zalvafen.fmc.router.impl.di.fwaRouterPresentationModule
import kz.zalvafen.fmc.service.impl.di.fwaRedirectModule
import kz.zalvafen.fmc.service.impl.di.fwaServiceModule
import kz.zalvafen.fmc.sharing.impl.di.sharingModule
import kz.zalvafen.fmc.tv.impl.di.fwaTvModule
import kz.zalvafen.gamecenter.impl.di.gameCenterModule
import kz.zalvafen.gamification.offers.impl.di.offersModule
import kz.zalvafen.gamification.quiz.impl.di.quizModule
import kz.zalvafen.geolocation.impl.di.geoLocationModule
import kz.zalvafen.identification.impl.di.identificationModule
import kz.zalvafen.imei.verification.impl.di.imeiVerificationModule
import kz.zalvafen.international.calls.impl.di.internationalCallsModule
import kz.zalvafen.libraries.common.di.persistenceModule as settingPersistenceModule
import kz.zalvafen.libraries.common.di.settingNetworkModule
import kz.zalvafen.liveliness.impl.di.livelinessModule
import kz.zalvafen.loyalty.events.impl.di.eventModule
import kz.zalvafen.mfs.adbanner.impl.di.adBannerModule
import kz.zalvafen.mfs.balance.impl.di.balanceModule
import kz.zalvafen.mfs.credit.broker.impl.di.creditBrokerModule
import kz.zalvafen.mfs.credit.car.impl.di.creditCarModule
import kz.zalvafen.mfs.edit.person.impl.di.editPersonModule
import kz.zalvafen.mfs.finance.impl.di.FinanceModuleManager
import kz.zalvafen.mfs.promobanner.impl.di.promoBannerModule
import kz.zalvafen.mfs.survey.impl.di.surveyModule
import kz.zalvafen.mfs.trust.payment.impl.di.trustPaymentModule
import kz.zalvafen.mnp.impl.di.mnpModule
import kz.zalvafen.mobile.number.impl.di.mobileNumberModule
import kz.zalvafen.more.options.impl.di.moreOptionsModule as zalvafenMoreOptionsModule
import kz.zalvafen.nbm.about.app.impl.di.aboutAppModule
import kz.zalvafen.nbm.settings.impl.di.settingsModule
import kz.zalvafen.nbm.splash.impl.di.splashModule
import kz.zalvafen.nbm.sticky.banner.impl.di.stickyBannerModule
import kz.zalvafen.nbm.tariff.contract.impl.di.tariffContractModule
import kz.zalvafen.notifications.pushes.di.actionModule as pushActionModule
import kz.zalvafen.notifications.pushes.di.mapperModule as pushMapperModule
import kz.zalvafen.notifications.pushes.di.navigationModule as pushNavigationModule
import kz.zalvafen.notifications.pushes.di.networkModule as pushNetworkModule
import kz.zalvafen.notifications.pushes.di.notificationsProviderModule
import kz.zalvafen.notifications.pushes.di.pushNotificationAnalytics
import kz.zalvafen.notifications.pushes.di.repositoryModule as pushRepositoryModule
import kz.zalvafen.notifications.pushes.di.viewModelModule as pushViewModelModule
import kz.zalvafen.obm.offer.impl.di.offerModule
import kz.zalvafen.onboarding.impl.di.onboardingModule
import kz.zalvafen.otp.impl.di.otpModule
import kz.zalvafen.page.impl.di.PageModuleManager
import kz.zalvafen.payment.impl.di.paymentModule
import kz.zalvafen.phone.registration.impl.di.phoneRegistrationModule
import kz.zalvafen.pincode.impl.di.pinCodeModule
import kz.zalvafen.result.impl.di.resultModule
import kz.zalvafen.ringtone.impl.di.ringtoneModule
import kz.zalvafen.roaming.impl.di.roamingMainModule
import kz.zalvafen.scan.document.impl.di.scanDocumentModule
import kz.zalvafen.scoring.impl.di.scoringModule
import kz.zalvafen.service.impl.di.serviceModule as zalvafenServiceModule
import kz.zalvafen.setup.sim.impl.di.setupSimModule
import kz.zalvafen.browser.impl.di.browserModule
import kz.zalvafen.success.impl.di.successModule
import kz.zalvafen.tariff.impl.di.tariffModule as zalvafenTariffModule
import kz.zalvafen.techwindow.impl.di.techWindowModule
import kz.zalvafen.transfers.impl.di.transfersModule
import kz.zalvafen.trustgigabytes.impl.di.trustGigabytesModule
import kz.zalvafen.trustoptions.impl.di.trustOptionsModule
import org.koin.core.module.Module

/**
 * The Koin modules of the kz.zalvafen features that the app opens, grouped like
 * FeatureModulesManager's. The gamification Asyq module and the deeplinks module are registered
 * by FeatureModulesManager and AppModulesManager and are not repeated here.
 */
object TelecomModulesManager {

    /**
     * The version that the feature toggles and the browser send, as DefaultAppConfigProvider
     * gives it.
     */
    internal const val APP_VERSION = "1.82.0"

    /**
     * The Basic header that the app's own token requests send (CommonInfoInteractor).
     */
    private const val BASIC_AUTH_VALUE = "Basic QU5EUk9JRDo="

    /**
     * The project's Amplitude key isn't in the tree: a placeholder, like App's AppsFlyer key (the SDK
     * refuses an empty one).
     */
    internal const val AMPLITUDE_API_KEY = "YOUR_AMPLITUDE_API_KEY"

    /**
     * Appends the groups in exactly this order, so a caller that loads the result in sequence
     * meets the common modules first and the e-shop modules last. Nothing is cached: each call
     * re-runs every builder below, including the factory calls that take this object's constants,
     * and returns a new list.
     */
    fun getModules(): List<Module> = buildList {
        addAll(getCommonModules())
        addAll(getAccessModules())
        addAll(getTariffAndServiceModules())
        addAll(getUsageModules())
        addAll(getNumberModules())
        addAll(getFinanceModules())
        addAll(getFmcModules())
        addAll(getGameModules())
        addAll(getCommunicationModules())
        addAll(getEshopModules())
    }

    /**
     * Collects the base modules: core API and UI, settings network and persistence, analytics,
     * feature toggles and the app-shell screens. It mixes plain module values with modules made by
     * calling factories with arguments.
     */
    private fun getCommonModules(): List<Module> = buildList {
        add(commonCoreApiModule)
        add(commonCoreUiModule)
        add(settingNetworkModule)
        add(settingPersistenceModule)
        // The two activity classes are positional arguments, so swapping them would hand each
        // parameter the other activity.
        add(notificationsProviderModule(AuthorizedActivity::class.java, UnauthorizedActivity::class.java))
        add(analyticsModule(AMPLITUDE_API_KEY))
        // APP_VERSION is shared with browserModule at the end of this group, so one change to the
        // constant reaches both modules.
        add(featureToggleModule(APP_VERSION))
        add(adsTrackingModule)
        add(bradaNiaModule)
        add(bottomSheetModule)
        add(geoLocationModule)
        add(techWindowModule)
        add(calendarModule)
        // addAll splices in every module that PageModuleManager returns, flattening its list into
        // this one instead of nesting it.
        addAll(PageModuleManager.getModules())
        add(splashModule)
        add(settingsModule)
        add(aboutAppModule)
        add(stickyBannerModule)
        add(browserModule(APP_VERSION))
    }

    /**
     * AuthWifiModuleManager's modules come first and the fixed list follows; + builds a new list
     * holding both in that order.
     */
    private fun getAccessModules(): List<Module> = AuthWifiModuleManager.getAuthWifiModules() + listOf(
        authorizationModule,
        agreementsModule,
        zalvafenAuthModule,
        otpModule,
        pinCodeModule,
        checkVersionModule,
        identificationModule,
        livelinessModule,
        onboardingModule,
    )

    /**
     * Uses the same pattern: the list from getServiceImplModules, then the tariff, promotion,
     * detailing and option modules. talreviaDetailingModule here and detailingModule in
     * getUsageModules come from different packages, and the import aliases keep the two apart.
     */
    private fun getTariffAndServiceModules(): List<Module> = getServiceImplModules() + listOf(
        zalvafenTariffModule,
        internetSecureModule,
        promotionCommonModule,
        talreviaDetailingModule,
        tariffContractModule,
        zalvafenServiceModule,
        ringtoneModule,
        contentModule,
        trustOptionsModule,
        trustGigabytesModule,
        internationalCallsModule,
        zalvafenMoreOptionsModule,
        offerModule,
    )

    /**
     * Returns a fixed list of four plain module values; none of them takes arguments.
     */
    private fun getUsageModules(): List<Module> = listOf(
        roamingMainModule,
        callLogsModule,
        detailingModule,
        transfersModule,
    )

    /**
     * Returns nine plain module values for the number, SIM and registration features, with no
     * arguments passed to any of them.
     */
    private fun getNumberModules(): List<Module> = listOf(
        mobileNumberModule,
        changeEsimModule,
        mnpModule,
        setupSimModule,
        deliveryModule,
        esignModule,
        scanDocumentModule,
        imeiVerificationModule,
        phoneRegistrationModule,
    )

    /**
     * Adds thirteen single modules one by one, then appends FinanceModuleManager's whole list at
     * the end.
     */
    private fun getFinanceModules(): List<Module> = buildList {
        add(creditCarModule)
        add(creditBrokerModule)
        add(paymentModule)
        add(surveyModule)
        add(scoringModule)
        add(balanceModule)
        add(adBannerModule)
        add(promoBannerModule)
        add(editPersonModule)
        add(trustPaymentModule)
        add(chooseRefillModule)
        add(resultModule)
        add(successModule)
        // mfs-finance's modules (its main page, payments, transfers, history, balance refill and auto refill).
        addAll(FinanceModuleManager.getModules())
    }

    /**
     * BASIC_AUTH_VALUE goes to both homeInternetModule and fwaRouterModule, and fwaRouterModule
     * also receives OperatorType.Talrevia. The other six entries are plain values, so changing the
     * constant changes what both of those modules are built with.
     */
    private fun getFmcModules(): List<Module> = listOf(
        homeInternetModule(BASIC_AUTH_VALUE),
        fwaRouterModule(BASIC_AUTH_VALUE, OperatorType.Talrevia),
        fwaRouterPresentationModule,
        fwaServiceModule,
        fwaRedirectModule,
        fwaTvModule,
        contactPhoneModule,
        sharingModule,
    )

    /**
     * Returns five plain module values for the game and loyalty features as a fixed list.
     */
    private fun getGameModules(): List<Module> = listOf(
        quizModule,
        offersModule,
        gameCenterModule,
        eventModule,
        ecosystemSubModule,
    )

    /**
     * Splices in the lists from three managers first; StoriesModuleManager exposes a modules
     * property instead of a getModules() call. talreviaStoriesModule comes from another package
     * and is added after them under its alias.
     */
    private fun getCommunicationModules(): List<Module> = buildList {
        addAll(CommunicationModuleManager.getModules())
        addAll(PopupModuleManager.getModules())
        addAll(StoriesModuleManager.modules)
        add(talreviaStoriesModule)
        add(bannersModule)
        add(communicationsEngagementModule)
        // Adds seven of the push package's modules here; notificationsProviderModule from the same
        // package is added in getCommonModules instead. The push-prefixed aliases are needed
        // because networkModule, repositoryModule and mapperModule also exist in the e-shop
        // package.
        add(pushNetworkModule)
        add(pushRepositoryModule)
        add(pushMapperModule)
        add(pushNotificationAnalytics)
        add(pushActionModule)
        add(pushViewModelModule)
        add(pushNavigationModule)
    }

    /**
     * Lists the six e-shop modules, all aliased on import because names such as networkModule and
     * analyticsModule clash with the push and analytics imports.
     */
    private fun getEshopModules(): List<Module> = listOf(
        eshopNetworkModule,
        eshopRepositoryModule,
        eshopMapperModule,
        eshopPersistenceModule,
        eshopUiModule,
        eshopAnalyticsModule,
    )
}
