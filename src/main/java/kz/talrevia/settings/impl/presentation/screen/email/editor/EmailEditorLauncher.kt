/*
 * Parcelable launch data for the email editor: which Step to run, plus a fragment key and a
 * destination id.
 */
package kz.talrevia.settings.impl.presentation.screen.email.editor

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class EmailEditorLauncher(
  val step: Step,
  val navigationFragmentKey: String,
  val destinationId: Int,
) : Parcelable {

  enum class Step {
    ADD_NEW_EMAIL, CHANGE_CURRENT_EMAIL
  }
}
