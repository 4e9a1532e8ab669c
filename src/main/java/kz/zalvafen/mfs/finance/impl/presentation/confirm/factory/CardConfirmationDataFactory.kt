package kz.zalvafen.mfs.finance.impl.presentation.confirm.factory

import kz.zalvafen.core.domain.resource.ResourceManager
import kz.zalvafen.mfs.finance.impl.R
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.CardConfirmationType
import kz.zalvafen.mfs.finance.impl.presentation.model.confirm.ConfirmationData

/**
 * Factory that creates [ConfirmationData] based on a given [CardConfirmationType] and [ResourceManager].
 *
 * This class encapsulates the logic for retrieving localized strings related to
 * add/delete card confirmation and returning a fully prepared [AbstractConfirmationData].
 *
 * @property resourceManager Provides access to application resources (strings).
 */
class CardConfirmationDataFactory(
    private val resourceManager: ResourceManager,
) : AbstractConfirmationDataFactory<CardConfirmationType> {

    /**
     * Creates and returns the confirmation data for a card operation.
     *
     * @param type The type of card confirmation.
     * @return A fully initialized [AbstractConfirmationData].
     */
    override fun getConfirmationData(type: CardConfirmationType): ConfirmationData {
        // The when has no else branch, so adding a CardConfirmationType subtype will not compile
        // until it is mapped here.
        return when (type) {
            CardConfirmationType.AddCard -> getAddCardData()
            is CardConfirmationType.DeleteCard -> getDeleteCardData(type.cardMask)
        }
    }

    /**
     * Adding a card uses a cancel button as its negative action, while deletion uses keep.
     */
    private fun getAddCardData() = ConfirmationData(
        title = resourceManager.getString(R.string.mfs_add_card_title),
        subTitle = resourceManager.getString(R.string.mfs_add_card_sub_title),
        actionBtnText = resourceManager.getString(R.string.mfs_add_card_action_btn_text),
        dismissBtnText = resourceManager.getString(R.string.mfs_cancel),
    )

    /**
     * The card mask is passed as a format argument, so mfs_delete_card_sub_title needs a
     * placeholder for it. The button texts are shared with refill deletion, so editing them
     * changes both dialogs.
     */
    private fun getDeleteCardData(cardMask: String) = ConfirmationData(
        title = resourceManager.getString(R.string.mfs_delete_card_title),
        subTitle = resourceManager.getString(
            R.string.mfs_delete_card_sub_title,
            cardMask,
        ),
        actionBtnText = resourceManager.getString(R.string.mfs_delete),
        dismissBtnText = resourceManager.getString(R.string.mfs_keep),
    )
}
