/*
 * Parcelable screen model for a commission summary: a title, rows of title/value pairs that can be
 * shown bold, and two optional buttons.
 */
package kz.zalvafen.mfs.trust.payment.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.core.ui.model.button.ButtonDvo

@Parcelize
data class CommissionDvo(
    val title: String,
    val items: List<ItemDvo>,
    val primaryButton: ButtonDvo.MainButton?,
    val secondaryButton: ButtonDvo.MainButton?,
) : Parcelable {

    @Parcelize
    data class ItemDvo(val title: String, val value: String, val isBold: Boolean) : Parcelable
}
