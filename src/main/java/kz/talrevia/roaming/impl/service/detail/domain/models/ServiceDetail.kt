/*
 * Wraps the list of services that the repository unwraps and returns.
 */
package kz.talrevia.roaming.impl.service.detail.domain.models

data class ServiceDetail(
    val items: List<Service>
)
