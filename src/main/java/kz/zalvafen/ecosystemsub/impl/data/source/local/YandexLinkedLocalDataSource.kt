/*
 * Stores one boolean flag in encrypted shared preferences and reads it back, returning false when
 * it was never written.
 */
package kz.zalvafen.ecosystemsub.impl.data.source.local

import androidx.core.content.edit
import androidx.security.crypto.EncryptedSharedPreferences

internal class YandexLinkedLocalDataSource(
    private val sharedPreferences: EncryptedSharedPreferences,
) {

    fun setYandexLinkedStatus(isLinked: Boolean) {
        // The edit extension applies by default rather than commits, so the write reaches disk
        // asynchronously after this returns.
        sharedPreferences.edit {
            putBoolean(YANDEX_LINKED_PREFERENCES_KEY, isLinked)
        }
    }

    fun getYandexLinkedStatus(): Boolean =
        sharedPreferences.getBoolean(YANDEX_LINKED_PREFERENCES_KEY, false)
}

private const val YANDEX_LINKED_PREFERENCES_KEY = "YANDEX_LINKED_PREFERENCES_KEY"
