/*
 * Status line text paired with whether the service is on.
 */
package kz.talrevia.internet.secure.impl.root.domain.model

data class ServiceStatus(
    val text: String,
    val enabled: Boolean
)
