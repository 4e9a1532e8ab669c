/*
 * Pairs a service id with confirmation prompt texts and the OK and cancel labels.
 */
package kz.talrevia.roaming.impl.root.domain.models.details

data class RoamingActionArgsDataModel(
    val serviceId: String,
    val confirmationTitle: String,
    val confirmationSubtitle: String,
    val buttonOk: String,
    val buttonCancel: String,
)
