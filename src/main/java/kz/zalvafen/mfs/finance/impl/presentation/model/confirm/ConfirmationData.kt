/*
 * Holds the four display strings of a confirmation prompt and is parcelable through @Parcelize and
 * AbstractConfirmationData.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.confirm

import kotlinx.parcelize.Parcelize

@Parcelize
data class ConfirmationData(
    val title: String,
    val subTitle: String,
    val actionBtnText: String,
    val dismissBtnText: String,
) : AbstractConfirmationData
