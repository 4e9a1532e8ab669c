/*
 * Parcelable screen argument that carries only the chosen car model identifier.
 */
package kz.zalvafen.mfs.credit.car.impl.presentation.screen.order

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarOrderLauncher(val carModelId: String) : Parcelable
