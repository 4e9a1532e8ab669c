/*
 * Screen state whose fields are both null by default; @Immutable lets Compose skip recomposition
 * when an equal state arrives.
 */
package kz.zalvafen.mobile.number.impl.presentation.screen.justification

import androidx.compose.runtime.Immutable

import kz.zalvafen.mobile.number.impl.domain.model.ClientVerify
import kz.zalvafen.mobile.number.impl.domain.model.Justification

@Immutable
internal data class JustificationState(
    val justification: ClientVerify? = null,
    val selectedJustification: Justification? = null,
)
