/*
 * Carries bottom sheet data to the details screen; being Parcelable lets it travel as a navigation
 * argument.
 */
package kz.zalvafen.success.impl.presentation.screen.details

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kz.zalvafen.success.api.presentation.screen.success.model.BottomSheetDvo

@Parcelize
internal data class DetailsLauncher(val bottomSheet: BottomSheetDvo) : Parcelable
