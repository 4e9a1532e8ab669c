/*
 * Parcelable holder for the code string passed to the instructions screen.
 */
package kz.zalvafen.roaming.impl.presentation.screen.instructions

import android.os.Parcelable

@kotlinx.parcelize.Parcelize
class InstructionsLauncher(
    val code: String
) : Parcelable
