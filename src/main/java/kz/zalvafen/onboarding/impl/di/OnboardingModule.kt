/*
 * Koin module that wires the onboarding feature. The Retrofit-built data source and both
 * repositories are singletons, while mappers, the use case, analytics and the tooltip factory are
 * rebuilt on every injection. Fetched data flows from OnboardingDataSource through
 * OnboardingApiModelMapper, which delegates buttons to OnboardingButtonApiModelMapper, into
 * DefaultOnboardingRepository, and DefaultGetOnboardingUseCase combines that repository with
 * MultiUsersRepository. Retrofit, SharedPreferences, MultiUsersRepository and AnalyticsManager
 * come from other loaded modules, and resolution fails at the first get if any is absent.
 */
package kz.zalvafen.onboarding.impl.di

import android.content.SharedPreferences
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.MultiUsersRepository
import kz.zalvafen.core.ui.tooltips.TooltipManager
import kz.zalvafen.onboarding.api.domain.repository.OnboardingRepository
import kz.zalvafen.onboarding.api.domain.repository.TooltipRepository
import kz.zalvafen.onboarding.api.domain.usecase.GetOnboardingUseCase
import kz.zalvafen.onboarding.api.presentation.ToolTipFactory
import kz.zalvafen.onboarding.api.presentation.analytics.OnboardingAnalytics
import kz.zalvafen.onboarding.impl.data.mapper.OnboardingApiModelMapper
import kz.zalvafen.onboarding.impl.data.mapper.OnboardingButtonApiModelMapper
import kz.zalvafen.onboarding.impl.data.repository.DefaultOnboardingRepository
import kz.zalvafen.onboarding.impl.data.repository.DefaultTooltipRepository
import kz.zalvafen.onboarding.impl.data.source.remote.OnboardingDataSource
import kz.zalvafen.onboarding.impl.domain.usecase.DefaultGetOnboardingUseCase
import kz.zalvafen.onboarding.impl.presentation.DefaultToolTipFactory
import kz.zalvafen.onboarding.impl.presentation.analytics.DefaultOnboardingAnalytics
import org.koin.dsl.module
import retrofit2.Retrofit

val onboardingModule = module {

    // API source
    single<OnboardingDataSource> { get<Retrofit>().create(OnboardingDataSource::class.java) }

    // Mappers
    factory<OnboardingApiModelMapper> {
        // Declared before the button mapper it needs, which works because Koin resolves
        // dependencies when an instance is requested, not when the module is defined.
        OnboardingApiModelMapper(
            buttonApiModelMapper = get<OnboardingButtonApiModelMapper>(),
        )
    }
    factory<OnboardingButtonApiModelMapper> {
        OnboardingButtonApiModelMapper()
    }

    // Tooltip repository
    single<TooltipRepository> {
        // Single instance, so every caller reads and writes tooltip state through the same
        // SharedPreferences.
        DefaultTooltipRepository(preferences = get<SharedPreferences>())
    }

    // Onboarding repository + use case
    single<OnboardingRepository> {
        DefaultOnboardingRepository(
            get<OnboardingDataSource>(),
            onboardingApiModelMapper = get<OnboardingApiModelMapper>(),
        )
    }
    factory<GetOnboardingUseCase> {
        DefaultGetOnboardingUseCase(
            onboardingRepository = get<OnboardingRepository>(),
            multiUsersRepository = get<MultiUsersRepository>(),
        )
    }

    factory<OnboardingAnalytics> {
        DefaultOnboardingAnalytics(
            analyticsManager = get<AnalyticsManager>(),
        )
    }

    // The TooltipManager is not taken from the graph, so callers must pass it as an injection
    // parameter, and resolving without it fails.
    factory<ToolTipFactory> { (tooltipManager: TooltipManager) ->
        DefaultToolTipFactory(
            tooltipManager = tooltipManager
        )
    }
}
