/*
 * Renders a stateless panel of three stacked option banners for a device: rename, re-register and
 * remove from registration. Each banner sends one fixed ImeiMyDevicesOptionsAction to the caller's
 * onAction. ImeiMyDeviceOptionsViewModel turns that action into navigation. The screen keeps no
 * state and takes no data about the device, so every banner looks the same whichever device it is
 * opened for.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.PreviewLightDark
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapperDefaults
import kz.zalvafen.core.ui.compose.widget.wrapper.banner.BannerWrapper
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v3.talrevia.TalreviaAppThemeV3

/**
 * onAction is the only way out of this composable; the screen decides nothing itself and only
 * names which of the three options was tapped.
 */
@Composable
internal fun MyDeviceOptionsScreen(
    onAction: (ImeiMyDevicesOptionsAction) -> Unit,
) {
    // Only the top two corners are rounded. The background is applied before the padding, so the
    // coloured shape covers the full width and the brandSpace400 inset falls inside it. Swapping
    // the order would leave the padding uncoloured around a smaller shape.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = LocalAppThemeV3.color.backgroundBaseConstant,
                shape = RoundedCornerShape(
                    topStart = LocalAppThemeV3.spacing.brandSpace400,
                    topEnd = LocalAppThemeV3.spacing.brandSpace400,
                )
            )
            .padding(
                all = LocalAppThemeV3.spacing.brandSpace400,
            )
            .testTagAsId("MyDeviceOptionsScreen")
    ) {
        // The rename banner's title is cut to one line. Its click handler is passed to RightIcon
        // rather than to BannerWrapper, so OnRenameClick is sent only through RightIcon's onClick.
        // The test tag lets UI tests find this banner by id.
        BannerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("MyDeviceOptionsScreenRenameBanner"),
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = stringResource(R.string.settings_my_devices_rename),
                    maxLines = 1,
                ),
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = {
                RightIcon(
                    onClick = {
                        onAction(ImeiMyDevicesOptionsAction.OnRenameClick)
                    }
                ) {
                    // A null contentDescription gives the arrow no spoken label of its own. All
                    // three banners use the same ic_arrow_right icon.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                    )
                }
            },
        )
        // The brandSpace200 gap between banners is set by these Spacers, which are separate from
        // the brandSpace400 padding around the column.
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        // The re-register banner sends OnReRegisterClick. The view model records this under the
        // analytics name "change_owner" and not "re-register".
        BannerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("MyDeviceOptionsScreenReregisterBanner"),
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = stringResource(R.string.settings_my_devices_re_register),
                    maxLines = 1,
                ),
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = {
                RightIcon(
                    onClick = {
                        onAction(ImeiMyDevicesOptionsAction.OnReRegisterClick)
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                    )
                }
            },
        )
        Spacer(Modifier.height(LocalAppThemeV3.spacing.brandSpace200))
        // The title uses the "remove from registration" string. The banner sends OnRemoveClick,
        // which the view model logs as "deregister".
        BannerWrapper(
            modifier = Modifier
                .fillMaxWidth()
                .testTagAsId("MyDeviceOptionsScreenDeregisterBanner"),
            item = DataContentItem(
                title = DataContentDefaults.TextItem(
                    text = stringResource(R.string.settings_my_devices_remove_from_registration),
                    maxLines = 1,
                ),
            ),
            color = BannerWrapperDefaults.Color.Inverse,
            content = {
                RightIcon(
                    onClick = {
                        onAction(ImeiMyDevicesOptionsAction.OnRemoveClick)
                    }
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_right),
                        contentDescription = null,
                    )
                }
            },
        )
    }
}

/**
 * PreviewLightDark renders this preview once in the light theme and once in the dark theme.
 */
@PreviewLightDark
@Composable
private fun MyDeviceOptionsScreenPreview() {
    // The LocalAppThemeV3 values read above come from the enclosing theme, so the preview must
    // wrap the screen in TalreviaAppThemeV3; onAction is a no-op here.
    TalreviaAppThemeV3 {
        MyDeviceOptionsScreen(onAction = {})
    }
}
