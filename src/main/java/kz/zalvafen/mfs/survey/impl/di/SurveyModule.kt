/*
 * Registers the survey feature's Koin bindings: the network source, a shared repository, API
 * mappers, navigators, analytics and the survey view model. A `single` is built once per
 * container, while a `factory` builds a new instance on every lookup. Dependencies resolve by
 * type, so types requested here but defined elsewhere, such as ScreenDvoMapper, must be in the
 * loaded modules.
 */
package kz.zalvafen.mfs.survey.impl.di

import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.mfs.survey.api.presentation.analytics.SurveyAnalytics
import kz.zalvafen.mfs.survey.api.presentation.screen.survey.SurveyLauncher
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyAnswerToRequestApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyApiResponseMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyOptionApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyQuestionApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyResponseApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.mapper.SurveyResultScreenApiModelMapper
import kz.zalvafen.mfs.survey.impl.data.repository.DefaultSurveyRepository
import kz.zalvafen.mfs.survey.impl.data.source.remote.SurveyNetworkDataSource
import kz.zalvafen.mfs.survey.impl.domain.repository.SurveyRepository
import kz.zalvafen.mfs.survey.impl.presentation.analytics.DefaultSurveyAnalytics
import kz.zalvafen.mfs.survey.impl.presentation.mapper.SurveyQuestionDvoMapper
import kz.zalvafen.mfs.survey.impl.presentation.navigation.SurveyGlobalNavigator
import kz.zalvafen.mfs.survey.impl.presentation.navigation.SurveyNavigator
import kz.zalvafen.mfs.survey.impl.presentation.screen.survey.SurveyViewModel
import kz.zalvafen.result.api.presentation.mapper.ScreenDvoMapper
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

val surveyModule = module {

    single {
        // Resolves the Retrofit instance registered under the "mfs_retrofit" qualifier, so the
        // survey endpoints use that client's base URL and converters.
        get<Retrofit>(named("mfs_retrofit")).create(SurveyNetworkDataSource::class.java)
    }

    single {
        // The four `get()` calls resolve by constructor parameter type, and `bind` lets callers
        // request the SurveyRepository interface.
        DefaultSurveyRepository(get(), get(), get(), get())
    } bind SurveyRepository::class

    // Mappers are factories, so each consumer gets its own instance.
    factory { SurveyOptionApiModelMapper() }
    factory { SurveyQuestionApiModelMapper(get(), get()) }
    factory { SurveyResultScreenApiModelMapper(get()) }
    factory { SurveyApiResponseMapper(get(), get()) }
    factory { SurveyResponseApiModelMapper(get()) }
    factory { SurveyAnswerToRequestApiModelMapper() }

    factory { SurveyQuestionDvoMapper() }

    factory { SurveyGlobalNavigator(get()) }
    factory { SurveyNavigator(get()) }

    factory {
        // Bound to SurveyAnalytics so the view model's `surveyAnalytics = get()` finds it through
        // the interface.
        DefaultSurveyAnalytics(get())
    } bind SurveyAnalytics::class

    // The launcher must be supplied as a parameter by the caller at lookup time, because this
    // definition does not resolve it from the graph.
    factory { (launcher: SurveyLauncher) ->
        SurveyViewModel(
            launcher = launcher,
            surveyRepository = get(),
            surveyAnalytics = get(),
            surveyQuestionDvoMapper = get(),
            screenDvoMapper = get()
        )
    }
}
