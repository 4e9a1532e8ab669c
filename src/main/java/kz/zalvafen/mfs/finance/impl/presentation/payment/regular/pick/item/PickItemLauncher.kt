/*
 * Parcelable input for the pick-item sheet: its title, the items to list, and the key used to
 * return the chosen item.
 */
package kz.zalvafen.mfs.finance.impl.presentation.payment.regular.pick.item

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.PickItemUi

@Parcelize
data class PickItemLauncher(
    val title: String,
    val pickItems: List<PickItemUi>,
    val navigationKey: String,
) : Parcelable
