/*
 * Registers the finance feature's local storage in Koin as singletons: a plain SharedPreferences
 * file, an encrypted preferences instance, and the data sources built on them. The frequent
 * account and contact sources take the encrypted store and a named Gson, the parking source takes
 * the encrypted store, and the tooltip source takes the plain one, so each consumer shares one
 * instance.
 */
package kz.zalvafen.mfs.finance.impl.di

import android.content.Context
import android.content.SharedPreferences
import androidx.security.crypto.EncryptedSharedPreferences
import com.google.gson.Gson
import kz.zalvafen.core.api.crypto.EncryptedSharedPreferencesUtils
import kz.zalvafen.mfs.finance.impl.data.local.FrequentAccountLocalDataSource
import kz.zalvafen.mfs.finance.impl.data.local.FrequentContactLocalDataSource
import kz.zalvafen.mfs.finance.impl.data.local.TooltipLocalDataSource
import kz.zalvafen.mfs.finance.impl.data.source.local.ParkingLocalDataSource
import org.koin.android.ext.koin.androidContext
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * This is the Koin qualifier for the plain preferences, not the file name, which is MFS_KEY_PREF.
 */
const val SHARED_PREFS = "MfsSharedPreferences"
private const val MFS_KEY_PREF: String = "MFS_KEY_PREF"
private const val ENCRYPTED_SHARED_PREFS = "MFS_ENCRYPTED_SHARED_PREFS"
/**
 * This names a Gson that this module uses but does not define, so Koin fails at first use if no
 * loaded module registers one under it.
 */
private const val MFS_GSON = "MFS_GSON"

private fun getSharedPreference(context: Context): SharedPreferences =
    context.getSharedPreferences(MFS_KEY_PREF, Context.MODE_PRIVATE)

val persistenceModule = module {

    single<SharedPreferences>(named(name = SHARED_PREFS)) { getSharedPreference(androidContext()) }

    // The qualifier string differs from the file name "secret_shared_prefs" passed below, so
    // renaming one does not affect the other.
    single<EncryptedSharedPreferences>(named(name = ENCRYPTED_SHARED_PREFS)) {
        EncryptedSharedPreferencesUtils.createSafe(
            get<Context>(),
            "secret_shared_prefs"
        )
    }

    single<FrequentAccountLocalDataSource> {
        val preferences = get<EncryptedSharedPreferences>(named(name = ENCRYPTED_SHARED_PREFS))
        val gson = get<Gson>(named(name = MFS_GSON))
        FrequentAccountLocalDataSource(preferences, gson)
    }

    single<FrequentContactLocalDataSource> {
        val preferences = get<EncryptedSharedPreferences>(named(name = ENCRYPTED_SHARED_PREFS))
        val gson = get<Gson>(named(name = MFS_GSON))
        FrequentContactLocalDataSource(preferences, gson)
    }

    single<TooltipLocalDataSource> {
        val preferences = get<SharedPreferences>(named(name = SHARED_PREFS))
        TooltipLocalDataSource(preferences)
    }

    // With no explicit type, this is bound as ParkingLocalDataSource itself.
    single {
        val preferences = get<EncryptedSharedPreferences>(named(name = ENCRYPTED_SHARED_PREFS))
        ParkingLocalDataSource(preferences)
    }

}
