package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Free text about slots that is not bound to any section.
 */
internal class SlotsInfoTextItem(
    private val text: String,
) : LazyItemLayoutContent {

    /**
     * Renders a descriptive text about the slots.
     *
     * The text fills the available width, has horizontal padding and uses the regular large
     * body style with the tertiary base text color.
     */
    @Composable
    override fun LazyItemScope.Content() {
        // The tag is the bare SlotsInfo prefix with no section code, unlike SlotInfoItem. Only
        // horizontal padding is applied, so no vertical space is added here.
        Text(
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenSlotsInfo")
                .fillMaxWidth()
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400),
            text = text,
            color = LocalAppThemeV3.color.textBaseTertiary,
            style = LocalAppThemeV3.typography.bodyRegularLarge,
        )
    }
}
