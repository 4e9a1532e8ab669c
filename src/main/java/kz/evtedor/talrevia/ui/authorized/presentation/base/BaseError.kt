/*
 * Holds an optional message and error text, both nullable and mutable.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.base

data class BaseError(
    var message: String? = null,

    var error: String? = null
) {
}
