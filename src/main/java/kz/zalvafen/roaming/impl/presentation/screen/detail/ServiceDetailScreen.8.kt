package kz.zalvafen.roaming.impl.presentation.screen.detail

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.icon.IconLibraryV3
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3
import kz.zalvafen.core.ui.compose.widget.content.DataContentDefaults
import kz.zalvafen.core.ui.compose.widget.content.DataContentItem
import kz.zalvafen.core.ui.compose.widget.icon.Icon
import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapper
import kz.zalvafen.core.ui.extension.clickableRipple
import kz.zalvafen.core.ui.extension.testTagAsId

@Composable
private fun ConditionButtonWidget(
    label: String?,
    operatorType: OperatorType,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null label emits nothing, so callers can pass an optional label without their own check.
    if (label == null) return
    // These `when` expressions have no `else` branch, so adding an operator type fails to compile
    // until each one handles it.
    val containerColor = when (operatorType) {
        OperatorType.Talrevia -> LocalAppThemeV3.color.backgroundBaseDefault
        OperatorType.Tele2 -> Color.Transparent
    }
    val textStyle = when (operatorType) {
        OperatorType.Talrevia -> LocalAppThemeV3.typography.bodyRegularLarge
        OperatorType.Tele2 -> LocalAppThemeV3.typography.bodyAccentLarge
    }
    // The caller's modifier is kept in both branches. For Talrevia the padding comes before size,
    // clip and background, so it sits outside the rounded, coloured area and the click target.
    val contentModifier = when (operatorType) {
        OperatorType.Talrevia -> modifier.padding(
            start = LocalAppThemeV3.spacing.brandSpace400,
            top = LocalAppThemeV3.spacing.brandSpace400,
            end = LocalAppThemeV3.spacing.brandSpace400,
        )
        OperatorType.Tele2 -> modifier
    }
    // Clip is applied before background and the ripple so both take the rounded corners.
    RightIconWrapper(
        modifier = contentModifier
            .fillMaxWidth()
            .height(52.dp)
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius100))
            .background(containerColor)
            .clickableRipple { onClick() },
        contentEnd = DataContentItem(
            content = DataContentDefaults.TextItem(
                data = buildAnnotatedString {
                    // Only size, weight, family and letter spacing are taken from the operator
                    // style. The colour is always the accent text colour, whatever the operator.
                    val span = SpanStyle(
                        color = LocalAppThemeV3.color.textAccentDefault,
                        fontSize = textStyle.fontSize,
                        fontWeight = textStyle.fontWeight,
                        fontFamily = textStyle.fontFamily,
                        letterSpacing = textStyle.letterSpacing,
                    )
                    withStyle(style = span) {
                        append(label)
                    }
                },
            ),
        ),
        rightIcon = {
            Icon(
                modifier = Modifier
                    .size(28.dp),
                icon = IconLibraryV3.BUTTON_OPEN_ALT,
            )
        },
    )
}

@Composable
private fun ScrollInfoWidget(
    data: ServiceDetailUiState.ScrollInfo,
    isVisibleIndicator: Boolean,
    modifier: Modifier = Modifier,
    onClick: () -> Unit,
) {
    // The colour is animated, so toggling the indicator fades between highlight and neutral
    // instead of switching at once.
    val backgroundColor by animateColorAsState(
        targetValue = if (isVisibleIndicator) {
            Color(android.graphics.Color.parseColor("#EAF8FC"))
        } else {
            LocalAppThemeV3.color.backgroundNeutralDefault
        },
        label = String.empty,
    )
    // Tags include `data.id`, so they are unique on screen only while ids are unique.
    Column(
        modifier = modifier
            .testTagAsId("ServiceDetailScreenScrollInfoWidget_${data.id}_Column")
            .clip(RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadius300))
            .background(backgroundColor)
            .clickable { onClick() },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The explicit 16.sp overrides the font size from the style; the other style attributes
        // still apply.
        Text(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenScrollInfoWidget_${data.id}_ColumnName")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(
                    top = LocalAppThemeV3.spacing.brandSpace400,
                    bottom = LocalAppThemeV3.spacing.brandSpace100,
                ),
            text = data.name,
            fontSize = 16.sp,
            style = LocalAppThemeV3.typography.titleBrandSmall,
            color = LocalAppThemeV3.color.backgroundAccentDefault,
        )
        Text(
            modifier = Modifier
                .testTagAsId("ServiceDetailScreenScrollInfoWidget_${data.id}_ColumnPrice")
                .padding(horizontal = LocalAppThemeV3.spacing.brandSpace400)
                .padding(bottom = LocalAppThemeV3.spacing.brandSpace400),
            text = data.price,
            style = LocalAppThemeV3.typography.bodyAccentMedium,
            color = Color(android.graphics.Color.parseColor("#0098DC")),
        )
    }
}
