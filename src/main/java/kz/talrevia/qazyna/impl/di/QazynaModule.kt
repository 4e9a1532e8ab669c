/*
 * Koin module that wires the Qazyna feature, from HTTP clients up to view models. Requests flow
 * from the shared DEFAULT_OKHTTP client, extended here with a disk cache, into QAZYNA_RETROFIT,
 * then into the generated network data sources, the repositories and finally the view models.
 * Bindings declared with single are shared for the app's lifetime, while factory bindings give
 * each injection point a fresh instance. Loading this module also loads promocodeModule.
 */
package kz.talrevia.qazyna.impl.di

import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import java.io.File
import kz.talrevia.core.api.di.createRetrofit
import kz.talrevia.qazyna.api.domain.repository.QazynaTabRepository
import kz.talrevia.qazyna.api.presentation.analytics.QazynaAnalytics
import kz.talrevia.qazyna.impl.data.handler.RoamingErrorHandler
import kz.talrevia.qazyna.impl.data.mapper.QazynaContentApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.QinoApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.ResultMessageApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.SaveWordsApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.TopicsApiModelMapper
import kz.talrevia.qazyna.impl.data.mapper.WordsApiModelMapper
import kz.talrevia.qazyna.impl.data.repository.DefaultOnboardingRepository
import kz.talrevia.qazyna.impl.data.repository.DefaultQazynaRepository
import kz.talrevia.qazyna.impl.data.repository.DefaultQazynaTabRepository
import kz.talrevia.qazyna.impl.data.repository.DefaultStudyRepository
import kz.talrevia.qazyna.impl.data.source.local.pref.OnboardingSharedPreference
import kz.talrevia.qazyna.impl.data.source.local.pref.TabIndicatorSharedPreference
import kz.talrevia.qazyna.impl.data.source.remote.network.QazynaNetworkDataSource
import kz.talrevia.qazyna.impl.data.source.remote.network.StudyNetworkDataSource
import kz.talrevia.qazyna.impl.di.promocode.promocodeModule
import kz.talrevia.qazyna.impl.domain.repository.OnboardingRepository
import kz.talrevia.qazyna.impl.domain.repository.QazynaRepository
import kz.talrevia.qazyna.impl.domain.repository.StudyRepository
import kz.talrevia.qazyna.impl.presentation.analytics.DefaultQazynaAnalytics
import kz.talrevia.qazyna.impl.presentation.analytics.promocode.PromocodeAnalytics
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaDeeplinkNavigator
import kz.talrevia.qazyna.impl.presentation.navigation.QazynaNavigator
import kz.talrevia.qazyna.impl.presentation.navigation.promocode.PromocodeNavigator
import kz.talrevia.qazyna.impl.presentation.screen.main.MainViewModel
import kz.talrevia.qazyna.impl.presentation.screen.qino.list.QinoListViewModel
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsLauncher
import kz.talrevia.qazyna.impl.presentation.screen.study.cards.CardsViewModel
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StatusLauncher
import kz.talrevia.qazyna.impl.presentation.screen.study.status.StudyStatusViewModel
import kz.talrevia.qazyna.impl.presentation.screen.study.theme.StudyThemeViewModel
import kz.zalvafen.analytics.api.presentation.analytics.manager.AnalyticsManager
import kz.zalvafen.core.domain.repository.UserSessionRepository
import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.core.ui.deeplink.DeeplinkNavigator
import kz.zalvafen.core.ui.navigation.Router
import kz.zalvafen.core.ui.tabs.BottomNavigationTabFlow
import kz.zalvafen.environment.api.domain.manager.EnvironmentManager
import kz.zalvafen.feature.toggle.api.domain.repository.FeatureToggleRepository
import kz.zalvafen.gamecenter.api.domain.repository.GameCenterRepository
import kz.zalvafen.gamecenter.api.presentation.analytics.GameCenterAnalytics
import kz.zalvafen.gamification.offers.api.domain.repository.ExternalOffersRepository
import kz.zalvafen.geolocation.api.domain.usecase.ObserveLocationStateUseCase
import kz.zalvafen.loyalty.events.api.domain.repository.EventsRepository
import kz.zalvafen.loyalty.events.api.presentation.analytics.PromoCodesAnalytics
import okhttp3.Cache
import okhttp3.OkHttpClient
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

private const val QAZYNA_OKHTTP = "qazyna_okhttp"

/**
 * Public, unlike the other qualifiers, so code outside this file can request the cached Retrofit
 * by name.
 */
const val QAZYNA_RETROFIT = "qazyna_retrofit"

/**
 * 10 * 1024 * 1024 = 10,485,760 bytes (10 MiB), the upper bound for the OkHttp disk cache. It is a
 * Long because Cache takes its size as a Long.
 */
private const val CACHE_SIZE = 10 * 1024 * 1024L

/**
 * Qualifiers that keep these Retrofit instances apart from the unnamed Retrofit binding that
 * QAZYNA_RETROFIT is derived from.
 */
private const val QUIZ_RETROFIT = "QUIZ_RETROFIT"
private const val ASYQ_RETROFIT = "ASYQ_RETROFIT"

val qazynaModule: Module = module {
    // Uses the quiz base URL and the default, uncached client; the third argument is resolved by
    // type.
    single(named(QUIZ_RETROFIT)) {
        createRetrofit(
            quizBaseUrl(get()),
            get(named("DEFAULT_OKHTTP")),
            get(),
        )
    }
    // Built the same way as QUIZ_RETROFIT but with asyqBaseUrl, which yields the same URL string.
    single(named(ASYQ_RETROFIT)) {
        createRetrofit(
            asyqBaseUrl(get()),
            get(named("DEFAULT_OKHTTP")),
            get(),
        )
    }
    // A single binding keeps one Cache instance on the "http_cache" folder, because OkHttp does
    // not allow two Cache objects to use the same directory at once.
    single<OkHttpClient>(named(QAZYNA_OKHTTP)) {
        val file = File(androidContext().cacheDir, "http_cache")
        val cache = Cache(file, CACHE_SIZE)
        // newBuilder copies the default client's settings and interceptors and shares its
        // connection pool and dispatcher. Only the cache differs.
        get<OkHttpClient>(named("DEFAULT_OKHTTP"))
            .newBuilder()
            .cache(cache)
            .build()
    }
    // Copies the unnamed Retrofit and swaps in the cached client, keeping its base URL and
    // converters.
    single(named(QAZYNA_RETROFIT)) { get<Retrofit>().newBuilder().client(get(named(QAZYNA_OKHTTP))).build() }
    // Retrofit builds a proxy implementation of the interface. As a single, each data source is
    // created once and shared.
    single<QazynaNetworkDataSource> { get<Retrofit>(named(QAZYNA_RETROFIT)).create(QazynaNetworkDataSource::class.java) }

    single<StudyNetworkDataSource> { get<Retrofit>(named(QAZYNA_RETROFIT)).create(StudyNetworkDataSource::class.java) }

    // Each get() is resolved by the constructor parameter's type. Because the mappers are
    // factories, each repository receives its own mapper instances.
    single<QazynaRepository> { DefaultQazynaRepository(get(), get(), get(), get()) }
    single<OnboardingRepository> { DefaultOnboardingRepository(get()) }
    single<StudyRepository> { DefaultStudyRepository(get(), get(), get(), get()) }
    single<QazynaTabRepository> { DefaultQazynaTabRepository(get()) }

    // The mappers are factories, so every injection creates a new, unshared instance.
    factory<QazynaContentApiModelMapper> { QazynaContentApiModelMapper() }
    factory<TopicsApiModelMapper> { TopicsApiModelMapper() }
    factory<ResultMessageApiModelMapper> { ResultMessageApiModelMapper() }
    // Unlike the no-argument mappers above, this one takes a dependency that Koin resolves by
    // type.
    factory<WordsApiModelMapper> { WordsApiModelMapper(get()) }
    factory<SaveWordsApiModelMapper> { SaveWordsApiModelMapper(get()) }
    factory<QinoApiModelMapper> { QinoApiModelMapper() }

    // As singles, these preference wrappers are shared by every repository that injects them.
    single<OnboardingSharedPreference> { OnboardingSharedPreference(get(), get()) }
    single<TabIndicatorSharedPreference> { TabIndicatorSharedPreference(get(), get()) }

    factory<RoamingErrorHandler> { RoamingErrorHandler() }

    factory<QazynaNavigator> { QazynaNavigator(get(), get(), get()) }
    // The named qualifier keeps this binding from clashing with other DeeplinkNavigator bindings.
    // Callers must request it with named("QazynaDeeplinkNavigator").
    factory<DeeplinkNavigator>(named("QazynaDeeplinkNavigator")) { QazynaDeeplinkNavigator(get(), get(), get(), get()) }
    factory<QazynaAnalytics> { DefaultQazynaAnalytics(get()) }
    factory<PromocodeAnalytics> { PromocodeAnalytics(get()) }

    // All eleven arguments are resolved by type when the view model is created, so a missing
    // binding fails at that moment rather than at startup.
    viewModel { MainViewModel(get(), get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    viewModel { StudyThemeViewModel(get(), get()) }
    // The caller must supply the launcher through parametersOf. Koin destructures it from the
    // parameters, and an absent parameter fails resolution.
    viewModel { (launcher: CardsLauncher) ->
        CardsViewModel(launcher, get(), get())
    }
    viewModel { (launcher: StatusLauncher) ->
        StudyStatusViewModel(launcher, get())
    }
    viewModel { QinoListViewModel(get(), get()) }

    // Loading qazynaModule also registers every binding in promocodeModule.
    includes(promocodeModule)
}

/**
 * Plain concatenation, e.g. appBaseUrl "base/" gives "base/apigw/talrevia/". appBaseUrl needs a
 * trailing slash, because Retrofit requires base URLs to end in "/".
 */
private fun quizBaseUrl(environmentManager: EnvironmentManager): String {
    return environmentManager.getCurrentEnvironment().appBaseUrl + "apigw/talrevia/"
}

/**
 * Builds the same string as quizBaseUrl, so the QUIZ and ASYQ Retrofit instances point at one base
 * URL.
 */
private fun asyqBaseUrl(environmentManager: EnvironmentManager): String {
    return environmentManager.getCurrentEnvironment().appBaseUrl + "apigw/talrevia/"
}
