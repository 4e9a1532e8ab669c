/*
 * Either go back, or open a store given both Google Play and AppGallery links.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

internal sealed interface CheckVersionEffect {
    data object BackToPreviousPage : CheckVersionEffect
    class OpenAppStore(
        val googlePlayLink: String,
        val appGalleryLink: String,
    ) : CheckVersionEffect
}
