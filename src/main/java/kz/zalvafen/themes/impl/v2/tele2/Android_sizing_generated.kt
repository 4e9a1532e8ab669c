package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Sizing

/**
 * Icon edge sizes in dp rise with the index, from 16 to 72.
 */
val sizing: Sizing = Sizing(
    icon1 = 16.dp,
    icon2 = 20.dp,
    icon3 = 24.dp,
    icon4 = 32.dp,
    icon5 = 48.dp,
    icon6 = 72.dp,
)
