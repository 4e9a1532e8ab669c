/*
 * Holds the composable lambdas for the device options screen as shared values: three small chevron
 * icons, each drawn from the same drawable with no background, and a preview that renders the
 * screen.
 */
package kz.talrevia.settings.impl.presentation.screen.imei.options

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import kz.talrevia.settings.impl.R
import kz.zalvafen.core.ui.compose.widget.icon.IconBackground
import kz.zalvafen.core.ui.compose.widget.icon.IconWidget
import kz.zalvafen.core.ui.compose.widget.icon.NoBackgroundIconSize
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

/**
 * Each val in this object is created once, so every use of a given chevron gets the same lambda
 * instance. The three chevrons are separate values that draw the same icon, and each needs a
 * RightIconWrapperDefaults receiver.
 */
@Suppress("ktlint")
internal object ComposableSingletonsImeiMyDeviceOptionsScreen {

	// -1293881770
	val renameChevron: @Composable (RightIconWrapperDefaults.() -> Unit) = {
		IconWidget(
			painter = painterResource(R.drawable.ic_chevron),
			background = IconBackground.NoBackground(size = NoBackgroundIconSize.XSmall)
		)
	}

	// 1111377343
	val reRegisterChevron: @Composable (RightIconWrapperDefaults.() -> Unit) = {
		IconWidget(
			painter = painterResource(R.drawable.ic_chevron),
			background = IconBackground.NoBackground(size = NoBackgroundIconSize.XSmall)
		)
	}

	// 74260766
	val removeRegistrationChevron: @Composable (RightIconWrapperDefaults.() -> Unit) = {
		IconWidget(
			painter = painterResource(R.drawable.ic_chevron),
			background = IconBackground.NoBackground(size = NoBackgroundIconSize.XSmall)
		)
	}

	// -282945416: screen content with a no-op action handler
	val myDeviceOptionsScreenPreview: @Composable (() -> Unit) = {
		MyDeviceOptionsScreen({})
	}
}
