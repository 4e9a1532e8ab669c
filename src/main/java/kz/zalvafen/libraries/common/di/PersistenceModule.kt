/*
 * Opens one private SharedPreferences file and layers EshopLocalDataSource and then
 * DefaultEshopLocalStorageRepository on top of it. That repository is exposed through its
 * interface, which HeadersInterceptor in the network module consumes. This module is not created
 * at start, so each singleton is built on its first request.
 */
package kz.zalvafen.libraries.common.di

import android.content.Context
import android.content.SharedPreferences
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.libraries.common.data.Base64Decoder
import kz.zalvafen.libraries.common.data.repository.DefaultEshopLocalStorageRepository
import kz.zalvafen.libraries.common.data.source.EshopLocalDataSource
import kz.zalvafen.libraries.common.domain.repository.EshopLocalStorageRepository
import kz.zalvafen.libraries.common.presentation.theme.EshopThemeProvider
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module

const val SHARED_PREFS = "EshopSharedPreferences"

private const val ESHOP_SHARED_PREFS = SHARED_PREFS

val persistenceModule = module {
    // Unqualified requests get the same named instance.
    single<SharedPreferences> {
        get(qualifier = named(ESHOP_SHARED_PREFS))
    }

    single(qualifier = named(ESHOP_SHARED_PREFS)) {
        getSharedPreference(androidContext())
    }

    single {
        Base64Decoder(androidContext())
    }

    single {
        val sharedPreferences = get<SharedPreferences>(qualifier = named(ESHOP_SHARED_PREFS))
        EshopLocalDataSource(sharedPreferences)
    }

    single {
        // get() resolves EshopLocalDataSource by type, and bind also makes this instance
        // injectable as EshopLocalStorageRepository.
        DefaultEshopLocalStorageRepository(get())
    } bind EshopLocalStorageRepository::class

    single { EshopThemeProvider(get<OperatorType>()) }
}

/**
 * Kept public so code outside Koin opens the same file; MODE_PRIVATE keeps the file to this app.
 */
fun getSharedPreference(context: Context): SharedPreferences =
    context.getSharedPreferences(ESHOP_SHARED_PREFS, Context.MODE_PRIVATE)
