package kz.zalvafen.calllogs.impl.presentation.screen.call.menu

import androidx.compose.runtime.Composable
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

/**
 * Each lambda is stored once in a val, so the same instance is reused instead of being created on
 * every call.
 */
internal object ComposableSingletonsRecordMenuScreenKt {
    val `lambda$-619996575` =
    @Composable
    {
        it: BannerWrapperDefaults ->
        it.Data()
    }
    /**
     * Passed where right-icon content is required, but draws nothing.
     */
    val `lambda$-2120528190` =
    @Composable
    {
        it: RightIconWrapperDefaults ->

    }
    /**
     * Previews the menu once per operator, Tele2 and Talrevia.
     */
    val `lambda$-182197315` =
    @Composable
    {
        RecordMenuScreenPreview(OperatorType.Tele2)
    }
    val `lambda$2131360557` =
    @Composable
    {
        RecordMenuScreenPreview(OperatorType.Talrevia)
    }
}
