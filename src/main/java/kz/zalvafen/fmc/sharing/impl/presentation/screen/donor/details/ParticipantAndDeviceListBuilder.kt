/*
 * Fills a lazy list scope with the donor's participants, and is passed around as a plain function
 * value. When the donor is multi-device, each section gets a header, then either its participants
 * or an empty-state message, then its optional slot line. Otherwise one flat participant list is
 * shown, followed by the optional slots text.
 */
package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.compose.list.ImmutableList
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.ParticipantDvo
import kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details.model.SectionDvo

internal class ParticipantAndDeviceListBuilder(
    private val multiDeviceDonorType: Boolean,
    private val sections: ImmutableList<SectionDvo>,
    private val items: ImmutableList<ParticipantDvo>,
    private val slotsInfo: String?,
    private val onAction: (SharingDonorDetailsAction) -> Unit
) : (LazyListScope) -> Unit {

    override fun invoke(lazyColumn: LazyListScope) {
        if (multiDeviceDonorType) {
            sections.forEach { dvo ->
                lazyColumn.item { SectionHeader(dvo = dvo) }
                if (dvo.participants.isEmpty()) {
                    lazyColumn.item { EmptyParticipantsMessage(dvo = dvo, onAction = onAction) }
                } else {
                    // The index restarts in every section, so two sections of two participants
                    // each produce tags ending _0, _1, _0, _1.
                    lazyColumn.itemsIndexed(items = dvo.participants) { index, participant ->
                        ParticipantItem(
                            data = participant,
                            onAction = onAction,
                            modifier = Modifier.testTagAsId("SharingDonorDetailsScreenParticipantItem_" + index)
                        )
                    }
                }
                dvo.slot?.let { slot -> lazyColumn.item { SlotInfo(slot = slot, dvo = dvo) } }
            }
        } else {
            lazyColumn.itemsIndexed(
                items = this.items
            ) { index, participant ->
                ParticipantItem(
                    data = participant,
                    onAction = onAction,
                    modifier = Modifier.testTagAsId("SharingDonorDetailsScreenParticipantItem_" + index)
                )
            }
            // Only the flat layout uses slotsInfo; in the sectioned layout each section carries
            // its own slot.
            slotsInfo?.let {
                lazyColumn.item { SlotsInfoText(text = it) }
            }
        }
    }
}
