package kz.zalvafen.notifications.pushes.presentation

import android.content.res.Configuration
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import java.util.Locale
import kz.evtedor.talrevia.R as AppR
import kz.zalvafen.push.notification.R

class PushNotificationActivity : AppCompatActivity() {

	companion object {
		const val KEY_LOCAL_LANGUAGE = "keyLocalLanguage"
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		// A missing extra or a missing intent bundle becomes an empty string, which falls back to
		// "ru". The locale is applied before the layout is inflated, so its strings use it.
		val localLanguage = intent.extras?.getString(KEY_LOCAL_LANGUAGE)
		setLocalConfiguration(localLanguage ?: "")
		setContentView(AppR.layout.activity_push_notification)
	}

	private fun setLocalConfiguration(language: String) {
		val localLanguage = language.ifEmpty { "ru" }
		val locale = Locale(localLanguage)
		// Edits a copy so the current configuration object is not changed in place before the
		// update call.
		val configuration = Configuration(resources.configuration)
		configuration.setLocale(locale)
		resources.updateConfiguration(configuration, null)
	}
}
