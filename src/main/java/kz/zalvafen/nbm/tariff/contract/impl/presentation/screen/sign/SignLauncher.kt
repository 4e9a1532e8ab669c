/*
 * Parcelable launch argument that carries the tariff id in a Bundle.
 */
package kz.zalvafen.nbm.tariff.contract.impl.presentation.screen.sign

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class SignLauncher(
    val tariffId: String
) : Parcelable
