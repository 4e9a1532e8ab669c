package kz.talrevia.alga.impl.presentation.screen.details

import kotlin.jvm.internal.Lambda

// Default content type of the history list items: always null
internal object `AlgaDetailsScreenKt$HistoryWidget$$inlined$items$default$1` : Lambda<Nothing?>(1), Function1<Any?, Nothing?> {
  /**
   * The argument is ignored, so every item gets the same content type.
   */
  public override fun invoke(item: Any?): Nothing? = null
}
