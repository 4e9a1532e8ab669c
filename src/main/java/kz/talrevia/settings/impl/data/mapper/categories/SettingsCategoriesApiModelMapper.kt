/*
 * Turns a wrapped settings content response into domain categories, passing each category's raw
 * blocks to the block mapper and dropping any category that is null or has no valid blocks left.
 */
package kz.talrevia.settings.impl.data.mapper.categories

import kz.talrevia.settings.impl.data.model.categories.SettingsContentApiModel
import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory
import kz.zalvafen.core.api.model.DataApiModel
import kz.zalvafen.core.domain.formatter.Mapper

class SettingsCategoriesApiModelMapper(
    private val blockApiModelMapper: SettingsCategoryBlockApiModelMapper,
) : Mapper<DataApiModel<SettingsContentApiModel>, List<SettingsCategory>>() {

    override fun map(from: DataApiModel<SettingsContentApiModel>): List<SettingsCategory> {
        // A null category still reaches the block mapper as null blocks, which maps to an empty
        // list, so it is dropped by the check below.
        return from.data?.categories.orEmpty().mapNotNull { category ->
            val blocks = blockApiModelMapper.map(category?.blocks)

            if (category != null && blocks.isNotEmpty()) {
                SettingsCategory(category.title, blocks)
            } else {
                null
            }
        }
    }
}
