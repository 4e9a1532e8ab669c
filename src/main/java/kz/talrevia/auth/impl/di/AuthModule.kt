/*
 * Koin module wiring the auth feature: analytics, the Retrofit-backed login data source, the
 * mapper, the repository, the navigator, the login view model, an interceptor and a use case. Each
 * get() call resolves a dependency by type from the running Koin graph when the definition is
 * requested, so every type asked for here must be registered somewhere in that graph.
 */
package kz.talrevia.auth.impl.di

import kz.talrevia.auth.api.presentation.analytics.ExternalAuthAnalytics
import kz.talrevia.auth.impl.data.interceptor.UnauthorizedToBadRequestInterceptor
import kz.talrevia.auth.impl.data.mapper.ClientStatusApiModelMapper
import kz.talrevia.auth.impl.data.repository.DefaultLoginRepository
import kz.talrevia.auth.impl.data.source.LoginNetworkDataSource
import kz.talrevia.auth.impl.domain.usecase.DefaultUpdateToMainPhoneUseCase
import kz.talrevia.auth.impl.presentation.analytics.DefaultFeatureAuthAnalytics
import kz.talrevia.auth.impl.presentation.analytics.FeatureAuthAnalytics
import kz.talrevia.auth.impl.presentation.navigation.LoginNavigator
import kz.talrevia.auth.impl.presentation.screen.login.LoginViewModel
import kz.zalvafen.auth.api.domain.repository.LoginRepository
import kz.zalvafen.core.domain.usecase.user.UpdateToMainPhoneUseCase
import kz.zalvafen.otp.api.domain.model.OtpType
import okhttp3.Interceptor
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.qualifier.named
import org.koin.core.qualifier.qualifier
import org.koin.dsl.binds
import org.koin.dsl.module
import retrofit2.Retrofit

val authModule = module {
    // factory creates a new analytics object for each request, and binds registers it under both
    // interfaces, so either type resolves to DefaultFeatureAuthAnalytics.
    factory { DefaultFeatureAuthAnalytics(get()) } binds arrayOf(
        FeatureAuthAnalytics::class,
        ExternalAuthAnalytics::class,
    )

    // Retrofit builds the interface proxy once, and single keeps that proxy for the life of the
    // Koin context.
    single<LoginNetworkDataSource> { get<Retrofit>().create(LoginNetworkDataSource::class.java) }
    factory { ClientStatusApiModelMapper() }
    // single means every consumer of LoginRepository shares one repository; its two get() calls
    // resolve the data source and the mapper by type.
    single<LoginRepository> { DefaultLoginRepository(get(), get()) }
    factory { LoginNavigator(get(), get()) }
    // Constructor arguments are resolved by type in declaration order. The two qualified calls
    // pick separately registered OTP dependencies, so swapping them would mix up Auth and
    // Recovery.
    viewModel {
        LoginViewModel(
            get(),
            get(),
            get(OtpType.Auth.qualifier),
            get(OtpType.Recovery.qualifier),
            get(),
            get(),
            get(),
            get(),
            get(),
        )
    }

    // Registered under a name, so it is injected only where that exact qualifier is requested, not
    // for plain Interceptor lookups.
    single<Interceptor>(named("UNAUTHORIZED_INTERCEPTOR")) { UnauthorizedToBadRequestInterceptor() }
    factory<UpdateToMainPhoneUseCase> { DefaultUpdateToMainPhoneUseCase(get()) }
}
