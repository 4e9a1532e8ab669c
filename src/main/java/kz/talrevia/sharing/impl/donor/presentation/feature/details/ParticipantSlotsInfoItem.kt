/*
 * Renders the participant slots text as the content of one lazy list item. It can be passed
 * wherever composable LazyItemScope content is expected. The text fills the width and has
 * horizontal and bottom padding but no top padding.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kz.zalvafen.core.ui.compose.theme.LocalAppTheme
import kz.zalvafen.core.ui.extension.testTagAsId

private class ParticipantSlotsInfoItem(
    private val slotsInfo: String?
) : @Composable LazyItemScope.() -> Unit {

    @Composable
    override fun invoke(lazyItemScope: LazyItemScope): Unit = with(lazyItemScope) {
        // A null slotsInfo emits nothing, so the item has no visible content.
        slotsInfo?.let {
            Text(
                modifier = Modifier
                    .testTagAsId("SharingDonorDetailsScreenSlotsInfo")
                    .fillMaxWidth()
                    .padding(horizontal = LocalAppTheme.spacing.paddingL)
                    .padding(bottom = LocalAppTheme.spacing.paddingL),
                text = it,
                style = LocalAppTheme.typographies.mediumRegular,
                color = LocalAppTheme.colors.colorTextTertiary
            )
        }

    }

}
