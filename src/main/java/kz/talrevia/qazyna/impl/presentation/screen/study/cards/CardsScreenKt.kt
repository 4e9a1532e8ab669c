/*
 * Helpers for the swipeable card stack. The first reacts to a finished swipe by moving visibility
 * to the card beneath and passing the direction on. The other two swipe the last card left or
 * right from code.
 */
package kz.talrevia.qazyna.impl.presentation.screen.study.cards

import androidx.compose.runtime.MutableState

private fun onCardSwiped(
    state: SwipeableCardState,
    items: List<Pair<CardsUiState.Item, SwipeableCardState>>,
    cardIndex: Int,
    onAction: (CardsAction) -> Unit,
    item: CardsUiState.Item,
    visibleItemId: MutableState<String?>
) {
    // Nothing happens unless a swipe direction was recorded. For the card at index 0 no card lies
    // beneath, so the visible id becomes null.
    val swipedDirection = state.swipedDirection ?: return
    // The card beneath the swiped one becomes the visible card
    visibleItemId.value = items.getOrNull(cardIndex - 1)?.first?.id
    onSwiped(swipedDirection, onAction, item.id)
}

private suspend fun swipeLastItemLeft(items: List<Pair<CardsUiState.Item, SwipeableCardState>>) {
    items.getLastItemState()?.swipe(Direction.Left)
}

private suspend fun swipeLastItemRight(items: List<Pair<CardsUiState.Item, SwipeableCardState>>) {
    items.getLastItemState()?.swipe(Direction.Right)
}
