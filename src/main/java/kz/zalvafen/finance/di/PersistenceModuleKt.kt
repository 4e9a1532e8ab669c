/*
 * Registers one private SharedPreferences instance in Koin, which is looked up by the SHARED_PREFS
 * qualifier.
 */
package kz.zalvafen.finance.di

import android.content.Context
import android.content.SharedPreferences
import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val SHARED_PREFS = "MfsSharedPreferences"

/**
 * This is the preferences file name, which differs from the Koin qualifier name.
 */
private const val MFS_KEY_PREF = "MFS_KEY_PREF"

val persistenceModule: Module = module {
    // Koin must be started with an Android context for this to resolve.
    single<SharedPreferences>(named(SHARED_PREFS)) { getSharedPreference(androidContext()) }
}

private fun getSharedPreference(context: Context): SharedPreferences =
    context.getSharedPreferences(MFS_KEY_PREF, Context.MODE_PRIVATE)
