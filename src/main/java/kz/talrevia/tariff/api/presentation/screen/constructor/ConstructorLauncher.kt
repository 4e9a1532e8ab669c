/*
 * Parcelable pairing a required tariffId with an optional chosenIds string that defaults to null.
 */
package kz.talrevia.tariff.api.presentation.screen.constructor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class ConstructorLauncher(
    val tariffId: String,
    val chosenIds: String? = null
) : Parcelable
