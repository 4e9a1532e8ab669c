/*
 * Returns null as the content type for any item it receives.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.details

private object ParticipantListNullContentType : (Any?) -> Nothing? {

    override fun invoke(item: Any?): Nothing? {
        return null
    }

}
