package kz.talrevia.settings.impl.presentation.screen.email.editor

/**
 * What the e-mail editor screen sends to its view model.
 */
sealed interface EmailEditorAction {

    object OnBackClick : EmailEditorAction

    /**
     * The new text of the e-mail field.
     */
    class OnValueChange(val value: String) : EmailEditorAction

    /**
     * A tap on a bottom bar button; action is the button's action code.
     */
    class OnButtonClick(val action: String?) : EmailEditorAction

    object OnRefreshPageAfterError : EmailEditorAction
}
