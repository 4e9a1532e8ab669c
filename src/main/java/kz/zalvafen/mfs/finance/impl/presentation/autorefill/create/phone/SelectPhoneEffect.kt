/*
 * Close ends the phone selection screen and may carry the chosen phone. The phone defaults to
 * null, so closing without a choice needs no argument.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.create.phone

import kz.zalvafen.core.ui.compose.mvi.DebounceEffect
import kz.zalvafen.mfs.finance.impl.presentation.model.refill.ConnectedPhoneDvo

sealed interface SelectPhoneEffect : DebounceEffect {

    data class Close(
        val selectedPhone: ConnectedPhoneDvo? = null,
    ) : SelectPhoneEffect

}
