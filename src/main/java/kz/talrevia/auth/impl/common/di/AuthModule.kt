/*
 * Registers the auth feature's dependencies in Koin: token decoding, the OTP data chain from the
 * Retrofit service through mappers into the repository, analytics, navigation, the OTP page view
 * model, and one OtpBehavior per OtpType. Retrofit, the shared-preference repository and Gson are
 * obtained with get(), so these entries resolve only where some loaded module provides them.
 */
package kz.talrevia.auth.impl.common.di

import kotlinx.coroutines.Dispatchers
import kz.talrevia.auth.api.common.navigation.AuthNavigator
import kz.talrevia.auth.api.otp.presentation.OtpBehavior
import kz.talrevia.auth.api.otp.presentation.OtpType
import kz.talrevia.auth.api.token.utils.TokenDecoder
import kz.talrevia.auth.impl.common.analytics.AuthAnalytics
import kz.talrevia.auth.impl.common.navigation.DefaultAuthNavigator
import kz.talrevia.auth.impl.otp.data.mapper.OtpApiModelMapper
import kz.talrevia.auth.impl.otp.data.mapper.OtpAuthApiModelMapper
import kz.talrevia.auth.impl.otp.data.repository.DefaultOtpRepository
import kz.talrevia.auth.impl.otp.data.source.OtpNetworkDataSource
import kz.talrevia.auth.impl.otp.domain.OtpRepository
import kz.talrevia.auth.impl.otp.presentation.AuthOtpPageViewModel
import kz.talrevia.auth.impl.otp.presentation.analytics.DefaultAuthAnalytics
import kz.talrevia.auth.impl.otp.presentation.behavior.AuthOtpBehavior
import kz.talrevia.auth.impl.otp.presentation.behavior.RecoveryOtpBehavior
import kz.talrevia.auth.impl.token.data.mapper.AccessTokenInfoApiModelMapper
import kz.talrevia.auth.impl.token.utils.DefaultTokenDecoder
import kz.talrevia.auth.api.otp.presentation.AuthOtpLauncher

import androidx.navigation.NavController

import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

import retrofit2.Retrofit

val authModule = module {
    factory { AccessTokenInfoApiModelMapper() }
    factory<TokenDecoder> { DefaultTokenDecoder(Dispatchers.Main, get()) }
    // Declared single, so the Retrofit proxy is created once and shared by every consumer,
    // including the repository.
    single { get<Retrofit>().create(OtpNetworkDataSource::class.java) }
    factory { OtpApiModelMapper() }
    factory { OtpAuthApiModelMapper() }
    single<OtpRepository> {
        DefaultOtpRepository(
            otpNetworkDataSource = get(),
            sharedPrefRepository = get(),
            ioDispatcher = Dispatchers.IO,
            otpApiModelMapper = get(),
            otpAuthApiModelMapper = get(),
            gson = get(),
        )
    }
    factory<AuthAnalytics> { DefaultAuthAnalytics(get()) }
    // The NavController is a runtime parameter, so callers must supply it with parametersOf when
    // resolving; bind also makes this definition resolvable as AuthNavigator.
    factory { (navController: NavController) ->
        DefaultAuthNavigator(
            navController = navController,
        )
    } bind AuthNavigator::class
    // The launcher is likewise passed at resolution time rather than taken from the graph.
    viewModel { (launcher: AuthOtpLauncher) ->
        AuthOtpPageViewModel(
            launcher = launcher,
            authAnalytics = get(),
        )
    }
    // Each enum constant gets its own factory qualified by named(otpType), and callers must
    // request the same qualifier to get the matching behavior.
    OtpType.values().forEach { otpType ->
        factory<OtpBehavior>(named(otpType)) {
            // The when is exhaustive, so adding an OtpType will not compile until it has a branch
            // here.
            when (otpType) {
                OtpType.Auth -> AuthOtpBehavior()
                OtpType.Recovery -> RecoveryOtpBehavior()
            }
        }
    }
}
