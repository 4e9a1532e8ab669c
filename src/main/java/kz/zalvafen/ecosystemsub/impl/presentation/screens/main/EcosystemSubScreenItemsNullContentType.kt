package kz.zalvafen.ecosystemsub.impl.presentation.screens.main

import kotlin.jvm.internal.Lambda

// Default content type for list items: none for every item.
internal object EcosystemSubScreenItemsNullContentType : Lambda<Void?>(1), Function1<Any?, Void?> {
  /**
   * The item is ignored, so a null item also gets null.
   */
  public override fun invoke(item: Any?): Void? = null
}
