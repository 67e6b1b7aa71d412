/*
 * Sends analytics to one of two backends chosen by kind, reusing the untyped state and analytics
 * fields differently for each. init must run first: it stores the Facebook logger for kind 0 or
 * the Firebase instance for kind 1. Track calls that need either of these throw
 * UninitializedPropertyAccessException if it is missing. For kind 0, setUserId only stores the id,
 * which trackEvent later puts into event params; purchases are logged both as a custom event and
 * as a purchase. For kind 1, user ids go straight to Firebase, purchases are ignored and two event
 * names are filtered out.
 */
package analytics

import android.content.Context
import com.facebook.appevents.AppEventsLogger
import com.google.firebase.analytics.FirebaseAnalytics
import timber.log.Timber
import java.math.BigDecimal
import java.util.Currency
import app.analytics.event.AnalyticsEvent
import tracking.AnalyticsHandler
import tracking.PurchaseEvent

/**
 * Sends events to Facebook App Events when [kind] is 0 and to Firebase Analytics when it is 1.
 */
class FacebookAnalyticsHandler(private val kind: Int) : AnalyticsHandler() {
  private var initialized = false
  // Kind 0: the Facebook events logger; kind 1: the event names that are not forwarded.
  private var state: Any? = null
  // Kind 0: the user id; kind 1: the FirebaseAnalytics instance.
  private var analytics: Any? = null

  init {
    if (kind == 1) {
      // supports rejects these two names for kind 1; for kind 0, state stays null until init.
      state = arrayOf("purchase_success_total", "first_open")
    }
  }

  private fun logPurchaseStub(purchase: PurchaseEvent) {}

  override fun setUserId(uid: String) {
    if (kind == 0) {
      analytics = uid
    } else {
      (analytics as FirebaseAnalytics? ?: throw UninitializedPropertyAccessException(
        "lateinit property firebaseAnalytics has not been initialized",
      )).setUserId(uid)
      Timber.tag("FirebaseAnalytics")
      Timber.d("sent: %s", uid)
    }
  }

  override fun supports(event: AnalyticsEvent): Boolean {
    return when (kind) {
      0 -> super.supports(event)
      else -> !(state as Array<String>).contains(event.name)
    }
  }

  override fun init(context: Context) {
    if (kind == 0) {
      state = AppEventsLogger.newLogger(context)
      Timber.tag("FacebookAppEvent")
      Timber.d("initialized")
      initialized = true
    } else {
      // One FirebaseAnalytics instance is shared by every handler.
      analytics = FirebaseAnalytics.getInstance(context)
      Timber.tag("FirebaseAnalytics")
      Timber.d("initialized")
      initialized = true
    }
  }

  override fun isReady() = initialized

  override fun trackPurchase(event: PurchaseEvent) {
    // The price goes through its string form, so 4.99 becomes BigDecimal 4.99 and not its binary
    // expansion; Currency.getInstance throws for an unknown currency code.
    if (kind == 0) {
      (state as AppEventsLogger? ?: throw UninitializedPropertyAccessException(
        "lateinit property facebookAppEventsLogger has not been initialized",
      )).logEvent("purchase_success", event.toBundle())
      (state as AppEventsLogger? ?: throw UninitializedPropertyAccessException(
        "lateinit property facebookAppEventsLogger has not been initialized",
      )).logPurchase(
        BigDecimal(event.price.toString()),
        Currency.getInstance(event.currency),
        event.toBundle(),
      )
    }
  }

  override fun trackEvent(event: AnalyticsEvent) {
    if (kind == 0) {
      val userId = analytics as String?
      val eventName = event.name
      // user_id is added only for a non-empty stored id. It is written into the event's own params
      // map, and nothing happens when params is null.
      if (userId != null && userId.length != 0) {
        val params = event.params
        params?.put("user_id", userId)
        Timber.tag("FirebaseAnalytics")
        Timber.d("sent: %s", eventName)
      }
      Timber.tag("FacebookAppEvent")
      Timber.d("sent: %s", eventName)
      (state as AppEventsLogger? ?: throw UninitializedPropertyAccessException(
        "lateinit property facebookAppEventsLogger has not been initialized",
      )).run {
        logEvent(eventName, event.toBundle())
      }
    } else {
      val eventName = event.name
      // Firebase's limit on event names is 40 characters; a 41-character name is only logged as
      // not sent.
      if (eventName.length <= 40) {
        (analytics as FirebaseAnalytics? ?: throw UninitializedPropertyAccessException(
          "lateinit property firebaseAnalytics has not been initialized",
        )).logEvent(eventName, event.toBundle())
        Timber.tag("FirebaseAnalytics")
        Timber.d("sent: %s", eventName)
      } else {
        Timber.tag("FirebaseAnalytics")
        Timber.d("not sent: %s", eventName)
      }
    }
  }
}
