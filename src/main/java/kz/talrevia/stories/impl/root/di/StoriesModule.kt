/*
 * Registers the stories feature in Koin. The Retrofit-built network source and the repository are
 * shared singletons, while the mapper, analytics and widget wrapper are created fresh on each
 * resolution. Consumers resolve the public interfaces rather than the implementation classes.
 */
package kz.talrevia.stories.impl.root.di

import kz.talrevia.stories.api.root.analytics.ExternalStoriesAnalytics
import kz.talrevia.stories.api.root.domain.repository.ExternalStoriesRepository
import kz.talrevia.stories.api.root.presentation.widget.StoriesContainerWidgetWrapper
import kz.talrevia.stories.impl.root.analytics.DefaultStoriesAnalytics
import kz.talrevia.stories.impl.root.data.mapper.StoryApiModelMapper
import kz.talrevia.stories.impl.root.data.repository.DefaultStoriesRepository
import kz.talrevia.stories.impl.root.data.source.StoriesNetworkDataSource
import kz.talrevia.stories.impl.root.presentation.widget.DefaultStoriesContainerWidgetWrapper
import kotlinx.coroutines.Dispatchers
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val storiesModule = module {
    single<StoriesNetworkDataSource> {
        // Needs a Retrofit instance in the Koin graph, and get throws if none is declared.
        get<Retrofit>().create(StoriesNetworkDataSource::class.java)
    }

    factory { StoryApiModelMapper() }

    single<ExternalStoriesRepository> {
        DefaultStoriesRepository(
            storiesNetworkDataSource = get(),
            ioDispatcher = Dispatchers.IO,
            storyApiModelMapper = get(),
        )
    }

    factory {
        DefaultStoriesAnalytics(get())
    } bind ExternalStoriesAnalytics::class

    factory<StoriesContainerWidgetWrapper> { DefaultStoriesContainerWidgetWrapper() }
}
