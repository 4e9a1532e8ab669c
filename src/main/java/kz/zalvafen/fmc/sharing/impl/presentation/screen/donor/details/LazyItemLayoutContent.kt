package kz.zalvafen.fmc.sharing.impl.presentation.screen.donor.details

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

/**
 * One row of the donor details list, drawn inside a LazyColumn item.
 */
internal interface LazyItemLayoutContent {

    @Composable
    fun LazyItemScope.Content()
}
