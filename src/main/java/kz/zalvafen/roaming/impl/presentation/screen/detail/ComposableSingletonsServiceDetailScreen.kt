package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.ui.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.talrevia.TalreviaAppTheme

/**
 * Holds each composable lambda as a single shared instance, so every use reuses the same object
 * instead of allocating a new one.
 */
internal object ComposableSingletonsServiceDetailScreen {
    val loadingContent: @Composable () -> Unit = {
        LoadingStateContent()
    }

    /**
     * This spacer uses brandSpace200, and mediumSpacerItem uses the larger brandSpace300. Swapping them
     * changes the list gaps.
     */
    val smallSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
    }

    val mediumSpacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(LocalAppThemeV3.spacing.brandSpace300))
    }

    /**
     * This chevron is a Material vector tinted with the accent text colour and carries a test tag.
     * chevronIcon is a drawable chevron in the default icon colour and has no tag.
     */
    val accentChevronIcon: @Composable RightIconWrapperDefaults.() -> Unit = {
        Icon(
            imageVector = Icons.Default.ChevronRight,
            contentDescription = null,
            modifier = Modifier.testTagAsId("ServiceDetailScreenConditionButtonWidgetIcon"),
            tint = LocalAppThemeV3.color.textAccentDefault
        )
    }

    val chevronIcon: @Composable RightIconWrapperDefaults.() -> Unit = {
        IconWidget(
            painter = painterResource(R.drawable.chevron_right),
            background = IconBackground.NoBackground(NoBackgroundIconSize.Small),
            colorFilter = ColorFilter.tint(LocalAppThemeV3.color.iconViewIconDefault)
        )
    }

    // Preview content: default state for the Talrevia operator with a no-op action handler
    val talreviaPreviewContent: @Composable () -> Unit = {
        ServiceDetailScreen(
            uiState = ServiceDetailUiState(
                operatorType = OperatorType.Talrevia
            ),
            onAction = remember { { _: ServiceDetailAction -> } }
        )
    }

    /**
     * Wraps the talreviaPreviewContent preview in TalreviaAppTheme, so the theme matches its OperatorType.Talrevia
     * state.
     */
    val talreviaPreview: @Composable () -> Unit = {
        TalreviaAppTheme(talreviaPreviewContent)
    }
}
