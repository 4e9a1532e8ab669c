/*
 * Holds a success flag and an optional, nullable message.
 */
package kz.evtedor.talrevia.ui.authorized.presentation.home.myTariff.model

data class ConnectedTariff(
    val isSuccess: Boolean,
    val message: String?
)
