/*
 * Immutable value grouping a service id with a confirmation title, subtitle and two button labels.
 */
package kz.zalvafen.roaming.impl.domain.model.user.roaming

data class RoamingActionArgs(
    val serviceId: String,
    val confirmationTitle: String,
    val confirmationSubtitle: String,
    val buttonOk: String,
    val buttonCancel: String
)
