/*
 * Registers the pin-code feature with Koin: one shared biometric manager, navigators and analytics
 * built fresh on each request, and two view models. The navigators and PinCodeViewModel need a
 * parameter from the caller, and every other dependency is resolved by type with get(), which
 * fails at runtime if that type is not registered.
 */
@file:JvmName("PinCodeModuleKt")

package kz.zalvafen.pincode.impl.di

import androidx.navigation.NavController

import kz.zalvafen.pincode.api.presentation.analytics.PinCodeAnalytics
import kz.zalvafen.pincode.api.presentation.manager.BiometricManager
import kz.zalvafen.pincode.api.presentation.screen.pincode.PinCodeLauncher
import kz.zalvafen.pincode.impl.presentation.analytics.DefaultPinCodeAnalytics
import kz.zalvafen.pincode.impl.presentation.manager.DefaultBiometricManager
import kz.zalvafen.pincode.impl.presentation.navigator.BiometricPermissionNavigator
import kz.zalvafen.pincode.impl.presentation.navigator.PinCodeNavigator
import kz.zalvafen.pincode.impl.presentation.screen.biometric.BiometricPermissionViewModel
import kz.zalvafen.pincode.impl.presentation.screen.pincode.PinCodeViewModel

import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val pinCodeModule = module {
    // As a single, one DefaultBiometricManager built on the application context is shared by all
    // consumers.
    single<BiometricManager> {
        DefaultBiometricManager(
            context = androidContext()
        )
    }

    // Each request builds a new navigator, and the caller must pass its NavController as a
    // parameter.
    factory { (navController: NavController) ->
        BiometricPermissionNavigator(
            navController,
            get()
        )
    }

    factory { (navController: NavController) ->
        PinCodeNavigator(
            navController,
            get()
        )
    }

    factory<PinCodeAnalytics> {
        DefaultPinCodeAnalytics(
            analyticsManager = get()
        )
    }

    // The launcher comes from the caller, while operatorType and both repositories are not
    // declared in this module.
    viewModel { (launcher: PinCodeLauncher) ->
        PinCodeViewModel(
            launcher = launcher,
            analytics = get(),
            operatorType = get(),
            biometricManager = get(),
            userSessionRepository = get(),
            userCredentialsRepository = get(),
            authAnalytics = get()
        )
    }

    viewModel {
        BiometricPermissionViewModel(
            authAnalytics = get()
        )
    }
}
