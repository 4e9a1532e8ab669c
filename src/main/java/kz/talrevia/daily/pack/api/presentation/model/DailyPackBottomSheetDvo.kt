/*
 * Bundles the title, subtitle and two button labels with their actions for a daily pack bottom
 * sheet.
 */
package kz.talrevia.daily.pack.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.talrevia.daily.pack.api.domain.model.DailyPackConfirmationAction

@Parcelize
data class DailyPackBottomSheetDvo(
    val title: String,
    val subtitle: String,
    val primaryButtonText: String,
    val secondaryButtonText: String,
    val primaryButtonAction: DailyPackConfirmationAction,
    val secondaryButtonAction: DailyPackConfirmationAction
) : Parcelable
