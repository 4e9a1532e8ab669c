/*
 * Parcelable error-sheet arguments, passed through navigation into the view model.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class LivelinessScanErrorLauncher(
    val title: String,
    val description: String,
    val buttonText: String,
) : Parcelable
