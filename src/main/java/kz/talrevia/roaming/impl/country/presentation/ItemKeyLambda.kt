package kz.talrevia.roaming.impl.country.presentation

import kz.talrevia.roaming.impl.country.domain.models.Country

internal class ItemKeyLambda(
    private val key: (Country) -> String,
    private val items: List<Country>) : Function1<Int, String>
{
    override fun invoke(index: Int): String
    {
        // Throws IndexOutOfBoundsException when index is outside the items list's range.
        return key(items[index])
    }
}
