/*
 * Ready-made content that draws only RightIconWrapperDefaults.Icon with every default, a small
 * chevron.
 */
package kz.zalvafen.core.ui.compose.widget.wrapper.banner

import androidx.compose.runtime.Composable

import kz.zalvafen.core.ui.compose.widget.wrapper.righticon.RightIconWrapperDefaults

val BannerWrapperDefaultsLambda: @Composable RightIconWrapperDefaults.() -> Unit =
    @Composable {
        Icon()
    }
