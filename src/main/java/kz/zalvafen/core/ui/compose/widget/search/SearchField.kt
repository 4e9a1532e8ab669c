/*
 * Builds a search input on the material TextField. The caller owns the query and receives each
 * edit through onValueChange, while the widget fixes the leading icon and the rounded shape. The
 * default colours come from the theme's input tokens, and both indicator colours are transparent
 * so no underline shows whether focused or not. Passing colors replaces the whole set, so a caller
 * who overrides it must repeat those transparent indicators to keep the line hidden.
 */
package kz.zalvafen.core.ui.compose.widget.search

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import kz.zalvafen.core.ui.compose.theme.api.v3.LocalAppThemeV3

/**
 * A rounded text field with a search icon in front, for typing a search query.
 */
@Composable
fun SearchField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    placeholder: (@Composable () -> Unit)? = null,
    textStyle: TextStyle = LocalAppThemeV3.typography.bodyRegularLarge,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions(),
    singleLine: Boolean = true,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(
        textColor = LocalAppThemeV3.color.inputContentTextFill,
        backgroundColor = LocalAppThemeV3.color.inputBackgroundDefault,
        cursorColor = LocalAppThemeV3.color.inputBorderCursor,
        focusedIndicatorColor = Color.Transparent,
        unfocusedIndicatorColor = Color.Transparent,
        leadingIconColor = LocalAppThemeV3.color.inputContentIcon,
        placeholderColor = LocalAppThemeV3.color.inputContentPlaceholder,
    ),
) {
    // The search icon has a null content description, so screen readers skip it. The text shows
    // value exactly as given, so a typed character appears only after the caller feeds the new
    // string back.
    TextField(
        value = value,
        onValueChange = onValueChange,
        modifier = modifier,
        textStyle = textStyle,
        placeholder = placeholder,
        leadingIcon = { Icon(imageVector = Icons.Default.Search, contentDescription = null) },
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        shape = RoundedCornerShape(LocalAppThemeV3.borderRadius.brandBorderRadiusInput),
        colors = colors,
    )
}
