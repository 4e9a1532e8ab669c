/*
 * Declares the sentinel id -1, seen from Java in a class named FavoriteKt.
 */
@file:JvmName("FavoriteKt")

package kz.zalvafen.mfs.finance.impl.domain.model.favorite

const val INVALID_ID = -1L
