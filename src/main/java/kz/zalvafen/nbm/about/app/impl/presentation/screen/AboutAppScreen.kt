/*
 * Draws the about-app screen from an AboutAppUiState and reports every user intent as an
 * AboutAppAction through onAction. It holds no state of its own, and navigation, opening links and
 * dialing all happen in whoever handles the actions. The system back gesture and the toolbar arrow
 * both send OnBackClick, so the handler sees one action either way. The optional logo is shown
 * above the app name, then a title/value pair each for the version and the device model, then two
 * text buttons. Test tags are attached throughout so UI tests can find each element.
 */
package kz.zalvafen.nbm.about.app.impl.presentation.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButton
import kz.zalvafen.core.ui.compose.widget.button.small.SmallButtonType
import kz.zalvafen.core.ui.compose.widget.toolbar.ToolbarWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.nbm.about.app.impl.R
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3
import kz.zalvafen.themes.impl.v3.tele2.Tele2AppThemeV3

@Composable
fun AboutAppScreen(
    uiState: AboutAppUiState, onAction: (AboutAppAction) -> Unit
) {

    // While this screen is composed, the system back press goes to this callback instead of the
    // default back dispatch, so the action handler decides what back does.
    BackHandler {
        onAction(AboutAppAction.OnBackClick)
    }

    // Scaffold passes paddingValues sized for the toolbar, and the Column applies them so the
    // content starts below the top bar rather than under it.
    Scaffold(modifier = Modifier.testTagAsId("AboutAppScreenScaffold"), backgroundColor = LocalAppThemeV3.color.backgroundBaseConstant, topBar = {
            ToolbarWidget(
                title = stringResource(R.string.about_app_title),
                modifier = Modifier.testTagAsId("AboutAppScreenToolbarWidget"),
                onBackClick = {
                    onAction(AboutAppAction.OnBackClick)
                },
                elevation = 0.dp
            )
        }, content = { paddingValues ->
            Column(
                modifier = Modifier
                    .padding(paddingValues)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                // When logoRes is null, both the image and its trailing spacer are skipped. The
                // app name then sits one brandSpace400 below the top, instead of two spacers plus
                // the 60dp logo.
                uiState.logoRes?.let {
                    // Previews can't run Coil's loader, so they draw the resource directly
                    if (LocalInspectionMode.current) {
                        Image(
                            modifier = Modifier
                                .size(60.dp)
                                .testTagAsId("AboutAppScreenImage"),
                            painter = painterResource(it),
                            contentDescription = null,
                        )
                    } else {
                        // The resource id itself is given to Coil as the model, which loads it
                        // asynchronously.
                        AsyncImage(
                            modifier = Modifier
                                .size(60.dp)
                                .testTagAsId("AboutAppScreenImage"),
                            model = it,
                            contentDescription = null,
                        )
                    }
                    Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                }
                Text(
                    text = uiState.appName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .testTagAsId("AboutAppScreenAppNameText"),
                    style = LocalAppThemeV3.typography.bodyAccentLarge,
                    color = LocalAppThemeV3.color.textBaseDefault,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                // The modifier's tag is set on the widget's Column. The inner Text tags are fixed,
                // so both pairs carry the same title and value tags, and only this outer tag tells
                // the version pair from the device-model pair.
                TitleValueWidget(
                    stringResource(R.string.about_app_version),
                    uiState.appVersion,
                    Modifier.testTagAsId("TitleValueWidgetAppVersion")
                )
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace400))
                TitleValueWidget(
                    stringResource(R.string.about_app_device_model),
                    uiState.deviceModel,
                    Modifier.testTagAsId("TitleValueWidgetDeviceModel")
                )
                // The wider brandSpace800 gap sets the two link buttons apart from the information
                // block above.
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace800))
                // The button only emits OnPrivacyPolicyClick. Opening the policy is left to the
                // action handler.
                SmallButton(
                    modifier = Modifier.testTagAsId("PrivacyPolicySmallButton"),
                    text = stringResource(R.string.about_app_privacy_policy_link_title),
                    type = SmallButtonType.Text,
                    onClick = {
                        onAction(AboutAppAction.OnPrivacyPolicyClick)
                    }
                )
                Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace600))
                // The button only emits OnSupportTelClick, and its label comes from a string
                // resource. Any dialing is done by the handler.
                SmallButton(
                    modifier = Modifier.testTagAsId("SupportTelSmallButton"),
                    text = stringResource(R.string.about_app_support_tel_link),
                    type = SmallButtonType.Text,
                    onClick = {
                        onAction(AboutAppAction.OnSupportTelClick)
                    }
                )
            }

        })
}

/**
 * Lays out a label above its value. The caller's modifier comes first in the chain, and full width
 * plus horizontal brandSpace100 padding are added after it. The title uses the tertiary text color
 * and the value the default text color.
 */
@Composable
private fun TitleValueWidget(
    title: String, value: String, modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(horizontal = LocalAppThemeV3.spacing.brandSpace100),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each Text fills the width and centers its own text, so the Column's Alignment.Start has
        // no visible effect on these children.
        Text(
            text = title,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("TitleValueWidgetTitle"),
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseTertiary,
            textAlign = TextAlign.Center
        )
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace100))
        Text(
            text = value,
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("TitleValueWidgetValue"),
            style = LocalAppThemeV3.typography.bodyRegularMedium,
            color = LocalAppThemeV3.color.textBaseDefault,
            textAlign = TextAlign.Center
        )
    }
}


