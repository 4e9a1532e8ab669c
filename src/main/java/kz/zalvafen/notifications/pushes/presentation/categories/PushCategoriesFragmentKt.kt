/*
 * Declares a file-private Int constant, 4000, usable only within this file.
 */
package kz.zalvafen.notifications.pushes.presentation.categories

private const val TIME_DURATION = 4000
