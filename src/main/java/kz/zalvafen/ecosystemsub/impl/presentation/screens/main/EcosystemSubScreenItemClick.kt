package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kz.zalvafen.ecosystemsub.impl.presentation.model.SubscriptionDvo

/**
 * Turns an item click into an OnFeatureItemClicked action for the given item and passes it to
 * onAction.
 */
private class EcosystemSubScreenItemClick(
  private val onAction: Function1<EcosystemSubAction, Unit>,
) : Function1<SubscriptionDvo.Section.Item, Unit> {
  public override fun invoke(item: SubscriptionDvo.Section.Item) {
    onAction.invoke(EcosystemSubAction.OnFeatureItemClicked(item))
  }
}
