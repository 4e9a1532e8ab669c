package kz.zalvafen.roaming.impl.presentation.screen.instructions

/**
 * File-private, so only code in InstructionsFragment.kt can compare against it.
 */
private const val GLOBAL_ROAMING_ENABLED = 1
