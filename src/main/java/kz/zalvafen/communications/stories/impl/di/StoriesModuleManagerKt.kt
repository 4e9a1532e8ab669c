/*
 * Defines the Koin module that wires the stories feature. The Retrofit service and the repository
 * are singletons, while mappers and helpers are rebuilt on each request. The view model takes a
 * launcher at resolution time. Retrofit and EngagementRepository are not declared here, so another
 * loaded module must provide them.
 */
@file:JvmName("StoriesModuleManagerKt")

package kz.zalvafen.communications.stories.impl.di

import kz.zalvafen.communications.engagement.api.domain.repository.EngagementRepository
import kz.zalvafen.communications.stories.api.domain.repository.StoriesRepository
import kz.zalvafen.communications.stories.api.presentation.screen.stories.StoriesLauncher
import kz.zalvafen.communications.stories.api.presentation.widget.categories.StoriesCategoriesWidgetProvider
import kz.zalvafen.communications.stories.impl.data.mapper.BadgeApiModelMapper
import kz.zalvafen.communications.stories.impl.data.mapper.StoriesCategoriesApiModelMapper
import kz.zalvafen.communications.stories.impl.data.mapper.StoryApiModelMapper
import kz.zalvafen.communications.stories.impl.data.mapper.StoryCategoryApiModelMapper
import kz.zalvafen.communications.stories.impl.data.repository.DefaultStoriesRepository
import kz.zalvafen.communications.stories.impl.data.source.remote.StoriesNetworkDataSource
import kz.zalvafen.communications.stories.impl.domain.mapper.OnboardingToStoriesMapper
import kz.zalvafen.communications.stories.impl.presentation.analytics.StoriesAnalytics
import kz.zalvafen.communications.stories.impl.presentation.navigation.StoriesNavigator
import kz.zalvafen.communications.stories.impl.presentation.screen.stories.StoriesViewModel
import kz.zalvafen.communications.stories.impl.presentation.widget.categories.storiesCategoriesWidgetProvider
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.parameter.parametersOf
import org.koin.dsl.module
import retrofit2.Retrofit

internal val storiesModule: Module = module {
    // Creates the service proxy once from the shared Retrofit instance and reuses it.
    single { get<Retrofit>().create(StoriesNetworkDataSource::class.java) }
    // Two category mappers, built with the flag set to true and to false
    factory {
        StoriesCategoriesApiModelMapper(
            get<StoryCategoryApiModelMapper> { parametersOf(true) },
            get<StoryCategoryApiModelMapper> { parametersOf(false) },
        )
    }
    // The Boolean is a required destructured parameter, so resolving this mapper without
    // parametersOf fails.
    factory { (isViewed: Boolean) -> StoryCategoryApiModelMapper(isViewed, get()) }
    factory { BadgeApiModelMapper() }
    factory { StoryApiModelMapper(get()) }
    // A single instance means every consumer, including each view model, shares one repository.
    single<StoriesRepository> { DefaultStoriesRepository(get(), get()) }
    factory { OnboardingToStoriesMapper() }
    factory { StoriesAnalytics(get()) }
    // Callers must supply the launcher through parametersOf; the other four dependencies are
    // resolved from the container.
    viewModel { (launcher: StoriesLauncher) ->
        val storiesRepository: StoriesRepository = get()
        val analytics: StoriesAnalytics = get()
        val onboardingMapper: OnboardingToStoriesMapper = get()
        val engagementRepository: EngagementRepository = get()
        StoriesViewModel(launcher, storiesRepository, analytics, engagementRepository, onboardingMapper)
    }
    factory { StoriesNavigator(get(), get()) }
    // Bound to the interface type, so consumers can resolve it only as
    // StoriesCategoriesWidgetProvider.
    factory<StoriesCategoriesWidgetProvider> { storiesCategoriesWidgetProvider() }
}
