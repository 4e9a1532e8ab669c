/*
 * Index of the resource that the selectable mapper preselects in each block.
 */
package kz.talrevia.tariff.impl.presentation.screen.constructor.mapper

internal const val FIRST_ITEM_INDEX = 0
