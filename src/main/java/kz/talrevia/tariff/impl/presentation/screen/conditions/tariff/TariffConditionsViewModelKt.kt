/*
 * Declares private string constants for this file: a tip code, two block codes and a page-type
 * key.
 */
@file:JvmName("TariffConditionsViewModelKt")

package kz.talrevia.tariff.impl.presentation.screen.conditions.tariff

private const val CHANGE_TARIFF_RECIPIENT_TIP_CODE = "CHANGE_TARIFF_RECIPIENT_WARNING"

private const val RESOURCE_BLOCKS_CODE = "resourceBlocks"
private const val ADDITIONAL_INFO_CODE = "additionalInfo"

private const val PAGE_TYPE_KEY = "CHANGE_TARIFF"
