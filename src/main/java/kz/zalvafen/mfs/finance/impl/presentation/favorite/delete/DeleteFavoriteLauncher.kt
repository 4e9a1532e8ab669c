/*
 * Parcelable arguments naming the favorite to delete and the key for its result.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.delete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class DeleteFavoriteLauncher(
    val favoriteId: Long,
    val code: String,
    val resultKey: String
) : Parcelable
