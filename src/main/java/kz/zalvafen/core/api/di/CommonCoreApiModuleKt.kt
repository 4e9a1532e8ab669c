/*
 * Koin module that wires the API layer's mappers and the token decoder; every entry is a factory,
 * so each injection builds a new instance, and each get() call resolves a mapper registered in
 * this same module.
 */
@file:JvmName("CommonCoreApiModuleKt")

package kz.zalvafen.core.api.di

import com.google.gson.Gson
import kotlinx.coroutines.Dispatchers
import kz.zalvafen.core.api.mapper.banner.BannerApiModelMapper
import kz.zalvafen.core.api.mapper.button.ButtonApiModelMapper
import kz.zalvafen.core.api.mapper.error.WrapperApiModelMapper
import kz.zalvafen.core.api.mapper.token.AccessTokenInfoApiModelMapper
import kz.zalvafen.core.api.utils.token.DefaultTokenDecoder
import kz.zalvafen.core.domain.util.token.TokenDecoder
import org.koin.dsl.module

val commonCoreApiModule = module {
    factory { AccessTokenInfoApiModelMapper() }
    factory<TokenDecoder> {
        // Gson is created here rather than injected, and the decoder is given the Default
        // dispatcher.
        DefaultTokenDecoder(
            dispatcher = Dispatchers.Default,
            accessTokenInfoApiModelMapper = get(),
            gson = Gson()
        )
    }

    /* Button API Mappers */
    factory { ButtonApiModelMapper() }

    /* Common Mappers */
    factory { WrapperApiModelMapper() }
    factory { BannerApiModelMapper(buttonApiModelMapper = get()) }
}
