/*
 * Draws one participant row in a lazy list. The index picks a ParticipantUiModel from items, and
 * onAction is passed to the row unchanged so it can send screen actions.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import kz.talrevia.sharing.impl.donor.presentation.feature.details.model.ParticipantUiModel

internal class ParticipantItemLambda(
    private val items: List<ParticipantUiModel>,
    private val onAction: (SharingDonorDetailsAction) -> Unit,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        ParticipantItem(items[index], onAction)
    }
}
