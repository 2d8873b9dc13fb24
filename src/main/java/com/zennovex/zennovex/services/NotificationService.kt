/*
 * Interface through which notification sources are registered with addSource, and their
 * notifications are read back as one Observable list.
 */
package com.zennovex.zennovex.services

import com.zennovex.zennovex.notifications.Notification
import com.zennovex.zennovex.notifications.NotificationSource
import rx.Observable

interface NotificationService {
    fun addSource(source: NotificationSource)

    /**
     * The notifications of every source, newest first.
     */
    fun listNotifications(): Observable<List<Notification>>
}
