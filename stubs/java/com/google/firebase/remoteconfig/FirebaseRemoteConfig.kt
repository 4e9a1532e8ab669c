// Stand-in for Firebase Remote Config (com.google.firebase:firebase-config), which no registry serves
// here: it answers from the in-app defaults (an XML <defaultsMap> of <entry><key/><value/></entry>)
// and from values activated after a fetch. With no Remote Config server to reach, a fetch brings
// no new values, so the defaults stay in force.
package com.google.firebase.remoteconfig

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.firebase.FirebaseApp
import org.xmlpull.v1.XmlPullParser

class FirebaseRemoteConfig internal constructor(private val context: Context) {

    private val defaults = mutableMapOf<String, String>()
    private val activated = mutableMapOf<String, String>()
    private var settings: FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings.Builder().build()

    fun setDefaultsAsync(resourceId: Int): Task<Void> {
        val parser = context.resources.getXml(resourceId)
        var key: String? = null
        var tag: String? = null
        while (parser.next() != XmlPullParser.END_DOCUMENT) {
            when (parser.eventType) {
                XmlPullParser.START_TAG -> tag = parser.name
                XmlPullParser.TEXT -> when (tag) {
                    "key" -> key = parser.text.trim()
                    "value" -> key?.let { synchronized(defaults) { defaults[it] = parser.text.trim() } }
                }
                XmlPullParser.END_TAG -> {
                    if (parser.name == "entry") key = null
                    tag = null
                }
            }
        }
        parser.close()
        return Tasks.forResult(null)
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        return Tasks.forResult(null)
    }

    /**
     * Activated values first, then the defaults; false for a key found in neither.
     */
    fun getBoolean(key: String): Boolean {
        val value = synchronized(activated) { activated[key] } ?: synchronized(defaults) { defaults[key] }
        return value?.lowercase() in setOf("true", "1", "yes", "on")
    }

    fun fetch(minimumFetchIntervalInSeconds: Long): Task<Void> = Tasks.forResult(null)

    /**
     * Nothing new was fetched, so nothing is activated: false.
     */
    fun fetchAndActivate(): Task<Boolean> = Tasks.forResult(false)

    companion object {
        private val shared by lazy { FirebaseRemoteConfig(FirebaseApp.getInstance().applicationContext) }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}
