/*
 * Registers AccessDeniedExceptionHandler, created anew for each injection.
 */
package kz.zalvafen.mfs.finance.impl.di

import kz.zalvafen.mfs.finance.impl.data.exception.handler.AccessDeniedExceptionHandler
import org.koin.core.qualifier.named
import org.koin.dsl.module

internal val exceptionHandlerModule = module {

    // Gson is resolved by the MFS_GSON qualifier, so resolution fails unless a Gson is registered
    // under that exact name.
    factory { AccessDeniedExceptionHandler(
        gson = get(named(MFS_GSON)),
        accessDeniedApiResponseMapper = get()
    )
    }

}

private const val MFS_GSON = "MFS_GSON"
