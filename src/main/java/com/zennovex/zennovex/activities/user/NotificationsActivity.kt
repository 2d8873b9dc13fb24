/*
 * Shows a list of notifications from NotificationService, fetched again each time the screen
 * resumes. onCreate attaches the adapter to the RecyclerView once; onResume then requests the list
 * for the span until the next pause. Each domain notification is turned into a view model by the
 * factory, and any the factory returns null for are dropped. The rest replace the adapter's items
 * and decide whether the list or the empty text is shown. NotificationViewHolder binds one view
 * model to a row and passes taps to that view model.
 */
package com.zennovex.zennovex.activities.user

import android.os.Bundle
import android.view.View
import java.text.DateFormat
import java.util.Date
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.Holder
import com.zennovex.zennovex.adapters.generic_recycler_adapter.ItemType
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.databinding.ListItemNotificationBinding
import com.zennovex.zennovex.extensions.recyclerview.addItemSeparators
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.services.NotificationService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import com.zennovex.zennovex.view_models.notifications.NotificationViewModel
import com.zennovex.zennovex.view_models.notifications.NotificationViewModelFactory
import javax.inject.Inject

/**
 * Displays user notifications
 */
class NotificationsActivity : BaseActivity() {
    /**
     * Configuration
     */
    @Inject protected lateinit var config: Configuration

    /**
     * Notifications service
     */
    @Inject protected lateinit var notificationService: NotificationService

    /**
     * Notifications view model factory
     */
    @Inject protected lateinit var notificationViewModelFactory: NotificationViewModelFactory

    /**
     * Notifications list
     */
    private val list: RecyclerView by bindView(R.id.list)

    /**
     * Empty text
     */
    private val emptyText: View by bindView(R.id.empty_text)

    /**
     * Notification adapter
     */
    private val adapter = adapter<NotificationViewModel, Any?> {
        // Only one item type is registered, so every row uses this layout and
        // NotificationViewHolder.
        register(R.layout.list_item_notification, NotificationViewHolder::class)
    }

    override fun createView() {
        // This layout must contain the ids list and empty_text, which the bindView fields look up.
        setContentView(R.layout.activity_notifications)
    }

    override fun onActionBarConfigure(abManager: ActionBarManager) {
        super.onActionBarConfigure(abManager)

        abManager.title(R.string.activity_notifications_title).elevation(0)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // onCreate runs before onResume, so the adapter is already attached when the first fetch
        // delivers items.
        setupList()
    }

    override fun onResume() {
        super.onResume()
        // Fetching on every resume refreshes the list after the user comes back to this screen.
        fetchNotifications()
    }

    /**
     * Fetch notifications
     */
    private fun fetchNotifications() {
        // request notifications
        notificationService.listNotifications()
            // only during resume
            .lifeCycleResumePause(this)
            // convert from domain to presentation layer
            .map { it.map { notificationViewModelFactory.createVm(this, it) }.filterNotNull() }
            // subscribe to response
            .subscribe({
                // add notifications to list
                adapter.setItems(it)
                // update view visibilities
                setupViews(it.isNotEmpty())
            }, { defaultErrorHandler(this, it) })
    }

    /**
     * Sets up the list
     */
    private fun setupList() {
        // set list adapter
        list.adapter = adapter
        // fixed size
        list.setHasFixedSize(true)
        // item separators
        list.addItemSeparators(this, R.drawable.list_item_separator)
    }

    /**
     * Sets up the views
     *
     * @param hasItems Has items flag
     */
    private fun setupViews(hasItems: Boolean) {
        // Exactly one of the list and the empty text is visible; for example, if every
        // notification is filtered out, only the empty text shows. The error path never calls
        // this, so visibility stays as last set.
        list.visibility = if (hasItems) View.VISIBLE else View.GONE
        emptyText.visibility = if (hasItems) View.GONE else View.VISIBLE
    }
}

/**
 * One row of the notification list: title, message and time; a tap does what the notification
 * leads to.
 */
class NotificationViewHolder(
    view: View,
    type: ItemType<NotificationViewModel, Any?>,
    adapter: GenericRecyclerAdapter<NotificationViewModel, Any?>
) : Holder<NotificationViewModel, Any?>(view, type, adapter) {
    private val binding = ListItemNotificationBinding.bind(view)

    override fun bind() {
        // A local copy lets the click listener keep this item even after the recycled holder is
        // bound to another one.
        val notificationVm = item
        binding.title.text = notificationVm.title
        binding.message.text = notificationVm.message
        // The timestamp is read as milliseconds since the epoch and formatted as a short date and
        // time in the device's default locale.
        binding.timestamp.text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT)
            .format(Date(notificationVm.notification.timestamp))
        // The listener is set on every bind, so a reused row never forwards a tap to a previously
        // bound item.
        itemView.setOnClickListener { notificationVm.onClick() }
    }
}
