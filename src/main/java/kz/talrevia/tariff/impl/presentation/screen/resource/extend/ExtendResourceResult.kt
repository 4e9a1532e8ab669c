/*
 * Carries the prolong code and type from the extend sheet's primary button.
 */
package kz.talrevia.tariff.impl.presentation.screen.resource.extend

internal class ExtendResourceResult(
  val prolongCode: String,
  val type: String
)
