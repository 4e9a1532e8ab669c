/*
 * Shows a themed menu in a Popup only while expanded is true. The popup is placed by
 * DropDownMenuPositionProvider and holds a Column whose shape, shadow, background and padding all
 * come from LocalAppThemeV3. The caller's content runs with DropDownMenuScopeImpl as its receiver,
 * so it builds items through the scope.
 */
package kz.zalvafen.core.ui.compose.widget.input.dropdown

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupProperties
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.extension.testTagAsId

/**
 * Telecom UI v3 dropdown menu, shown as a [Popup] below the anchor.
 */
@Composable
fun DropDownMenu(
    expanded: Boolean,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    offset: DpOffset = DropDownMenuDefaults.DefaultOffset,
    properties: PopupProperties = PopupProperties(focusable = false, clippingEnabled = false),
    content: @Composable DropDownMenuScope.() -> Unit,
) {
    // Returning early means no Popup is composed at all while collapsed, so the popup leaves
    // composition when expanded becomes false rather than being hidden.
    if (expanded.not()) return

    val shape = RoundedCornerShape(LocalAppThemeV3.current.borderRadius.brandBorderRadius300)
    val brandShadowsFloat = LocalAppThemeV3.current.boxShadow.brandShadowsFloat
    val backgroundColor = LocalAppThemeV3.current.color.backgroundBaseConstant
    val density = LocalDensity.current
    // Keyed on offset and density because the provider converts offsets to pixels in its
    // constructor; without these keys a density change would keep stale pixel values.
    val popupPositionProvider = remember(offset, density) {
        DropDownMenuPositionProvider(offset, density)
    }

    Popup(
        popupPositionProvider = popupPositionProvider,
        onDismissRequest = onDismissRequest,
        properties = properties,
    ) {
        // Elevation is half the theme's float-shadow blur radius, so a blur of 16 gives 8.dp, and
        // padding comes last in the chain so it sits inside the clipped, painted background.
        Column(
            modifier = modifier
                .testTagAsId("DropDownMenu")
                .shadow(
                    elevation = (brandShadowsFloat.blurRadius / 2).dp,
                    shape = shape,
                    spotColor = Color.Black,
                    ambientColor = Color.Black,
                )
                .clip(shape)
                .background(backgroundColor, shape)
                .padding(LocalAppThemeV3.current.spacing.brandSpace100),
        ) {
            // Running content with DropDownMenuScopeImpl as receiver is what lets MenuItem calls
            // inside content resolve.
            with(DropDownMenuScopeImpl) { content() }
        }
    }
}
