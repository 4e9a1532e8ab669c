/*
 * Keeps a shown flag for each tooltip key in SharedPreferences. Reads use a default from the
 * caller, and writes are applied asynchronously.
 */
package kz.zalvafen.onboarding.impl.data.repository

import android.content.SharedPreferences
import androidx.core.content.edit
import kz.zalvafen.onboarding.api.domain.repository.TooltipRepository

internal class DefaultTooltipRepository(
    private val preferences: SharedPreferences
) : TooltipRepository {

    override fun isTooltipShown(key: String, defaultValue: Boolean): Boolean {
        // Returns defaultValue while nothing is stored under key.
        return preferences.getBoolean(key, defaultValue)
    }

    override fun setTooltipShown(key: String, isShown: Boolean) {
        preferences.edit {
            putBoolean(key, isShown)
            apply()
        }
    }
}
