/*
 * Creates the three Alga Retrofit service interfaces from a Retrofit instance defined in another
 * module and keeps one of each as a singleton.
 */
@file:JvmName("NetworkModuleKt")

package kz.talrevia.alga.di.data

import kz.talrevia.alga.feature.banner.data.source.AlgaBannerNetworkDataSource
import kz.talrevia.alga.feature.connect.data.source.AlgaConnectNetworkDataSource
import kz.talrevia.alga.feature.detail.data.source.AlgaDetailNetworkDataSource
import org.koin.dsl.module
import retrofit2.Retrofit

// Retrofit services are created eagerly when Koin starts
val networkModule = module(createdAtStart = true) {
    // Because of createdAtStart, a missing Retrofit definition fails at Koin startup rather than
    // at first use.
    single { get<Retrofit>().create(AlgaBannerNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaDetailNetworkDataSource::class.java) }
    single { get<Retrofit>().create(AlgaConnectNetworkDataSource::class.java) }
}
