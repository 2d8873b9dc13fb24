package com.zennovex.zennovex.notifications

import rx.Observable

/**
 * One kind of in-app notification; NotificationService merges the sources it is given.
 */
interface NotificationSource {
    fun listNotifications(): Observable<List<Notification>>
}
