/*
 * Alpha levels for fully opaque enabled views and dimmed disabled views.
 */
package kz.talrevia.passwords.impl.presentation.screen.change

private const val ENABLED_ALPHA = 1.0f

private const val DISABLED_ALPHA = 0.4f
