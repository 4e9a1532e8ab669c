/*
 * Converts a nullable list of raw settings blocks into domain blocks, keeping only complete blocks
 * and matching their type and action strings against enum constant names.
 */
package kz.talrevia.settings.impl.data.mapper.categories

import kz.talrevia.settings.impl.data.model.categories.SettingsContentApiModel
import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory
import kz.zalvafen.core.domain.formatter.Mapper

class SettingsCategoryBlockApiModelMapper :
    Mapper<List<SettingsContentApiModel.Category.Block?>?, List<SettingsCategory.Block>>() {

    override fun map(from: List<SettingsContentApiModel.Category.Block?>?): List<SettingsCategory.Block> {
        return from.orEmpty().mapNotNull { block ->
            if (block == null || isIncorrectlyFilledBlock(block)) {
                null
            } else {
                // These non-null assertions rely on isIncorrectlyFilledBlock having rejected null
                // or empty code, title and icon; subtitle may stay null.
                SettingsCategory.Block(
                    code = block.code!!,
                    title = block.title!!,
                    type = block.type.typeOrUnknown(),
                    subtitle = block.subtitle,
                    icon = block.icon!!,
                    action = block.action.actionOrUnknown(),
                )
            }
        }
    }

    private fun isIncorrectlyFilledBlock(block: SettingsContentApiModel.Category.Block): Boolean {
        // A null action passes this check because actionOrUnknown returns null rather than
        // UNKNOWN, so such a block is kept with a null action; an unrecognized action string
        // rejects the block.
        return block.title.isNullOrEmpty() ||
                block.code.isNullOrEmpty() ||
                block.icon.isNullOrEmpty() ||
                block.type.typeOrUnknown() == SettingsCategory.Block.Type.UNKNOWN ||
                block.action.actionOrUnknown() == SettingsCategory.Block.Action.UNKNOWN
    }

    private fun String?.typeOrUnknown(): SettingsCategory.Block.Type {
        // Matching is exact and case-sensitive, so "toggle" would not match a constant named
        // TOGGLE and yields UNKNOWN, as does null; an UNKNOWN type always rejects the block.
        return SettingsCategory.Block.Type.entries.firstOrNull { it.name == this }
            ?: SettingsCategory.Block.Type.UNKNOWN
    }

    // A missing action stays null; an unrecognized one becomes UNKNOWN.
    private fun String?.actionOrUnknown(): SettingsCategory.Block.Action? {
        return this?.let { action ->
            SettingsCategory.Block.Action.entries.firstOrNull { it.name == action }
                ?: SettingsCategory.Block.Action.UNKNOWN
        }
    }
}
