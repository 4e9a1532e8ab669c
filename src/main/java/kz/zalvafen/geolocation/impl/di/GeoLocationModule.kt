/*
 * Registers the geolocation feature's Koin bindings: a Retrofit-built remote data source, API
 * mappers and a preference store feed one shared repository, which the use cases and the
 * GeoLocation feature object resolve. Only the data source, repository and preference are
 * singletons; every other binding is a factory that builds a new instance on each resolve.
 * Retrofit is not declared here, so another loaded module must provide it.
 */
package kz.zalvafen.geolocation.impl.di

import androidx.fragment.app.Fragment
import kz.zalvafen.geolocation.api.domain.usecase.GetCityListUseCase
import kz.zalvafen.geolocation.api.domain.usecase.GetCityUseCase
import kz.zalvafen.geolocation.api.domain.usecase.GetRegionUseCase
import kz.zalvafen.geolocation.api.domain.usecase.ObserveCityStateUseCase
import kz.zalvafen.geolocation.api.domain.usecase.ObserveLocationStateUseCase
import kz.zalvafen.geolocation.api.presentation.feature.GeoLocation
import kz.zalvafen.geolocation.impl.data.decoder.DefaultTokenDecoder
import kz.zalvafen.geolocation.impl.data.mapper.GetCitiesApiMapper
import kz.zalvafen.geolocation.impl.data.mapper.GetCityApiMapper
import kz.zalvafen.geolocation.impl.data.mapper.GetRegionApiMapper
import kz.zalvafen.geolocation.impl.data.pref.GeoLocationPreference
import kz.zalvafen.geolocation.impl.data.repository.DefaultGeoLocationRepository
import kz.zalvafen.geolocation.impl.data.source.remote.GeoLocationDataSource
import kz.zalvafen.geolocation.impl.data.source.remote.interceptor.GeoLocationInterceptor
import kz.zalvafen.geolocation.impl.data.util.TimeHelper
import kz.zalvafen.geolocation.impl.domain.decoder.TokenDecoder
import kz.zalvafen.geolocation.impl.domain.repository.GeoLocationRepository
import kz.zalvafen.geolocation.impl.domain.usecase.DefaultGetCityListUseCase
import kz.zalvafen.geolocation.impl.domain.usecase.DefaultGetCityUseCase
import kz.zalvafen.geolocation.impl.domain.usecase.DefaultGetRegionUseCase
import kz.zalvafen.geolocation.impl.domain.usecase.DefaultObserveCityStateUseCase
import kz.zalvafen.geolocation.impl.domain.usecase.DefaultObserveLocationStateUseCase
import kz.zalvafen.geolocation.impl.presentation.analytics.GeoLocationAnalytics
import kz.zalvafen.geolocation.impl.presentation.feature.DefaultGeoLocation
import okhttp3.Interceptor
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier name that sets this module's Interceptor binding apart; consumers must ask for it with
 * named(LOCATION_INTERCEPTOR).
 */
const val LOCATION_INTERCEPTOR = "LOCATION_INTERCEPTOR"

val geoLocationModule = module {
    // Callers must pass the Fragment as a Koin parameter (parametersOf), or resolution fails.
    // androidContext() requires the Android context to be set at Koin start.
    factory<GeoLocation> { (fragment: Fragment) ->
        DefaultGeoLocation(
            fragment = fragment,
            geoLocationRepository = get(),
            tokenDecoder = get(),
            analytics = get(),
            context = androidContext()
        )
    }

    // A single binding, so Retrofit builds the service proxy once and every consumer shares it.
    single<GeoLocationDataSource> { get<Retrofit>().create(GeoLocationDataSource::class.java) }

    // A single binding, so all use cases and feature instances work against one repository and its
    // preference-backed state.
    single<GeoLocationRepository> {
        DefaultGeoLocationRepository(
            dataSource = get(),
            getRegionApiMapper = get(),
            getCitiesApiMapper = get(),
            getCityApiMapper = get(),
            geoLocationPreference = get()
        )
    }

    // Each use case is a new instance per resolve; its one argument is resolved by constructor
    // parameter type.
    factory<ObserveLocationStateUseCase> { DefaultObserveLocationStateUseCase(get()) }

    factory<ObserveCityStateUseCase> { DefaultObserveCityStateUseCase(get()) }

    factory<GetCityListUseCase> { DefaultGetCityListUseCase(get()) }

    factory<GetCityUseCase> { DefaultGetCityUseCase(get()) }

    factory<GetRegionUseCase> { DefaultGetRegionUseCase(get()) }

    factory<GetRegionApiMapper> { GetRegionApiMapper(get()) }

    factory<GetCitiesApiMapper> { GetCitiesApiMapper(get()) }

    factory<GetCityApiMapper> { GetCityApiMapper(get()) }

    // A single binding, so one preference instance is shared across every place that resolves it.
    single<GeoLocationPreference> { GeoLocationPreference(get(), get()) }

    factory<TimeHelper> { TimeHelper() }

    factory<TokenDecoder> { DefaultTokenDecoder(get(), get()) }

    factory<GeoLocationAnalytics> { GeoLocationAnalytics(get()) }

    // Bound only under the qualifier, so an unqualified get<Interceptor>() does not return this
    // instance.
    factory<Interceptor>(named(LOCATION_INTERCEPTOR)) { GeoLocationInterceptor() }
}
