package kz.zalvafen.mfs.finance.impl.presentation.screen.transfer.sim2sim

/**
 * Note the spelling "Favourites" in the value differs from the constant's name.
 */
private const val ACTION_ADD_TO_FAVORITES = "addToFavourites"
