package kz.evtedor.talrevia.ui.authorized.presentation.veridoc

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so the path can be put into the result intent.
 */
@Parcelize
data class VeriLiveResult(val filePath: String): Parcelable
