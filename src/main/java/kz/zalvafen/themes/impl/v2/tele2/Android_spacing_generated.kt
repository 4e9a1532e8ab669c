package kz.zalvafen.themes.impl.v2.tele2

import androidx.compose.ui.unit.dp
import kz.zalvafen.core.ui.compose.theme.api.v2.Spacing

/**
 * vertical7 is the smallest step at 2.dp, though it comes last; horizontal steps mirror vertical1
 * to vertical6.
 */
val spacing: Spacing = Spacing(
    vertical1 = 4.dp,
    vertical2 = 8.dp,
    vertical3 = 12.dp,
    vertical4 = 16.dp,
    vertical5 = 20.dp,
    vertical6 = 24.dp,
    vertical7 = 2.dp,
    horizontal1 = 4.dp,
    horizontal2 = 8.dp,
    horizontal3 = 12.dp,
    horizontal4 = 16.dp,
    horizontal5 = 20.dp,
    horizontal6 = 24.dp,
    gap = 32.dp,
)
