/*
 * Holds the default result key the launcher uses when callers give none.
 */
@file:JvmName("MoreOptionsBottomSheetLauncherKt")

package kz.talrevia.more.api.presentation.screen.more.options

const val MORE_OPTIONS_RESULT_KEY = "MORE_OPTIONS_RESULT_KEY"
