/*
 * Declares the source that settings categories are loaded from, as a suspend call.
 */
package kz.talrevia.settings.impl.domain.repository.categories

import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory

interface SettingsCategoriesRepository {
    suspend fun getCategories(): List<SettingsCategory>
}
