/*
 * Effects are one-shot events from the filter view model to the sheet. The click event carries
 * selection, type and an optional title resource.
 */
package kz.zalvafen.gamification.offers.impl.presentation.screen.filter

import android.content.Context
import androidx.annotation.StringRes
import kz.zalvafen.core.domain.util.ext.empty

sealed interface HistoryFilterEffect {
    class OnFilterItemActionClick(
        val isSelected: Boolean,
        val type: String?,
        @StringRes val titleRes: Int?,
    ): HistoryFilterEffect {
        fun getTitleText(context: Context): String {
            // A null resource id skips the getString lookup.
            return when(titleRes) {
                null -> String.empty
                else -> context.getString(titleRes)
            }
        }
    }
}
