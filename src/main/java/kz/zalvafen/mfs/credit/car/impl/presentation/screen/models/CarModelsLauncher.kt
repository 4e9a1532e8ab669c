/*
 * Parcelable argument carrying a brand id and name into this screen.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarModelsLauncher(
    val brandId: String,
    val brandName: String,
): Parcelable
