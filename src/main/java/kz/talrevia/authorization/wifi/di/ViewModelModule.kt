/*
 * Registers Koin view model definitions for the two Wi-Fi authorization screens, each wired to the
 * repository and a qualified Amplitude instance.
 */
package kz.talrevia.authorization.wifi.di

import com.amplitude.android.Amplitude

import kz.talrevia.authorization.wifi.domain.AuthWifiRepository
import kz.talrevia.authorization.wifi.presentation.msisdn.AuthWifiMsisdnPageViewModel
import kz.talrevia.authorization.wifi.presentation.password.AuthWifiPasswordPageViewModel
import kz.talrevia.core.common.SharedPrefRepository

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.module

val viewModelModule = module {
    viewModel {
        // Dependencies are resolved when a view model is created, not when the module loads.
        AuthWifiMsisdnPageViewModel(
            authWifiRepository = get<AuthWifiRepository>(),
            amplitude = get<Amplitude>(named(DEFAULT_METRIC_AMPLITUDE))
        )
    }
    viewModel {
        AuthWifiPasswordPageViewModel(
            sharedPrefRepository = get<SharedPrefRepository>(),
            authWifiRepository = get<AuthWifiRepository>(),
            amplitude = get<Amplitude>(named(DEFAULT_METRIC_AMPLITUDE))
        )
    }
}

/**
 * Selects the Amplitude instance; it must match the name an Amplitude definition is registered
 * under, or resolution fails at view model creation.
 */
const val DEFAULT_METRIC_AMPLITUDE = "default_metric_amplitude"
