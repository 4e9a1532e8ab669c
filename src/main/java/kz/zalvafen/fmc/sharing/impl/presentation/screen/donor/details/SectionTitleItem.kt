package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

/**
 * Header row for one section of the donor details list.
 */
internal class SectionTitleItem(
    private val section: SectionDvo
) : LazyItemLayoutContent {

    /**
     * Renders the section header title text within the lazy list.
     *
     * - Attaches a test identifier built from the [SectionDvo.code] value.
     * - Fills the maximum available width.
     * - Applies start and end horizontal padding together with top padding.
     * - Uses the default base text color and the accent large body style.
     */
    @Composable
    override fun LazyItemScope.Content() {
        // The section code is appended to the test tag, so headers get distinct ids only while
        // section codes differ. Only top padding is applied vertically, so this item adds no space
        // below the title.
        Text(
            text = section.sectionTitle,
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenSectionTitle${section.code}")
                .fillMaxWidth()
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace300,
                    start = LocalAppThemeV3.spacing.brandSpace400,
                    end = LocalAppThemeV3.spacing.brandSpace400,
                ),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.bodyAccentLarge,
        )
    }
}
