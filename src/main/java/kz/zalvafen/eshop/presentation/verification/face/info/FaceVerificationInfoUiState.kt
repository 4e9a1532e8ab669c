/*
 * Holds the screen's image address, empty until a loaded page sets it.
 */
package kz.zalvafen.eshop.presentation.verification.face.info

import kz.zalvafen.core.domain.util.ext.empty

data class FaceVerificationInfoUiState(
    val imageUrl: String = String.empty
)
