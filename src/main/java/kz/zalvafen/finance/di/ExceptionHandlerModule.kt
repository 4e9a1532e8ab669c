/*
 * Registers a Koin factory for AccessDeniedExceptionHandler, giving it the Gson bound under the
 * MFS_GSON qualifier and an injected mapper.
 */
package kz.zalvafen.finance.di

import com.google.gson.Gson
import kz.zalvafen.finance.data.exception.handler.AccessDeniedExceptionHandler
import kz.zalvafen.finance.data.mapper.access.AccessDeniedWrapperApiResponseToAccessDeniedMapper
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Must equal the name the Gson is declared under, or resolution fails at runtime.
 */
private const val MFS_GSON: String = "MFS_GSON"

val exceptionHandlerModule: Module = module {

    factory {
        AccessDeniedExceptionHandler(
            gson = get<Gson>(named(MFS_GSON)),
            wrapperApiResponseToAccessDeniedMapper = get<AccessDeniedWrapperApiResponseToAccessDeniedMapper>(),
        )
    }
}
