package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

/**
 * Placeholder row for a section with no participants; onAction is handed to
 * ParticipantOrDeviceEmptyItem unchanged.
 */
internal class EmptyParticipantItem(
    private val section: SectionDvo,
    private val onAction: (SharingDonorDetailsAction) -> Unit,
) : LazyItemLayoutContent {

    /**
     * Renders the item shown when a section contains no participants.
     *
     * Drawing is delegated to `ParticipantOrDeviceEmptyItem`, with a modifier carrying the
     * test identifier tag `SharingDonorDetailsScreenEmptyParticipantItem`.
     */
    @Composable
    override fun LazyItemScope.Content() {
        // This tag carries no section code, so several empty sections on one screen share the same
        // id.
        ParticipantOrDeviceEmptyItem(
            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenEmptyParticipantItem"),
            section = section,
            onAction = onAction,
        )
    }
}
