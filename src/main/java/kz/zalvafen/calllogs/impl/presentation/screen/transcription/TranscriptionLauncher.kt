/*
 * Parcelable screen argument carrying the id of the record whose transcription is shown.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.transcription

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class TranscriptionLauncher(val recordId: Int) : Parcelable
