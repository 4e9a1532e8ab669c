/*
 * Registers the highlights feature in Koin. The Retrofit-created network source and the repository
 * are singletons, while the mappers, error handler, navigator, analytics and view model are
 * factories that build a new instance on each lookup. The repository gets the feature's error
 * handler through a named qualifier and receives Dispatchers.IO as its IO context. The view model
 * takes a launcher as a runtime parameter, so it must be resolved with parametersOf.
 */
package kz.talrevia.highlights.impl.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.core.api.ApiErrorHandler
import kz.talrevia.core.api.mapper.ClassicButtonApiModelMapper
import kz.talrevia.highlights.api.presentation.screen.explorer.HighlightsLauncher
import kz.talrevia.highlights.impl.data.error.HighlightsApiErrorHandler
import kz.talrevia.highlights.impl.data.mapper.HighlightsApiModelMapper
import kz.talrevia.highlights.impl.data.mapper.HighlightsDetailApiModelMapper
import kz.talrevia.highlights.impl.data.repository.DefaultHighlightsRepository
import kz.talrevia.highlights.impl.data.source.remote.HighlightsNetworkDataSource
import kz.talrevia.highlights.impl.domain.repository.HighlightsRepository
import kz.talrevia.highlights.impl.presentation.analytics.DefaultHighlightsAnalytics
import kz.talrevia.highlights.impl.presentation.analytics.HighlightsAnalytics
import kz.talrevia.highlights.impl.presentation.mapper.HighlightsDetailDvoMapper
import kz.talrevia.highlights.impl.presentation.navigation.HighlightsNavigator
import kz.talrevia.highlights.impl.presentation.screen.explorer.HighlightsExplorerViewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * The handler binding and the repository's lookup must use this same string, or resolution fails.
 */
private const val HIGHLIGHTS_API_ERROR_HANDLER = "HIGHLIGHTS_API_ERROR_HANDLER"

val highlightsModule = module {
    // Data
    single<HighlightsNetworkDataSource> { get<Retrofit>().create(HighlightsNetworkDataSource::class.java) }
    // As a single, the repository resolves its factory-bound mapper and error handler once and
    // keeps those instances for its lifetime.
    single<HighlightsRepository> {
        DefaultHighlightsRepository(
            highlightsNetworkDataSource = get(),
            highlightsApiModelMapper = get(),
            coroutineContextIO = Dispatchers.IO,
            highlightsApiErrorHandler = get(named(HIGHLIGHTS_API_ERROR_HANDLER)),
        )
    }

    // Bound as ApiErrorHandler under the qualifier, so an unqualified get<ApiErrorHandler>() does
    // not match this definition.
    factory<ApiErrorHandler>(named(HIGHLIGHTS_API_ERROR_HANDLER)) { HighlightsApiErrorHandler() }

    // The explicit type argument fixes the requested binding; ClassicButtonApiModelMapper must be
    // registered elsewhere, or resolution fails at runtime.
    factory { HighlightsDetailApiModelMapper(get<ClassicButtonApiModelMapper>()) }
    // Its dependency is inferred from the constructor's parameter type.
    factory { HighlightsApiModelMapper(get()) }
    factory { HighlightsDetailDvoMapper() }

    // Presentation
    factory { (launcher: HighlightsLauncher) ->
        HighlightsExplorerViewModel(
            launcher = launcher,
            highlightsRepository = get(),
            coroutineContextDefault = Dispatchers.Default,
            coroutineContextIO = Dispatchers.IO,
            highlightsAnalytics = get(),
            highlightsDetailDvoMapper = get(),
            imageManager = get(),
        )
    }

    factory { HighlightsNavigator(get()) }
    // Bound to the interface type, so the view model's get() for HighlightsAnalytics resolves to
    // this definition.
    factory<HighlightsAnalytics> { DefaultHighlightsAnalytics(get()) }
}
