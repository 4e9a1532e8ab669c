/*
 * Renders a stateless settings screen that shows the current language and reports every user
 * interaction to the caller as a SettingsAction through onAction. SettingsUiState supplies the
 * data, and the caller decides what each action does. Each row comes from SettingsItemWidget,
 * which puts a title, an optional subtitle and a tinted square icon into an inverse-coloured
 * banner. The language subtitle is turned from a Language value into a localized name by
 * getNameRes.
 */
package kz.zalvafen.nbm.settings.impl.presentation.screen.settings

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.lifecycle.compose.LifecycleResumeEffect
import kz.zalvafen.core.domain.model.Language
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.ColoredIconSize
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconBackgroundColor
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.image.ColorFilterProducer
import kz.zalvafen.core.ui.compose.widget.image.PainterProducer
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.settings.impl.R
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
public fun SettingsScreen(
    uiState: SettingsUiState,
    onAction: (SettingsAction) -> Unit,
) {
    // Takes over the system back press, so leaving the screen is decided by whoever handles
    // OnBackClick instead of the default back behaviour.
    BackHandler {
        onAction(SettingsAction.OnBackClick)
    }

    // Keyed on Unit, so recomposition does not restart the effect. OnResume is sent each time the
    // lifecycle reaches RESUMED, including the first display and every return to this screen.
    LifecycleResumeEffect(Unit) {
        onAction(SettingsAction.OnResume)
        // The effect block must end with onPauseOrDispose; nothing needs undoing on pause here.
        onPauseOrDispose {}
    }

    Scaffold(
        modifier = Modifier.testTagAsId("SettingsScreenScaffold"),
        topBar = {
            TopAppBar(
                title = { Text(text = stringResource(R.string.settings_title)) },
            )
        },
        backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant,
    ) {
        // Modifier order matters: the scaffold's inner padding comes first, then size and
        // scrolling. The spacing padding sits inside the scrollable area, so it scrolls with the
        // rows.
        Column(
            modifier = Modifier
                .padding(it)
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
                .padding(all = LocalAppThemeV3.spacing.brandSpace400)
                .testTagAsId("SettingsScreenColumn"),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(LocalAppThemeV3.spacing.brandSpace200),
        ) {
            // The painter is loaded here during composition, and the producer lambda only returns
            // the captured value.
            val globePainter = painterResource(R.drawable.ic_globe)
            // When currentLanguage is null the subtitle is null, so the row shows its title only.
            SettingsItemWidget(
                title = stringResource(R.string.settings_language),
                subtitle = uiState.currentLanguage?.getNameRes(),
                producer = PainterProducer { globePainter },
                modifier = Modifier.testTagAsId("SettingsScreenLanguage"),
                onClick = { onAction(SettingsAction.OnLanguageClick) },
            )
            val infoPainter = painterResource(R.drawable.ic_info_outined)
            SettingsItemWidget(
                title = stringResource(R.string.settings_about_app),
                producer = PainterProducer { infoPainter },
                modifier = Modifier.testTagAsId("SettingsScreenAboutApp"),
                onClick = { onAction(SettingsAction.OnAboutAppClick) },
            )
        }
    }
}

@Composable
private fun SettingsItemWidget(
    title: String,
    producer: PainterProducer,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    subtitle: String? = null,
) {
    // Read during composition and captured by the tint lambda below.
    val iconColor = LocalAppThemeV3.color.iconViewIconDefault
    val contentItem = DataContentItem(
        title = title,
        subTitle = subtitle,
    )
    BannerWrapper(
        item = contentItem,
        color = BannerWrapperDefaults.Color.Inverse,
        content = {
            RightIcon(
                onClick = onClick,
                startContent = {
                    IconWidget(
                        painter = producer,
                        background = IconBackground.Square(
                            color = IconBackgroundColor.INVERSE,
                            size = ColoredIconSize.Large,
                        ),
                        modifier = Modifier.testTagAsId("SettingsItemWidgetIcon"),
                        colorFilter = ColorFilterProducer {
                            // Tinting draws the whole icon in the theme's default icon colour,
                            // whatever colours the drawable has.
                            ColorFilter.tint(iconColor)
                        },
                    )
                },
            )
        },
        modifier = modifier,
    )
}

/**
 * The when has no else branch, so adding a Language entry stops this from compiling until the new
 * entry gets a string.
 */
@Composable
private fun Language.getNameRes(): String = stringResource(
    when (this) {
        Language.EN -> R.string.en_lang
        Language.RU -> R.string.ru_lang
        Language.KK -> R.string.kk_lang
    },
)

@Preview(showSystemUi = true, showBackground = true)
@Composable
private fun SettingsScreenPreview() {
    // The theme wrapper gives LocalAppThemeV3 its values. The preview uses a fixed English state
    // and ignores all actions.
    Tele2AppThemeV3 {
        SettingsScreen(
            uiState = SettingsUiState(
                currentLanguage = Language.EN,
            ),
            onAction = {},
        )
    }
}
