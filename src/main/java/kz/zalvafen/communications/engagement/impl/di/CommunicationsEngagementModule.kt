/*
 * Koin module that wires the engagement feature: the Retrofit-backed network source, the chain of
 * mappers that turns API models into domain content, and the repository on top of them. The order
 * of declarations does not matter, because Koin resolves each get() only when an instance is first
 * requested.
 */
package kz.zalvafen.communications.engagement.impl.di

import kz.zalvafen.communications.engagement.api.domain.repository.EngagementRepository
import kz.zalvafen.communications.engagement.impl.data.mapper.ButtonApiModelToEngagementButtonMapper
import kz.zalvafen.communications.engagement.impl.data.mapper.EngagementContentApiModelMapper
import kz.zalvafen.communications.engagement.impl.data.mapper.OnboardingCategoryApiModelMapper
import kz.zalvafen.communications.engagement.impl.data.mapper.OnboardingHintsApiModelMapper
import kz.zalvafen.communications.engagement.impl.data.mapper.OnboardingSplashesApiModelMapper
import kz.zalvafen.communications.engagement.impl.data.mapper.PopupApiModelMapper
import kz.zalvafen.communications.engagement.impl.data.repository.DefaultEngagementRepository
import kz.zalvafen.communications.engagement.impl.data.source.remote.EngagementNetworkDataSource

import org.koin.core.module.Module
import org.koin.dsl.module

import retrofit2.Retrofit

val communicationsEngagementModule: Module = module {
    // One instance per Koin container; get<Retrofit>() fails at resolution if no Retrofit
    // definition is loaded.
    single<EngagementNetworkDataSource> {
        get<Retrofit>().create(EngagementNetworkDataSource::class.java)
    }
    // The mappers are factories, so each injection gets a new instance; the get() calls find
    // dependencies by parameter type.
    factory {
        OnboardingCategoryApiModelMapper()
    }
    factory {
        OnboardingSplashesApiModelMapper(
            onboardingCategoryApiModelMapper = get(),
            buttonApiModelToEngagementButtonMapper = get()
        )
    }
    factory {
        PopupApiModelMapper()
    }
    factory {
        OnboardingHintsApiModelMapper()
    }
    factory {
        EngagementContentApiModelMapper(
            onboardingSplashesApiModelMapper = get(),
            popupApiModelMapper = get(),
            onboardingHintsApiModelMapper = get()
        )
    }
    factory {
        ButtonApiModelToEngagementButtonMapper()
    }
    // Must stay single, because the repository's fetched-once flag and splash cache live in the
    // instance; as a factory, each injection would fetch again and start with an empty cache.
    single<EngagementRepository> {
        DefaultEngagementRepository(
            engagementNetworkDataSource = get(),
            engagementContentApiModelMapper = get()
        )
    }
}
