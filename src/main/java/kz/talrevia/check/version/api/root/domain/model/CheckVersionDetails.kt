/*
 * Texts and store links for the version-check prompt; any field may be absent.
 */
package kz.talrevia.check.version.api.root.domain.model

data class CheckVersionDetails(
    val title: String?,
    val description: String?,
    val primaryButton: String?,
    val secondaryButton: String?,
    val googlePlayLink: String?,
    val appGalleryLink: String?,
)
