/*
 * Parcelable display model for a bottom sheet: title, subtitle, image URL and buttons.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal data class BottomSheetDvo(
        val title: String,
        val subtitle: String,
        val imgUrl: String,
        val buttons: List<ButtonDvo>
) : Parcelable
