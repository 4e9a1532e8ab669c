/*
 * Wraps one ResourceText message as a result payload.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

import kz.zalvafen.core.ui.compose.widget.lce.ResourceText

class AutoRefillDeleteResult(
    val message: ResourceText
)
