package kz.zalvafen.mfs.common.presentation.model.card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * A saved bank card as the screens show it: its id, its masked number ("4400 12** **** 3456") and
 * the link of its payment system's logo. Parcelable so card lists can travel in a Bundle.
 */
@Parcelize
data class CardUi(
    val id: String,
    val cardMask: String,
    val imageLink: String,
) : Parcelable
