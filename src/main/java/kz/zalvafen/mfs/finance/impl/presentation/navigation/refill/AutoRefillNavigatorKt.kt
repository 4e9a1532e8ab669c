/*
 * Names the keys that auto-refill screens use to hand results back. Each value equals its
 * constant's name, so every key stays distinct.
 */
package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

const val AUTO_REFILL_RESULT_KEY = "AUTO_REFILL_RESULT_KEY"

const val AUTO_REFILL_SAVE_RESULT_KEY = "AUTO_REFILL_SAVE_RESULT_KEY"

const val AUTO_REFILL_DELETE_RESULT_KEY = "AUTO_REFILL_DELETE_RESULT_KEY"

const val AUTO_REFILL_ADD_CARD_RESULT_KEY = "AUTO_REFILL_ADD_CARD_RESULT_KEY"

const val AUTO_REFILL_PICK_CARD_RESULT_KEY = "AUTO_REFILL_PICK_CARD_RESULT_KEY"
