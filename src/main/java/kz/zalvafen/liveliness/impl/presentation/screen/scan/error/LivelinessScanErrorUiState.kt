/*
 * Carries the three texts the error screen shows; each starts as String.empty until filled.
 */
package kz.zalvafen.liveliness.impl.presentation.screen.scan.error

import kz.zalvafen.core.domain.util.ext.empty

data class LivelinessScanErrorUiState(
    val title: String = String.empty,
    val description: String = String.empty,
    val buttonText: String = String.empty,
)
