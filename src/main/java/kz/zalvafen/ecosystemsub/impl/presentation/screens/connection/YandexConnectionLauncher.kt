/*
 * Holds two parcelable bottom-sheet contents, an info sheet and a success sheet, handed together
 * to the connection view model.
 */
package kz.zalvafen.ecosystemsub.impl.presentation.screens.connection

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.ecosystemsub.impl.presentation.model.BottomSheetDvo

@Parcelize
internal class YandexConnectionLauncher(
    val infoBottomSheet: BottomSheetDvo,
    val successBottomSheet: BottomSheetDvo,
): Parcelable
