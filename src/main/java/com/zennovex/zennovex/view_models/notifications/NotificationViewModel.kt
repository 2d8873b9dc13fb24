package com.zennovex.zennovex.view_models.notifications

import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.notifications.Notification

/**
 * How one in-app notification is shown (title, message, urgency) and what a tap on it opens.
 * Title and message are built on first read, after the subclass has read its data.
 */
abstract class NotificationViewModel(val activity: BaseActivity, val notification: Notification) {
    var isUrgent: Boolean = false
        protected set

    val title: String by lazy { initTitle() }
    val message: String by lazy { initMessage() }

    protected abstract fun initTitle(): String
    protected abstract fun initMessage(): String
    abstract fun onClick()
}
