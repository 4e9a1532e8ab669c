/*
 * Loads the settings categories in one pass: the network source returns the raw content, and the
 * mapper turns it into domain categories, with no caching.
 */
package kz.talrevia.settings.impl.data.repository.categories

import kz.talrevia.settings.impl.data.mapper.categories.SettingsCategoriesApiModelMapper
import kz.talrevia.settings.impl.data.source.remote.categories.SettingsCategoriesNetworkDataSource
import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory
import kz.talrevia.settings.impl.domain.repository.categories.SettingsCategoriesRepository

public class DefaultSettingsCategoriesRepository(
    private val settingsCategoriesNetworkDataSource: SettingsCategoriesNetworkDataSource,
    private val settingsCategoriesApiModelMapper: SettingsCategoriesApiModelMapper
) : SettingsCategoriesRepository {

    /**
     * Each call goes to the network again, and exceptions from the source or the mapper reach the
     * caller unchanged.
     */
    override suspend fun getCategories(): List<SettingsCategory> = settingsCategoriesNetworkDataSource
        .getSettingsContent()
        .let(settingsCategoriesApiModelMapper::map)
}
