/*
 * Registers the router feature's presentation dependencies in a Koin module. Analytics, navigators
 * and the OTP behavior are factories, so each lookup builds a new instance. The two view models
 * take their launcher as a parameter supplied at injection time. Named qualifiers keep the
 * router's deeplink navigator, OTP navigator and OTP behavior apart from other bindings of the
 * same interfaces.
 */
package kz.zalvafen.fmc.router.impl.di

import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.fmc.router.api.presentation.analytics.FwaRouterAnalytics
import kz.zalvafen.fmc.router.api.presentation.screen.info.wifi.key.WiFiKeyEnteringLauncher
import kz.zalvafen.fmc.router.api.presentation.screen.msisdn.RouterMsisdnEnteringLauncher
import kz.zalvafen.fmc.router.impl.presentation.analytics.DefaultFwaRouterAnalytics
import kz.zalvafen.fmc.router.impl.presentation.analytics.DefaultRouterAnalytics
import kz.zalvafen.fmc.router.impl.presentation.analytics.RouterAnalytics
import kz.zalvafen.fmc.router.impl.presentation.navigation.RouterDeeplinkNavigator
import kz.zalvafen.fmc.router.impl.presentation.navigation.RouterNavigator
import kz.zalvafen.fmc.router.impl.presentation.navigation.RouterOtpNavigator
import kz.zalvafen.fmc.router.impl.presentation.screen.msisdn.RouterMsisdnEnteringViewModel
import kz.zalvafen.fmc.router.impl.presentation.screen.msisdn.behavior.RouterMsisdnOtpBehavior
import kz.zalvafen.fmc.router.impl.presentation.screen.wifi.key.WiFiKeyEnteringViewModel
import kz.zalvafen.otp.api.presentation.navigation.OtpBehaviorNavigator
import kz.zalvafen.otp.api.presentation.screen.otp.OtpBehavior
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Private, so only this file can refer to the OTP behavior qualifier.
 */
private const val ROUTER_OTP_BEHAVIOR = "ROUTER_OTP_BEHAVIOR"
/**
 * Internal, unlike the behavior qualifier, so the whole module can resolve the OTP navigator by
 * this name.
 */
internal const val ROUTER_OTP_NAVIGATOR = "ROUTER_OTP_NAVIGATOR"

val fwaRouterPresentationModule = module {

    factory<FwaRouterAnalytics> {
        DefaultFwaRouterAnalytics(get())
    }

    factory<RouterAnalytics> {
        DefaultRouterAnalytics(get())
    }

    factory {
        RouterNavigator(get(), get())
    }

    // Callers must ask for exactly this literal name, or Koin will not match this binding.
    factory<DeeplinkNavigator>(qualifier = named(name = "RouterDeeplinkNavigator")) {
        RouterDeeplinkNavigator(
            routerNavigator = get(),
            userSessionRepository = get(),
            multiUsersRepository = get(),
        )
    }

    factory<OtpBehaviorNavigator>(qualifier = named(ROUTER_OTP_NAVIGATOR)) {
        RouterOtpNavigator(
            router = get(),
            externalNavigator = get(),
        )
    }
    // Bound only under a qualifier, so an unqualified OtpBehavior lookup will not find it.
    factory<OtpBehavior>(qualifier = named(ROUTER_OTP_BEHAVIOR)) {
        RouterMsisdnOtpBehavior()
    }

    // The two multi-user dependencies use getOrNull, so the view model gets null instead of a
    // resolution error when they are not registered.
    viewModel { (launcher: WiFiKeyEnteringLauncher) ->
        WiFiKeyEnteringViewModel(
            launcher = launcher,
            entranceRepository = get(),
            routerAnalytics = get(),
            userCredentialsRepository = get(),
            userSessionRepository = get(),
            multiUsersRepository = getOrNull(),
            changeSelectedMultiUserUseCase = getOrNull(),
        )
    }
    // The login repository is optional in the same way, while the OTP behavior must resolve
    // through the private qualifier.
    viewModel { (launcher: RouterMsisdnEnteringLauncher) ->
        RouterMsisdnEnteringViewModel(
            launcher = launcher,
            entranceRepository = get(),
            routerAnalytics = get(),
            loginRepository = getOrNull(),
            routerMsisdnOtpBehavior = get(named(ROUTER_OTP_BEHAVIOR)),
        )
    }
}
