/*
 * One-shot effects the fragment carries out: closing the sheet, or opening a store with both
 * links.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

internal sealed interface CheckVersionEffect {
    object BackToPreviousPage : CheckVersionEffect
    class OpenAppStore(
        val googlePlayLink: String,
        val appGalleryLink: String,
    ) : CheckVersionEffect
}
