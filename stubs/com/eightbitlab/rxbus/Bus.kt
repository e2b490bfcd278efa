// Stand-in for the rxbus library (com.eightbitlab:rxbus, served by no registry reachable here): a
// bus on an RxJava 1 subject. send delivers an event to every observer of its type; subscriptions
// registered for a subscriber end together on unregister.
package com.eightbitlab.rxbus

import rx.Observable
import rx.Subscription
import rx.subjects.PublishSubject
import rx.subjects.SerializedSubject
import rx.subscriptions.CompositeSubscription
import java.util.WeakHashMap

object Bus {
    private val bus = SerializedSubject<Any, Any>(PublishSubject.create())
    private val subscriptions = WeakHashMap<Any, CompositeSubscription>()

    @JvmStatic
    fun send(event: Any) {
        bus.onNext(event)
    }

    @JvmStatic
    fun <T> observe(eventType: Class<T>): Observable<T> = bus.ofType(eventType)

    inline fun <reified T : Any> observe(): Observable<T> = observe(T::class.java)

    @JvmStatic
    fun unregister(subscriber: Any) {
        val composite = synchronized(subscriptions) { subscriptions.remove(subscriber) }
        composite?.unsubscribe()
    }

    internal fun register(subscriber: Any, subscription: Subscription) {
        synchronized(subscriptions) {
            subscriptions.getOrPut(subscriber) { CompositeSubscription() }
        }.add(subscription)
    }
}

/** Ties this subscription to subscriber, so Bus.unregister(subscriber) ends it. */
fun Subscription.registerInBus(subscriber: Any) {
    Bus.register(subscriber, this)
}
