/*
 * Carries the result key a justification-selection dialog is opened with.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
internal class SelectJustificationLauncher(
    val navigationResultKey: String
) : Parcelable
