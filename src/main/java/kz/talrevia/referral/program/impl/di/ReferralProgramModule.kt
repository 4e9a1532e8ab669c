/*
 * Registers the referral program's dependencies with Koin. The network data source is created from
 * the shared Retrofit instance, and the repository wraps it together with the mapper. The view
 * model, navigators, invite sender and analytics are wired on top of these. Bindings are resolved
 * when looked up, so the order of declarations here does not matter.
 */
package kz.talrevia.referral.program.impl.di

import android.content.Context
import kz.talrevia.referral.program.impl.data.mapper.ReferralProgramApiModelMapper
import kz.talrevia.referral.program.impl.data.repository.DefaultReferralProgramRepository
import kz.talrevia.referral.program.impl.data.source.ReferralProgramNetworkDataSource
import kz.talrevia.referral.program.impl.domain.repository.ReferralProgramRepository
import kz.talrevia.referral.program.impl.presentation.analytics.ReferralProgramAnalytics
import kz.talrevia.referral.program.impl.presentation.common.ReferralProgramInviteSender
import kz.talrevia.referral.program.impl.presentation.navigation.ReferralProgramDeeplinkNavigator
import kz.talrevia.referral.program.impl.presentation.navigation.ReferralProgramNavigator
import kz.talrevia.referral.program.impl.presentation.screen.main.ReferralProgramViewModel
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.domain.config.AppConfigProvider
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The JvmName lets Java callers reach this property through referralKoinModule.
 */
@get:JvmName("referralKoinModule")
val referralModule = module {

    factory {
        ReferralProgramViewModel(
            get<ReferralProgramRepository>(),
            get<ReferralProgramAnalytics>()
        )
    }

    factory {
        ReferralProgramNavigator(
            get<Router>(),
            get<AppConfigProvider>()
        )
    }

    // The Context is not resolved from the container, so callers must pass it as a parameter when
    // they look this up.
    factory { (context: Context) ->
        ReferralProgramInviteSender(context)
    }

    factory {
        ReferralProgramApiModelMapper(
            get<ButtonApiModelMapper>()
        )
    }

    // As a single, one repository and the mapper built for it are shared, while each factory above
    // makes a new instance on every lookup.
    single<ReferralProgramRepository> {
        DefaultReferralProgramRepository(
            get<ReferralProgramNetworkDataSource>(),
            get<ReferralProgramApiModelMapper>(),
        )
    }

    single<ReferralProgramNetworkDataSource> {
        get<Retrofit>().create(ReferralProgramNetworkDataSource::class.java)
    }

    // The qualifier separates this binding from other DeeplinkNavigator bindings, so a lookup must
    // use the same name.
    factory<DeeplinkNavigator>(named("ReferralProgramDeeplinkNavigator")) {
        ReferralProgramDeeplinkNavigator(
            get<UserSessionRepository>(),
            get<ReferralProgramNavigator>(),
        )
    }

    factory {
        ReferralProgramAnalytics(get<AnalyticsManager>())
    }
}

fun getReferralModule() = referralModule
