/*
 * Draws a one-time code entry as a row of fixed-width character cells over a hidden text field.
 * OtpTextField handles the editing: it rebuilds the field value from the caller's string, passes
 * each edit back through onValueChange, and splits the string into otpLength cells drawn by
 * OtpCharWidget. Each cell picks an underline colour from the error state and from whether it
 * holds a character, and animates between colours.
 */
package kz.zalvafen.mfs.finance.impl.presentation.compose.widget

import androidx.compose.animation.animateColorAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import kz.zalvafen.core.domain.util.ext.empty
import kz.zalvafen.core.ui.compose.theme.api.v2.LocalAppTheme
import kz.zalvafen.core.ui.compose.widget.divider.DividerWidget
import kz.zalvafen.core.ui.extension.testTagAsId
import kz.zalvafen.themes.impl.v2.tele2.Tele2AppTheme

/**
 * Stateless: the shown text comes only from otpText, so the caller must store the new text from
 * onValueChange or the field will not change.
 */
@Composable
fun OtpTextField(
    otpText: String,
    otpLength: Int,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    isError: Boolean = false,
) {
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.NumberPassword,
        imeAction = ImeAction.Send
    )

    // The value is recreated on every recomposition with the cursor at the end of otpText, so any
    // selection the user makes is reset and typing always appends.
    BasicTextField(
        value = TextFieldValue(
            text = otpText,
            selection = TextRange(otpText.length),
        ),
        onValueChange = onValueChange,
        modifier = modifier,
        keyboardOptions = keyboardOptions,
        decorationBox = {
            Row(
                modifier = Modifier
                    .testTagAsId("OtpTextFieldDecorationBoxContainer")
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally),
                verticalAlignment =  Alignment.Top,
            ) {
                // The number of cells comes from otpLength, not from the text length: with
                // otpLength 4 and otpText "12", cells 0 and 1 show "1" and "2" and cells 2 and 3
                // stay empty, and characters past otpLength are not drawn.
                repeat(otpLength) { index ->
                    val char = otpText.getOrNull(index)?.toString().orEmpty()
                    OtpCharWidget(
                        index = index,
                        char = char,
                        isError = isError,
                        modifier = Modifier.testTagAsId("OtpCharWidget_$index")
                    )
                }
            }
        }
    )
}

@Composable
private fun OtpCharWidget(
    index: Int,
    char: String,
    isError: Boolean,
    modifier: Modifier = Modifier,
) {
    // Error wins over content, so a filled cell still shows the negative border while isError is
    // true.
    val color = when {
        isError -> LocalAppTheme.colors.colorBorderNegative
        char.isNotEmpty() -> LocalAppTheme.colors.colorBorderBrand
        else -> LocalAppTheme.colors.colorBorderSecondary
    }
    // Animates the underline whenever the cell fills, empties, or enters or leaves the error
    // state.
    val lineColor by animateColorAsState(
        targetValue = color,
        label = String.empty
    )
    // The cell width equals the text box size, so the underline that fills the column matches the
    // width of the character box.
    val layoutModifier = modifier.width(LocalAppTheme.sizing.sizeXL)
    Column(
        modifier = layoutModifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier
                .testTagAsId("OtpCharWidgetText_$index")
                .size(LocalAppTheme.sizing.sizeXL)
                .wrapContentHeight(Alignment.CenterVertically),
            text = char,
            style = LocalAppTheme.typographies.brandH2,
            color = LocalAppTheme.colors.colorText,
            textAlign = TextAlign.Center,
        )
        Spacer(Modifier.height(2.dp))
        DividerWidget(
            modifier = Modifier
                .testTagAsId("OtpCharWidgetDivider_$index")
                .fillMaxWidth(),
            color = lineColor,
            thickness = 2.dp
        )
    }
}

@Composable
private fun OtpTextFieldPreview() = Tele2AppTheme {

}
