package kz.talrevia.tumar.impl.presentation.screen.blacklist.add

import androidx.compose.ui.text.input.TextFieldValue

/**
 * Input changes carry the whole TextFieldValue, so cursor and selection travel with the text.
 */
sealed interface TumarBlacklistAddAction {

    /**
     * Нажатие на кнопку добавления домена
     */
    data object OnDomainAddClicked : TumarBlacklistAddAction

    /**
     * Изменение значения домена
     */
    class OnDomainInputChanged(val value: TextFieldValue) : TumarBlacklistAddAction
}
