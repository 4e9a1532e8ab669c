/*
 * Parcelable display model for a favorite entry, holding its id, two texts, image link, code and
 * FinanceOperationType, so it can travel in a Bundle.
 */
package kz.zalvafen.mfs.finance.impl.presentation.model.favorite

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.common.domain.model.operation.FinanceOperationType

@Parcelize
data class FavoriteUi (
    val id: Long,
    val title: String,
    val subTitle: String,
    val imageLink: String,
    val code: String,
    val type: FinanceOperationType,
) : Parcelable
