/*
 * A Parcelable selectable entry with a code and title, unselected by default.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class PickItemUi(
    val code: String,
    val title: String,
    val isSelected: Boolean = false,
) : Parcelable
