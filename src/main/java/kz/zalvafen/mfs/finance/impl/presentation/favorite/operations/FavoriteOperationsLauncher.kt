/*
 * The favorite to act on, plus the key under which the chosen result is returned.
 */
package kz.zalvafen.mfs.finance.impl.presentation.favorite.operations

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.mfs.finance.impl.presentation.model.favorite.FavoriteUi

@Parcelize
data class FavoriteOperationsLauncher(
	val favorite: FavoriteUi,
	val resultKey: String
) : Parcelable
