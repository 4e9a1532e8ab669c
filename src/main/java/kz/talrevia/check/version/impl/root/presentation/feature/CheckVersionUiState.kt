/*
 * The version check screen's texts; either button text may be null.
 */
package kz.talrevia.check.version.impl.root.presentation.feature

internal data class CheckVersionUiState(
    val title: String,
    val description: String,
    val primaryButtonText: String?,
    val secondaryButtonText: String?,
)
