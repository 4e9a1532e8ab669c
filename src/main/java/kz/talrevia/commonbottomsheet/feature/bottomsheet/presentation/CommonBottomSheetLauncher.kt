/*
 * Parcelable arguments for the bottom sheet: title, subtitle, optional buttons, banner and
 * navigation key.
 */
package kz.talrevia.commonbottomsheet.feature.bottomsheet.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class CommonBottomSheetLauncher(
  val title: String,
  val subtitle: String,
  val buttons: List<Button>?,
  val banner: String? = null,
  val navigationFragmentKey: String? = null,
): Parcelable {
  /**
   * Each button has an optional action string and is enabled unless told otherwise.
   */
  @Parcelize
  data class Button(
    val text: String,
    val action: String? = null,
    val enabled: Boolean = true
  ): Parcelable
}
