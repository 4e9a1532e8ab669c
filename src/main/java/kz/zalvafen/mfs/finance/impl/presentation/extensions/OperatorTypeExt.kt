/*
 * Maps each OperatorType to a theme style resource. Because the when has no else branch, a new
 * operator must be mapped before the code compiles.
 */
package kz.zalvafen.mfs.finance.impl.presentation.extensions

import kz.zalvafen.core.domain.type.OperatorType
import kz.zalvafen.mfs.finance.impl.R

internal fun OperatorType.getTheme(): Int =
    when (this) {
        OperatorType.Tele2 -> R.style.Mfs_Theme_Tele2
        OperatorType.Talrevia -> R.style.Mfs_Theme_Talrevia
    }
