/*
 * Display model for one badge; only icon may be null.
 */
package kz.zalvafen.roaming.impl.presentation.model

import kz.zalvafen.core.ui.compose.widget.badge.BadgeType

data class BadgeDvo(val code: String, val text: String, val type: BadgeType, val icon: String?)
