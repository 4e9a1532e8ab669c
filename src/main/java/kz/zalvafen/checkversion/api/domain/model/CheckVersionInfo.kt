/*
 * Holds one version-check result: its type, texts, button labels and both store links;
 * secondaryButton and image may be null.
 */
package kz.zalvafen.checkversion.api.domain.model

data class CheckVersionInfo(
    val type: CheckVersionType,
    val title: String,
    val description: String,
    val primaryButton: String,
    val secondaryButton: String?,
    val image: String? = null,
    val googlePlayLink: String,
    val appGalleryLink: String
)
