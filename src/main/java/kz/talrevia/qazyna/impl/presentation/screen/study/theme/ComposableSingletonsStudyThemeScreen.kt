/*
 * Supplies ready-made composable lambdas for the study theme screen: a toolbar showing the section
 * title, a full-screen shimmer, and a preview that renders the screen with a default
 * StudyThemeUiState. Three more lambdas (a loading row, a title row and a placeholder card made of
 * three shimmering bars) need a LazyItemScope receiver, which lazy list item builders provide. The
 * title row and the placeholder card each end with a brandSpace400 spacer that separates them from
 * the next list item. In the preview, remember keeps a single no-op action handler across
 * recompositions.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kz.talrevia.qazyna.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Every field is read-only and set once when the object is initialized. The lambda bodies run only
 * when they are invoked inside a composition, so stringResource and the theme lookups happen on
 * each call, not when the object is created.
 */
object `ComposableSingletons$StudyThemeScreenKt` {
    /**
     * Шапка.
     */
    @get:JvmName("getLambda\$1771542328\$impl_prodRelease")
    internal val toolbarLambda: @Composable () -> Unit = {
        ToolbarWidget(
            title = stringResource(R.string.study_section_title),
            modifier = Modifier.testTagAsId("StudyThemeScreenToolbar"),
            elevation = 0.dp,
        )
    }

    /**
     * Экран загрузки.
     */
    @get:JvmName("getLambda\$_339604487\$impl_prodRelease")
    internal val shimmerLambda: @Composable () -> Unit = {
        StudyThemeShimmer()
    }

    /**
     * Элемент загрузки списка.
     */
    @get:JvmName("getLambda\$528534467\$impl_prodRelease")
    internal val loadingItemLambda: @Composable LazyItemScope.() -> Unit = {
        LoadingItem()
    }

    /**
     * Заголовок экрана.
     */
    @get:JvmName("getLambda\$1953885889\$impl_prodRelease")
    internal val titleItemLambda: @Composable LazyItemScope.() -> Unit = {
        Text(
            text = stringResource(R.string.qazyna_5),
            modifier = Modifier.testTagAsId("StudyThemeScreenTitle"),
            color = LocalAppThemeV3.color.textBaseDefault,
            style = LocalAppThemeV3.typography.titleBrandSmall,
        )
        Spacer(
            modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400),
        )
    }

    /**
     * Элемент-заглушка с эффектом мерцания.
     */
    @get:JvmName("getLambda\$_1780982717\$impl_prodRelease")
    internal val shimmerItemLambda: @Composable LazyItemScope.() -> Unit = {
        Column(
            modifier = Modifier
                .testTagAsId("StudyThemeShimmerItem")
                .fillMaxWidth()
                .background(
                    color = LocalAppThemeV3.color.backgroundBaseConstant,
                    shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300),
                )
                .padding(LocalAppThemeV3.spacing.brandSpace400),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // padding(end = 46.dp) comes before fillMaxWidth, so this bar fills only the width
            // left after the inset. For example, a 300dp content width gives a 254dp bar. clip
            // comes before shimmerEffect so the shimmer is drawn inside the rounded corners.
            Box(
                modifier = Modifier
                    .padding(end = 46.dp)
                    .fillMaxWidth()
                    .height(16.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
            // A small brandSpace100 gap keeps the first two bars close together.
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace100),
            )
            // This second bar spans the full content width and, at 20dp, is the tallest of the
            // three.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(20.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
            // The larger brandSpace300 gap sets the last bar apart from the two above it.
            Spacer(
                modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300),
            )
            // This is a 4dp full-width strip, the thinnest of the three bars, clipped and
            // shimmered the same way as the others.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(4.dp)
                    .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
                    .shimmerEffect(),
            )
        }
        Spacer(
            modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace400),
        )
    }

    /**
     * Превью экрана.
     */
    @get:JvmName("getLambda\$_816238465\$impl_prodRelease")
    internal val previewLambda: @Composable () -> Unit = {
        StudyThemeScreen(
            uiState = StudyThemeUiState(),
            onAction = remember {
                { _: StudyThemeAction -> }
            },
        )
    }
}
