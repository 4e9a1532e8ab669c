/*
 * Keeps composable lambdas as shared object fields, so each is created once and reused: a banner
 * body, an empty right-icon slot, and two previews that differ only in operator.
 */
package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

internal object ComposableSingletonsRecordMenuScreenKt {
    val bannerData =
    @Composable
    {
        it: BannerWrapperDefaults ->
        it.Data()
    }
    val emptyRightIcon =
    @Composable
    {
        // Accepts the right-icon scope and draws nothing, so the slot renders empty.
        it: RightIconWrapperDefaults ->

    }
    /**
     * Previews the menu once per operator, Tele2 and Talrevia.
     */
    val tele2Preview =
    @Composable
    {
        RecordMenuScreenPreview(OperatorType.Tele2)
    }
    val talreviaPreview =
    @Composable
    {
        RecordMenuScreenPreview(OperatorType.Talrevia)
    }
}
