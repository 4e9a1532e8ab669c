/*
 * Keeps three composable lambdas as fields of a singleton object, so each read returns the same
 * lambda instance. The subtitle lambda draws themed, test-tagged text followed by a small spacer.
 * The empty-icon lambda draws nothing. The preview lambda renders RefillFaqScreen with a default
 * RefillFaqUiState and an action callback that does nothing.
 */
package kz.zalvafen.mfs.finance.impl.presentation.autorefill.nonexistent

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.mfs.finance.impl.R

/**
 * LocalAppTheme is read inside the lambda bodies, so theme values are resolved during composition
 * wherever a lambda runs, not when the object is initialized.
 */
internal object ComposableSingletonsRefillFaqScreen {
    // Subtitle item shown above the FAQ list
    internal val subtitleItem: @Composable LazyItemScope.() -> Unit = {
        Text(
            stringResource(R.string.mfs_refill_faq_sub_title),
            Modifier
                .padding(horizontal = LocalAppTheme.spacing.paddingL)
                .testTagAsId("RefillFaqScreenSubTitle"),
            color = LocalAppTheme.colors.colorTextTertiary,
            style = LocalAppTheme.typographies.smallRegular,
        )
        Spacer(Modifier.size(LocalAppTheme.sizing.sizeXS))
    }

    // Empty right icon content
    internal val emptyRightIcon: @Composable RightIconWrapperDefaults.() -> Unit = {}

    // Preview content with a default state and a no-op action handler
    internal val refillFaqScreenPreview: @Composable () -> Unit = {
        RefillFaqScreen(RefillFaqUiState(), {})
    }
}
