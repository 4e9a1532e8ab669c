/*
 * Shows a fixed loading placeholder for the device registration screen: one column of rounded
 * blocks with hard-coded dp sizes, separated by theme spacing gaps. The blocks come in groups: two
 * description rows, a phone number block, a documents title, a document type block, a document
 * input block and three agreement text rows. Unlike the device-list placeholder, this one takes no
 * modifier, so callers cannot resize or reposition it. Each block carries its own test tag, so
 * tests can find each piece by name.
 */
package kz.talrevia.settings.impl.presentation.widget.shimmer.imei.register

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.shimmerEffect
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
fun RegisterDeviceShimmerWidget() {
    // fillMaxSize with brandSpace400 padding insets the blocks from the edges. Arrangement.Top
    // keeps the blocks packed at the top instead of spread over the height.
    Column(
        modifier = Modifier.fillMaxSize().padding(LocalAppThemeV3.spacing.brandSpace400)
            .testTagAsId("RegisterDeviceShimmerWidget"),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Clip comes before shimmerEffect so the effect stays inside the rounded shape. Every
        // block below uses the same order, so moving clip after shimmerEffect in any block would
        // let its effect escape the corners.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 22.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceDescriptionShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace100
            )
        )
        // A fixed 85 dp width makes this second description row much shorter than the full-width
        // row above it.
        Spacer(
            modifier = Modifier
                .width(width = 85.dp)
                .height(height = 22.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceDescriptionSecondItemShimmer")
                .shimmerEffect()
        )
        // Gaps between groups use brandSpace400 or brandSpace500, while gaps inside a group use
        // brandSpace100 or brandSpace200.
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace400
            )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 63.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDevicePhoneNumberShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace500
            )
        )
        // Padding comes before height, so the 17 dp vertical padding sits outside the 22 dp block,
        // and the slot takes 17 + 22 + 17 = 56 dp. Clip and shimmer then cover only the inner 22
        // dp.
        Spacer(
            modifier = Modifier.fillMaxWidth()
                .padding(vertical = 17.dp)
                .height(height = 22.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceDocumentsContentTitleShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace200
            )
        )
        // Together with the 70 dp block below, this 48 dp block forms the document group,
        // separated by a brandSpace100 gap.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 48.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceDocumentTypeShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace100
            )
        )
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = 70.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceFillDocumentInputWidgetShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace500
            )
        )
        // The three agreement rows use fixed widths of 301, 301 and 85 dp, not fillMaxWidth.
        // Because of this, they do not stretch on wider screens, and the last row stays short.
        Spacer(
            modifier = Modifier
                .width(width = 301.dp)
                .height(height = 22.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceAgreementFirstTextFirstRowShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace100
            )
        )
        Spacer(
            modifier = Modifier
                .width(width = 301.dp)
                .height(height = 22.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceAgreementFirstTextSecondRowShimmer")
                .shimmerEffect()
        )
        Spacer(
            modifier = Modifier.height(
                LocalAppThemeV3.spacing.brandSpace100
            )
        )
        // No gap follows this final row, so the placeholder's content ends at this row's bottom
        // edge inside the column padding.
        Spacer(
            modifier = Modifier
                .width(width = 85.dp)
                .height(height = 22.dp)
                .clip(
                    RoundedCornerShape(
                        LocalAppThemeV3.borderRadius.brandBorderRadius100
                    )
                )
                .testTagAsId("RegisterDeviceAgreementFirstTextThirdRowShimmer")
                .shimmerEffect()
        )
    }

}
