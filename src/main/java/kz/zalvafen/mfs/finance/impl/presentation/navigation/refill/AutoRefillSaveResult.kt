package kz.zalvafen.mfs.finance.impl.presentation.navigation.refill

/**
 * Text shown to the user after an auto-refill has been saved.
 */
class AutoRefillSaveResult(
    val message: String
)
