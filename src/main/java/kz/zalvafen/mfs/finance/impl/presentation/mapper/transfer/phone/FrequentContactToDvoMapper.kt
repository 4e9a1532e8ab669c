/*
 * Copies a domain FrequentContact's phone and name into a FrequentContactDvo, the type Operation
 * holds as contactToSave; nothing is checked or reformatted, so values pass through as they are.
 */
package kz.zalvafen.mfs.finance.impl.presentation.mapper.transfer.phone

import kz.zalvafen.core.domain.formatter.Mapper
import kz.zalvafen.mfs.finance.impl.domain.model.transfer.phone.FrequentContact
import kz.zalvafen.mfs.finance.impl.presentation.model.transfer.phone.FrequentContactDvo

class FrequentContactToDvoMapper : Mapper<FrequentContact, FrequentContactDvo>() {
    override fun map(from: FrequentContact): FrequentContactDvo {
        return with(from) {
            FrequentContactDvo(
                phone = phone,
                name = name,
            )
        }
    }
}
