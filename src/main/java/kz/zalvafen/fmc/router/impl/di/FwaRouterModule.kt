/*
 * Builds a Koin module that wires the router OTP, rent and entrance features. Retrofit service
 * interfaces are singletons, mappers come from factories, and the repositories are singletons
 * built from both. The two parameters are captured when the function runs: operatorType picks
 * which Retrofit backs the router login source, and basicAuthValue goes straight into the entrance
 * repository.
 */
package kz.zalvafen.fmc.router.impl.di

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.fmc.router.api.domain.repository.FwaRouterRentRepository
import kz.zalvafen.fmc.router.impl.data.mapper.EntranceButtonApiModelMapper
import kz.zalvafen.fmc.router.impl.data.mapper.EntranceInfoApiModelMapper
import kz.zalvafen.fmc.router.impl.data.mapper.MultiAccountAddRouterSendOtpApiModelMapper
import kz.zalvafen.fmc.router.impl.data.mapper.MultiAccountAddRouterVerifyOtpApiModelMapper
import kz.zalvafen.fmc.router.impl.data.mapper.RouterAuthApiModelMapper
import kz.zalvafen.fmc.router.impl.data.repository.DefaultEntranceRepository
import kz.zalvafen.fmc.router.impl.data.repository.DefaultFwaRouterRentRepository
import kz.zalvafen.fmc.router.impl.data.repository.DefaultRouterOtpRepository
import kz.zalvafen.fmc.router.impl.data.source.LoginByRouterNetworkDataSource
import kz.zalvafen.fmc.router.impl.data.source.RouterNetworkDataSource
import kz.zalvafen.fmc.router.impl.data.source.RouterOtpNetworkDataSource
import kz.zalvafen.fmc.router.impl.domain.repository.EntranceRepository
import kz.zalvafen.fmc.router.impl.domain.repository.RouterOtpRepository
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * Qualifier for the Tele2 login source. It must match the name the unauthenticated Retrofit is
 * registered under, or Koin throws when that source is first resolved.
 */
private const val UNAUTHORIZED_RETROFIT = "UNAUTHORIZED_RETROFIT"

fun fwaRouterModule(basicAuthValue: String, operatorType: OperatorType): Module = module {
    // Retrofit builds the service implementation once, on first request, and the same instance is
    // reused afterwards.
    single<RouterOtpNetworkDataSource> { get<Retrofit>().create(RouterOtpNetworkDataSource::class.java) }
    // A factory hands every get() a new mapper instead of sharing one.
    factory<MultiAccountAddRouterSendOtpApiModelMapper> { MultiAccountAddRouterSendOtpApiModelMapper() }
    factory<MultiAccountAddRouterVerifyOtpApiModelMapper> { MultiAccountAddRouterVerifyOtpApiModelMapper() }

    single<RouterOtpRepository> {
        // Dependencies are resolved from Koin only when RouterOtpRepository is first requested,
        // not when the module loads.
        DefaultRouterOtpRepository(
            routerOtpNetworkDataSource = get<RouterOtpNetworkDataSource>(),
            multiAccountAddRouterSendOtpApiModelMapper = get<MultiAccountAddRouterSendOtpApiModelMapper>(),
            multiAccountAddRouterVerifyOtpApiModelMapper = get<MultiAccountAddRouterVerifyOtpApiModelMapper>()
        )
    }

    single<FwaRouterRentRepository> {
        // The rent repository takes no dependencies from the container.
        DefaultFwaRouterRentRepository()
    }

    // The router login source uses an operator-specific Retrofit instance
    if (operatorType == OperatorType.Tele2) {
        // Only Tele2 and Talrevia register this binding, so for any other operator type
        // EntranceRepository cannot get its login source. The branch runs once, when the module is
        // built.
        single<LoginByRouterNetworkDataSource> {
            // Unlike every other service here, this uses the Retrofit registered under
            // UNAUTHORIZED_RETROFIT.
            get<Retrofit>(named(UNAUTHORIZED_RETROFIT)).create(LoginByRouterNetworkDataSource::class.java)
        }
    } else if (operatorType == OperatorType.Talrevia ) {
        // Talrevia uses the default, unqualified Retrofit, like the other data sources here.
        single<LoginByRouterNetworkDataSource> { get<Retrofit>().create(LoginByRouterNetworkDataSource::class.java) }
    }
    single<RouterNetworkDataSource> { get<Retrofit>().create(RouterNetworkDataSource::class.java) }
    factory<EntranceButtonApiModelMapper> { EntranceButtonApiModelMapper() }
    factory<RouterAuthApiModelMapper> { RouterAuthApiModelMapper() }
    // The button mapper is also a factory, so each info mapper gets its own button mapper.
    factory<EntranceInfoApiModelMapper> {
        EntranceInfoApiModelMapper(
            entranceButtonApiModelMapper = get<EntranceButtonApiModelMapper>()
        )
    }

    single<EntranceRepository> {
        // The arguments are positional, so their order must follow the constructor's.
        // basicAuthValue comes from the function parameter, not from Koin.
        DefaultEntranceRepository(
            get<LoginByRouterNetworkDataSource>(), get<RouterNetworkDataSource>(), basicAuthValue, get<EntranceInfoApiModelMapper>(), get<RouterAuthApiModelMapper>()
        )
    }

    // Loading this module also loads the presentation bindings.
    includes(fwaRouterPresentationModule)
}
