/*
 * Provides ServiceNetworkDataSource as a singleton that Retrofit creates from the interface.
 */
package kz.talrevia.service.impl.di.data

import kz.talrevia.service.impl.feature.service.data.source.ServiceNetworkDataSource
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * createdAtStart builds this singleton when Koin starts, so a Retrofit binding must already be
 * available then.
 */
val networkModule = module(createdAtStart = true) {
    single<ServiceNetworkDataSource> {
        get<Retrofit>().create(
            ServiceNetworkDataSource::class.java
        )
    }
}
