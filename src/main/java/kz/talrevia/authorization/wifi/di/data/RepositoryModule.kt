/*
 * Binds AuthWifiRepository to DefaultAuthWifiRepository, built from a network data source, an API
 * exception handler and the mappers from mapperModule. Resolution succeeds only when modules
 * supplying those types are loaded into the same Koin graph.
 */
package kz.talrevia.authorization.wifi.di.data

import kz.talrevia.authorization.wifi.data.mapper.BindWifiRouterModelMapper
import kz.talrevia.authorization.wifi.data.mapper.BoundWifiRouterResponseMapper
import kz.talrevia.authorization.wifi.data.mapper.LoggedInWifiResponseMapper
import kz.talrevia.authorization.wifi.data.mapper.LoginWifiModelMapper
import kz.talrevia.authorization.wifi.data.mapper.WifiMsisdnVerificationResponseMapper
import kz.talrevia.authorization.wifi.data.repository.DefaultAuthWifiRepository
import kz.talrevia.authorization.wifi.data.source.AuthWifiNetworkDataSource
import kz.talrevia.authorization.wifi.domain.AuthWifiRepository
import kz.zalvafen.core.api.error.ApiExceptionHandler
import org.koin.dsl.module

val repositoryModule = module {
    // Declared as a factory, so each injection of AuthWifiRepository gets a new repository with
    // freshly resolved dependencies.
    factory<AuthWifiRepository> {
        val source = get<AuthWifiNetworkDataSource>()
        val handler = get<ApiExceptionHandler>()
        val msisdnVerificationMapper = get<WifiMsisdnVerificationResponseMapper>()
        val loginMapper = get<LoginWifiModelMapper>()
        val loggedInMapper = get<LoggedInWifiResponseMapper>()
        val bindRouterMapper = get<BindWifiRouterModelMapper>()
        val boundRouterMapper = get<BoundWifiRouterResponseMapper>()
        // Arguments are positional, and the logged-in mapper comes before the login mapper, so
        // this list must follow the constructor's declared parameter order.
        DefaultAuthWifiRepository(
            source,
            handler,
            msisdnVerificationMapper,
            loggedInMapper,
            loginMapper,
            bindRouterMapper,
            boundRouterMapper
        )
    }
}
