/*
 * Parcelable holder for one navigation fragment key string, serialized through Parcelize.
 */
package kz.talrevia.csi.api.advice.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdviceLauncher(val navigationFragmentKey: String) : Parcelable
