/*
 * Holds two reusable composable lambdas that draw the search and clear icons at 24dp in the legacy
 * theme's secondary icon tint.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import kz.talrevia.core.ui.compose.theme.LegacyAppTheme

/**
 * Padded by 15dp on every side, so it takes up 54dp in total (24 + 2 × 15), unlike clearIcon,
 * which has no padding.
 */
internal val searchIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            imageVector = Icons.Default.Search,
            contentDescription = "Search icon",
            modifier =
                androidx.compose.ui.Modifier
                    .padding(15.dp)
                    .size(24.dp),
            tint = LegacyAppTheme.legacyColors.iconSecondary,
        )
    }

/**
 * Drawn at a plain 24dp with no padding, so any spacing must come from wherever it is placed.
 */
internal val clearIcon: @Composable () -> Unit =
    @Composable {
        Icon(
            imageVector = Icons.Default.Clear,
            contentDescription = "Clear icon",
            modifier = androidx.compose.ui.Modifier.size(24.dp),
            tint = LegacyAppTheme.legacyColors.iconSecondary,
        )
    }
