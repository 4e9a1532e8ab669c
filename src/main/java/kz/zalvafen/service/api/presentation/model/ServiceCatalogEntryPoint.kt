/*
 * Lists where the service catalog was opened from: the main screen or a deeplink.
 */
package kz.zalvafen.service.api.presentation.model

enum class ServiceCatalogEntryPoint {
    Main,
    Deeplink,
}
