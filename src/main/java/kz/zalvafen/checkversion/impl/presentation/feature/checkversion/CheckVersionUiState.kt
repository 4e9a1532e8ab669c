/*
 * Holds the immutable texts and the force flag that CheckVersionScreen renders.
 */
package kz.zalvafen.checkversion.impl.presentation.feature.checkversion

internal class CheckVersionUiState(
    val title: String,
    val description: String,
    val primaryButtonText: String,
    val secondaryButtonText: String?,
    val isForce: Boolean = false
)
