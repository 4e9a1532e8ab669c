/*
 * Registers one app-wide SharedPreferences in Koin under a string qualifier, opened in private
 * mode from the Android context through getSharedPreference.
 */
package kz.zalvafen.eshop.di.data

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Only the Koin qualifier name, which injection sites must match; the preferences file name comes
 * from SHARED_PREFS_NAME instead.
 */
const val SHARED_PREFS = "EshopSharedPreferences"
private const val SHARED_PREFS_NAME = "EshopSharedPreferences"

val persistenceModule = module {
    single<SharedPreferences>(named(SHARED_PREFS)) {
        getSharedPreference(androidContext())
    }
}

fun getSharedPreference(context: Context): SharedPreferences {
    return context.getSharedPreferences(SHARED_PREFS_NAME, Context.MODE_PRIVATE)
}
