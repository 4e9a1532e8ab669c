/*
 * Parcelable holder for one text string, serialized through Parcelize.
 */
package kz.talrevia.csi.api.advice.presentation.navigation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class AdviceResult(val text: String) : Parcelable
