/*
 * Parcelable wrapper holding a CountryChooseBehavior, which is itself Parcelable, so it can be
 * written out.
 */
package kz.zalvafen.roaming.api.presentation.screen.country

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CountryChooseLauncher(
    val behavior: CountryChooseBehavior,
) : Parcelable
