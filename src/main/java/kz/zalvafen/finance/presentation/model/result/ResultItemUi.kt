/*
 * Parcelable pair of title and subtitle strings, storable in Android bundles.
 */
package kz.zalvafen.finance.presentation.model.result

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class ResultItemUi(
    val title: String,
    val subTitle: String
) : Parcelable
