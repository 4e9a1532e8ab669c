/*
 * Declares the Koin bindings for the loyalty events feature. A Retrofit-built remote source feeds
 * the repository, and the module also exposes view models, analytics, the widget provider and a
 * named deeplink navigator. Singles are created once per Koin container, while factories build a
 * new instance on each request. The four view model factories need their launcher passed as a
 * parameter at lookup time, and their other dependencies resolve from the container.
 */
package kz.zalvafen.loyalty.events.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.PromoCodeLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.list.PromoCodesLauncher
import kz.zalvafen.loyalty.events.api.presentation.screen.secret.widget.PromoCodeWidgetProvider
import kz.zalvafen.loyalty.events.impl.data.mapper.EventApiModelMapper
import kz.zalvafen.loyalty.events.impl.data.mapper.EventDetailApiModelMapper
import kz.zalvafen.loyalty.events.impl.data.mapper.EventPartnerInfoApiModelMapper
import kz.zalvafen.loyalty.events.impl.data.repository.DefaultEventsRepository
import kz.zalvafen.loyalty.events.impl.data.source.remote.MainEventsDataSource
import kz.zalvafen.loyalty.events.impl.presentation.analytics.DefaultPromoCodesAnalytics
import kz.zalvafen.loyalty.events.impl.presentation.navigation.LoyaltyEventDeeplinkNavigator
import kz.zalvafen.loyalty.events.impl.presentation.navigation.MainEventsNavigation
import kz.zalvafen.loyalty.events.impl.presentation.screen.detail.PromoCodeDetailViewModel
import kz.zalvafen.loyalty.events.impl.presentation.screen.info.PromoCodeInfoViewModel
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeInfoLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.launcher.PromoCodeStatusLauncher
import kz.zalvafen.loyalty.events.impl.presentation.screen.secret.list.PromoCodesViewModel
import kz.zalvafen.loyalty.events.impl.presentation.screen.status.PromoCodeStatusViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

val eventModule = module {
    // Needs a Retrofit bound elsewhere in the container, and resolution fails with an error on
    // first request if none is bound.
    single<MainEventsDataSource> {
        get<Retrofit>().create(MainEventsDataSource::class.java)
    }
    // The five get() calls resolve by the constructor's parameter types, so changing that
    // constructor's signature needs matching bindings here.
    single<EventsRepository> {
        DefaultEventsRepository(get(), get(), get(), get(), get())
    }

    factory { EventApiModelMapper() }
    factory { EventDetailApiModelMapper() }
    factory { EventPartnerInfoApiModelMapper() }
    factory { MainEventsNavigation(get(), get()) }

    factory<PromoCodesAnalytics> {
        DefaultPromoCodesAnalytics(get<AnalyticsManager>())
    }
    // Callers must supply the launcher through parametersOf when resolving, and omitting it makes
    // resolution fail.
    factory { (launcher: PromoCodeLauncher) ->
        PromoCodeDetailViewModel(launcher, get(), get(), get())
    }
    factory { (launcher: PromoCodeStatusLauncher) ->
        PromoCodeStatusViewModel(launcher, get(), get())
    }
    factory { (launcher: PromoCodeInfoLauncher) ->
        PromoCodeInfoViewModel(launcher)
    }
    factory { (launcher: PromoCodesLauncher) ->
        PromoCodesViewModel(launcher, get(), get())
    }
    // The factory hands back the same object each time, so factory scope creates no new instances
    // here.
    factory<PromoCodeWidgetProvider> { EventModulePromoCodeWidgetProvider }

    // The qualifier lets several DeeplinkNavigator bindings coexist, and a lookup must use this
    // exact name to get this one.
    factory<DeeplinkNavigator>(named("LoyaltyEventDeeplinkNavigator")) {
        LoyaltyEventDeeplinkNavigator(get<MainEventsNavigation>(), get<UserSessionRepository>())
    }
}
