/*
 * Load phases used as the state field of the section UI models alongside it.
 */
package kz.evtedor.talrevia.ui.authorized.feature.home.presentation.model

enum class State {
    LOADING, DATA, ERROR
}
