/*
 * Holds display-ready data for one settings category: a title and an ordered list of blocks, each
 * reusing the domain block's type and optional action, with resource-based texts and an icon for
 * the UI.
 */
package kz.talrevia.settings.impl.presentation.model.categories

import androidx.compose.runtime.Immutable
import kz.talrevia.settings.impl.domain.model.categories.SettingsCategory
import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.compose.widget.lce.ResourceImage
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

@Immutable
data class SettingsCategoryDvo(
    val title: ResourceText,
    val blocks: ImmutableList<Block>,
) {

    @Immutable
    data class Block(
        val code: String,
        val title: ResourceText,
        val type: SettingsCategory.Block.Type,
        val subtitle: ResourceText?,
        val icon: ResourceImage,
        val action: SettingsCategory.Block.Action?,
        val enabled: Boolean = true,
    )
}
