/*
 * Builds the eshop network layer's Koin bindings: Retrofit service proxies from the Retrofit
 * qualified "EshopRetrofit", plus error parsing and handling helpers.
 */
package kz.zalvafen.eshop.di.data

import kz.zalvafen.core.domain.error.BaseErrorMapper
import kz.zalvafen.eshop.data.ApiErrorHandler
import kz.zalvafen.eshop.data.DefaultOtpApiErrorHandler
import kz.zalvafen.eshop.data.ErrorResponseParser
import kz.zalvafen.eshop.data.source.EshopCartNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopCatalogNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopOrdersNetworkDataSource
import kz.zalvafen.eshop.data.source.EshopOtpNetworkDataSource
import kz.zalvafen.eshop.data.source.VerificationNetworkDataSource
import kz.zalvafen.otp.api.data.handler.ApiErrorHandler as OtpApiErrorHandler
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module
import retrofit2.Retrofit

/**
 * createdAtStart = true makes Koin create the five singles when it starts, so a Retrofit named
 * "EshopRetrofit" must be resolvable by then.
 */
val networkModule: Module = module(createdAtStart = true) {
    single {
        get<Retrofit>(named("EshopRetrofit")).create(EshopOrdersNetworkDataSource::class.java)
    }

    single {
        get<Retrofit>(named("EshopRetrofit")).create(EshopCatalogNetworkDataSource::class.java)
    }

    single {
        get<Retrofit>(named("EshopRetrofit")).create(EshopCartNetworkDataSource::class.java)
    }

    single {
        get<Retrofit>(named("EshopRetrofit")).create(VerificationNetworkDataSource::class.java)
    }

    single {
        get<Retrofit>(named("EshopRetrofit")).create(EshopOtpNetworkDataSource::class.java)
    }

    // Each factory injection gets a new instance, and ApiErrorHandler below pulls a fresh parser
    // through get().
    factory { ErrorResponseParser() }

    factory { ApiErrorHandler(errorResponseParser = get()) }


    // bind also exposes this handler under the otp module's ApiErrorHandler type, imported as
    // OtpApiErrorHandler.
    factory {
        DefaultOtpApiErrorHandler(baseErrorMapper = get<BaseErrorMapper>(named("BASE_ERROR_MAPPER")))
    } bind OtpApiErrorHandler::class
}
