/*
 * Holds a banner's title and an optional subtitle.
 */
package kz.talrevia.resource.transfer.api.domain.model.transfer

data class ResourceTransferBanner(
    val title: String,
    val subtitle: String?
)
