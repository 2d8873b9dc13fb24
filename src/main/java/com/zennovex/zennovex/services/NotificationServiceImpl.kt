/*
 * Collects the notifications from every registered source into one list, newest first, but only
 * when the current user has a customer id; otherwise it emits an empty list.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.notifications.Notification
import com.zennovex.zennovex.notifications.NotificationSource
import javax.inject.Inject
import rx.Observable

class NotificationServiceImpl @Inject constructor(private val userService: UserService): NotificationService {

    private val sources = HashSet<NotificationSource>()

    override fun addSource(source: NotificationSource) {
        sources.add(source)
    }

    override fun listNotifications(): Observable<List<Notification>> {
        return if (userService.user?.customerId != null) {
            // Each source's lists are flattened and merged; toSortedList emits only after every
            // source completes, sorted by descending timestamp.
            Observable
                    .merge<Notification>(sources.map { source -> source.listNotifications().flatMap { Observable.from(it) } })
                    .toSortedList { a, b -> b.timestamp.compareTo(a.timestamp) }
        } else {
            Observable.just(listOf())
        }
    }
}
