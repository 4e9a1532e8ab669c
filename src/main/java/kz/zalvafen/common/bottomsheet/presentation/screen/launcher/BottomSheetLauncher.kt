/*
 * Wraps a bottom sheet behavior in a holder that can be written to a Parcel and that Compose
 * treats as stable.
 */
package kz.zalvafen.common.bottomsheet.presentation.screen.launcher

import android.os.Parcelable
import androidx.compose.runtime.Stable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.common.bottomsheet.presentation.screen.behavior.BottomSheetBehavior

@Parcelize
@Stable
class BottomSheetLauncher(
    val behavior: BottomSheetBehavior
) : Parcelable
