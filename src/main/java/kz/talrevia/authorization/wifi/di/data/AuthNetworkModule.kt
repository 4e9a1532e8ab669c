/*
 * Provides the Wi-Fi auth API as a singleton built from the shared Retrofit instance.
 */
package kz.talrevia.authorization.wifi.di.data

import kz.talrevia.authorization.wifi.data.source.AuthWifiNetworkDataSource

import org.koin.dsl.module

import retrofit2.Retrofit

/**
 * Eager creation when Koin starts means a Retrofit definition must already be resolvable.
 */
val authNetworkModule = module(createdAtStart = true) {
    single<AuthWifiNetworkDataSource> {
        get<Retrofit>().create(AuthWifiNetworkDataSource::class.java)
    }
}
