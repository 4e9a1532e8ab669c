/*
 * Renders the country-choose screen against a stub controller whose state stays at defaults.
 */
package kz.talrevia.roaming.impl.country.presentation

import androidx.compose.runtime.Composable

object CountryChooseScreenPreviewContent
{
    @Composable
    operator fun invoke()
    {
        CountryChooseScreen(controller = FakeCountryChooseController())
    }
}
