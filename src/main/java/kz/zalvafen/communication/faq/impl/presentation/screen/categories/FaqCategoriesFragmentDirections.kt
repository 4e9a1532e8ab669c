/*
 * Builds the navigation directions for the FAQ categories screen's two actions: one that carries a
 * QuestionsTypeLauncher argument and one that carries none. The outer constructor and ToQuestions
 * are private, so callers get directions only through the companion functions. ToQuestions builds
 * its Bundle, with the launcher under the "launcher" key, whenever the navigation component reads
 * its arguments.
 */
package kz.zalvafen.communication.faq.impl.presentation.screen.categories

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import java.io.Serializable
import kz.zalvafen.communication.faq.api.presentation.screen.questions.QuestionsTypeLauncher
import kz.zalvafen.communication.faq.impl.R

public class FaqCategoriesFragmentDirections private constructor() {
  private data class ToQuestions(
    public val launcher: QuestionsTypeLauncher,
  ) : NavDirections {
    public override val actionId: Int = R.id.toQuestions

    public override val arguments: Bundle
      @SuppressLint("RestrictedApi")
      get() {
        val result = Bundle()
        // Parcelable is checked first, so a launcher type that is both Parcelable and Serializable
        // is stored as Parcelable.
        if (Parcelable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
          result.putParcelable("launcher", this.launcher as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(QuestionsTypeLauncher::class.java)) {
          result.putSerializable("launcher", this.launcher as Serializable)
        } else {
          // This is thrown when the arguments are read, not when toQuestions creates the
          // directions.
          throw UnsupportedOperationException(QuestionsTypeLauncher::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  public companion object {
    public fun toQuestions(launcher: QuestionsTypeLauncher): NavDirections = ToQuestions(launcher)

    public fun toContacts(): NavDirections =
        ActionOnlyNavDirections(R.id.toContacts)
  }
}
