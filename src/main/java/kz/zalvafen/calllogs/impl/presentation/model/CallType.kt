/*
 * Call-direction choices offered as filter chips. Each constant carries a string resource for its
 * label rather than raw text.
 */
package kz.zalvafen.calllogs.impl.presentation.model

import kz.zalvafen.calllogs.impl.R
import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

enum class CallType(
    val value: ResourceText
) {
    ALL(
        ResourceText.Res(R.string.chip_name_all)
    ),
    INCOMING(
        ResourceText.Res(R.string.chip_name_incoming)
    ),
    OUTCOMING(
        ResourceText.Res(R.string.chip_name_outgoing)
    )
}
