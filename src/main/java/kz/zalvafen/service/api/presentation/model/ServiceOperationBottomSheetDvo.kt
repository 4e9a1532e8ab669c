/*
 * Carries the parcelable content of a service operation bottom sheet: its operation type, title,
 * subtitle and two nullable buttons, each holding a title and an action string.
 */
package kz.zalvafen.service.api.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.service.api.domain.model.ServiceOperationType

@Parcelize
data class ServiceOperationBottomSheetDvo(
    val type: ServiceOperationType,
    val title: String,
    val subtitle: String,
    val primaryButton: Button?,
    val secondaryButton: Button?,
) : Parcelable {

    /**
     * Also parcelable, so the whole sheet can be written into a Bundle.
     */
    @Parcelize
    data class Button(
        val title: String,
        val action: String,
    ) : Parcelable
}
