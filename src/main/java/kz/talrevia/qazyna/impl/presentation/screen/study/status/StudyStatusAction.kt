/*
 * User events that the status screen reports: refresh, close, and taps on its primary and
 * secondary buttons.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.status

internal sealed interface StudyStatusAction {
  data object OnRefreshClicked : StudyStatusAction

  data object OnCloseClicked : StudyStatusAction

  data object OnPrimaryButtonClicked : StudyStatusAction

  data object OnSecondaryButtonClicked : StudyStatusAction
}
