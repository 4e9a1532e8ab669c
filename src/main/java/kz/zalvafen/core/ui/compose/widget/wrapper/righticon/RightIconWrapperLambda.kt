/*
 * Default right-icon content: the standard chevron Icon, tagged through testTagAsId with
 * "rightIcon".
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.righticon

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import kz.zalvafen.core.ui.extension.testTagAsId

val RightIconWrapperLambda: @Composable RightIconWrapperDefaults.() -> Unit = {
    Icon(
        modifier = Modifier.testTagAsId("rightIcon")
    )
}
