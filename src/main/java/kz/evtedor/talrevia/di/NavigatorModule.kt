/*
 * Registers the app's navigators and coordinators with Koin, all of them as factories, so each
 * injection builds a fresh object and no two screens share one. The factoryOf entries fill each
 * constructor argument with get(), which first takes a value the caller passed in parametersOf
 * with a matching type and otherwise resolves it from the container. The bind entries also answer
 * lookups by interfaces from the feature modules. HomeNavigator is the one entry built by hand:
 * its parameters are destructured by position, so callers must pass the NavController first and
 * the result key second, and its roaming sheet is resolved anew on each call with a dvo.
 */
package kz.evtedor.talrevia.di

import kz.evtedor.talrevia.navigation.DefaultAlgaCoordinator
import kz.evtedor.talrevia.navigation.DefaultAuthWifiCoordinator
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.DefaultTabNavigator
import kz.evtedor.talrevia.ui.authorized.feature.home.presentation.HomeNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.base.navigator.DefaultRedirectNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.detailing.navigation.DetailsPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.help.HelpPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.help.chat.ChatPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffMoreInfoWebViewPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.MyTariffPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.OtherTariffsPageNavigator
import kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.navigation.ServicesPageNavigator
import kz.evtedor.talrevia.ui.navigation.AsyqDeeplinkNavigator
import kz.evtedor.talrevia.ui.navigation.DefaultMfsRefillExternalNavigator
import kz.evtedor.talrevia.ui.unauthorized.presentation.navigation.DefaultAuthExternalCoordinator
import kz.evtedor.talrevia.ui.unauthorized.presentation.navigation.UnAuthorizedActivityNavigator
import kz.talrevia.alga.navigation.AlgaCoordinator
import kz.talrevia.auth.api.common.navigation.AuthExternalCoordinator
import kz.talrevia.authorization.route.AuthWifiCoordinator
import kz.talrevia.core.ui.navigation.RedirectNavigator
import kz.zalvafen.chooserefill.api.presentation.navigation.ChooseRefillExternalNavigator
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.MfsRefillExternalNavigator
import kz.zalvafen.core.ui.tabs.TabNavigator
import kz.zalvafen.mfs.finance.impl.presentation.navigation.mfs.DefaultChooseRefillExternalNavigator
import androidx.navigation.NavController
import kz.talrevia.account.management.api.common.di.COUNT_RESTRICTION_BOTTOM_SHEET
import kz.talrevia.signout.api.di.SIGN_OUT_CONFIRMATION_BOTTOM_SHEET
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior
import org.koin.core.module.dsl.factoryOf
import org.koin.core.parameter.parametersOf
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The app's navigators and coordinators. Those that need a NavController or an activity get it from
 * the parameters that the screen passes.
 */
val navigatorModule = module {
    // A plain factoryOf entry like this one is found only by its own class; a lookup by an
    // interface it implements finds nothing unless a bind is added, as on the redirect and tab
    // navigators below.
    factoryOf(::DetailsPageNavigator)
    factoryOf(::MyTariffPageNavigator)
    factoryOf(::ServicesPageNavigator)
    factoryOf(::OtherTariffsPageNavigator)
    factoryOf(::MyTariffMoreInfoWebViewPageNavigator)
    // With bind, this one factory answers lookups by both DefaultRedirectNavigator and
    // RedirectNavigator, and each lookup still gets a new instance.
    factoryOf(::DefaultRedirectNavigator) bind RedirectNavigator::class
    factoryOf(::HelpPageNavigator)
    factoryOf(::ChatPageNavigator)
    // TabNavigator comes from a shared core package, so a lookup by that interface in any loaded
    // module gets DefaultTabNavigator.
    factoryOf(::DefaultTabNavigator) bind TabNavigator::class
    // HomeFragment passes its NavController and the key that it reads results under; the sheets are
    // bound under their names (the sign-out and roaming ones send their results to that key).
    factory { (navController: NavController, resultKey: String) ->
        HomeNavigator(
            navController,
            get<BottomSheetBehavior>(named(SIGN_OUT_CONFIRMATION_BOTTOM_SHEET)) { parametersOf(resultKey) },
            get<BottomSheetBehavior>(named(COUNT_RESTRICTION_BOTTOM_SHEET)),
            { dvo -> get<BottomSheetBehavior>(named("ROAMING_ANNOUNCEMENT_BOTTOM_SHEET")) { parametersOf(dvo, resultKey) } },
            get(),
            get(),
        )
    }
    factoryOf(::AsyqDeeplinkNavigator) bind DeeplinkNavigator::class
    // Bound to the core MfsRefillExternalNavigator interface in the same way, so a lookup by that
    // interface receives the app's DefaultMfsRefillExternalNavigator.
    factoryOf(::DefaultMfsRefillExternalNavigator) bind MfsRefillExternalNavigator::class
    // mfs-finance's NavigationModule binds it too, once that module is built.
    factoryOf(::DefaultChooseRefillExternalNavigator) bind ChooseRefillExternalNavigator::class
    factoryOf(::UnAuthorizedActivityNavigator)
    // The auth, Wi-Fi auth and Alga coordinators are bound to interfaces from other packages, so a
    // lookup by AuthExternalCoordinator, AuthWifiCoordinator or AlgaCoordinator returns these app
    // classes, a new one on each lookup.
    factoryOf(::DefaultAuthExternalCoordinator) bind AuthExternalCoordinator::class
    factoryOf(::DefaultAuthWifiCoordinator) bind AuthWifiCoordinator::class
    factoryOf(::DefaultAlgaCoordinator) bind AlgaCoordinator::class
}
