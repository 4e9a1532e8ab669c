/*
 * Title and description pair, made Parcelable through @Parcelize.
 */
package kz.zalvafen.eshop.presentation.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class TermsAndConditionsItemDVO(
    val title: String,
    val description: String
) : Parcelable
