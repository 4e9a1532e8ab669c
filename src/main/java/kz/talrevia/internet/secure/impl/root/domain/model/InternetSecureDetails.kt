/*
 * Details for the screen; only banner and title are required, and the other sections may be null.
 */
package kz.talrevia.internet.secure.impl.root.domain.model

data class InternetSecureDetails(
    val banner: String,
    val showConditions: ShowConditions?,
    val title: String,
    val serviceStatus: ServiceStatus?,
    val description: Description?,
    val actionButton: ActionButton?
)
