/*
 * Shows VlinkScreen with default state and an empty action callback.
 */
package kz.zalvafen.esign.impl.presentation.screen.vlink

import androidx.compose.runtime.Composable

@Suppress("ktlint:standard:function-naming")
@Composable
private fun VlinkScreenPreview() {
    VlinkScreen(VlinkUiState(), {})
}
