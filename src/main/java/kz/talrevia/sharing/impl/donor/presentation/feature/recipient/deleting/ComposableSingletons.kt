/*
 * Holds a Compose preview that renders RecipientDeletingScreen with sample texts and an example
 * image address.
 */
package kz.talrevia.sharing.impl.donor.presentation.feature.recipient.deleting

import androidx.compose.runtime.Composable

@Suppress("KotlinClassName")
object ComposableSingletons {

    /**
     * The action lambda ignores every action, so taps on delete or cancel in the preview change
     * nothing.
     */
    @Suppress("ObjectPropertyName", "ObjectPropertyNaming", "NonAsciiCharacters", "NoMultipleSpacesAfterEquals", "BooleanPropertyNaming", "MemberVisibilityCanBePrivate")
    internal val recipientDeletingScreenPreview: @Composable () -> Unit = {
        RecipientDeletingScreen(
            uiState = RecipientDeletingUiState(
                title = "Удалить +7 700 000 00 00?",
                description = "Клиент больше не сможет пользоваться общими ресурсами",
                deleteButtonText = "Удалить",
                cancelButtonText = "Отмена",
                imageUrl = "https://example-url.png"
            ),
            action = { }
        )
    }
}
