/*
 * Actions sent from the FAQ screen; Back is the only one.
 */
package kz.talrevia.tumar.impl.presentation.screen.faq

sealed interface TumarFaqAction {
    data object Back : TumarFaqAction
}
