/*
 * Draws one lazy-list row with a slot's title text, styled from the app theme's v3 spacing, color
 * and typography values.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.domain.model.donor.Slot
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

/**
 * The slot supplies only the shown text and the section supplies only the code appended to the
 * test tag, so every slot row of one section gets the same tag.
 */
internal class SlotInfoItem(
    private val slot: Slot,
    private val section: SectionDvo,
) : LazyItemLayoutContent {

    /**
     * Renders the slot title line inside the lazy list.
     *
     * The text carries a test identifier tag built from the section code.
     */
    @Composable
    override fun LazyItemScope.Content() {
        // Padding comes after fillMaxWidth, so the full-width box is inset by the horizontal
        // spacing on both sides and the vertical spacing above and below.
        Text(
            text = slot.title,
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenSlotsInfo${section.code}")
                .fillMaxWidth()
                .padding(
                    horizontal = LocalAppThemeV3.spacing.brandSpace400,
                    vertical = LocalAppThemeV3.spacing.brandSpace300,
                ),
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularMedium,
        )
    }
}
