/*
 * Reports an analytics event by putting one key and name pair into a map and passing it with the
 * event id to UMManager.onEventWithMap; one shared instance is built lazily by obtain.
 */
package analytics

import android.content.Context
import com.torrelia.care.umeng.UMManager

class AnalyticsManager(context: Context) {
  fun trackEvent(context: Context, eventId: String, eventKey: String, eventName: String) {
    val value: HashMap<String, String> = HashMap<String, String>()
    value.put(eventKey, eventName)
    UMManager.onEventWithMap(context, eventId, value)
  }

  companion object {
    private var instance: AnalyticsManager? = null

    @JvmStatic
    fun obtain(context: Context): AnalyticsManager {
      // Checked again inside the lock so two racing callers build one instance; the context is
      // used only by the call that creates it.
      if (current() == null) {
        synchronized(AnalyticsManager::class.java) {
          if (current() == null) {
            setCurrent(AnalyticsManager(context))
          }
        }
      }

      return current()!!
    }

    fun current(): AnalyticsManager? {
      return instance
    }

    fun setCurrent(instance: AnalyticsManager?) {
      Companion.instance = instance
    }
  }
}
