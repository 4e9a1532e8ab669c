/*
 * Identifies the two catalog tabs, one for all services and one for active services only.
 */
package kz.zalvafen.service.api.presentation.model

enum class ServiceCatalogTab {
    AllServices,
    ActiveServices,
}
