/*
 * Carries a chosen service's id, name and nullable action to observers.
 */
package kz.zalvafen.roaming.impl.presentation.screen.form.suggestion

data class PlugUnplugServiceData(
    val serviceId : String,
    val serviceName : String,
    val action : String?
)
