/*
 * Converts the presentation-side frequent contact back into the domain FrequentContact, copying
 * phone and name unchanged; FrequentContactToDvoMapper does the reverse, so a round trip keeps
 * both fields.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.phone

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.phone.FrequentContactDvo

class FrequentContactDvoMapper : Mapper<FrequentContactDvo, FrequentContact>() {
    override fun map(from: FrequentContactDvo): FrequentContact {
        return with(from) {
            FrequentContact(
                phone = phone,
                name = name,
            )
        }
    }
}
