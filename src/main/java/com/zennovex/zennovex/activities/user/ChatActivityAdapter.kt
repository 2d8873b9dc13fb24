package com.zennovex.zennovex.activities.user

import android.view.View
import com.zennovex.zennovex.R
import com.zennovex.zennovex.adapters.generic_recycler_adapter.AdapterBuilder
import com.zennovex.zennovex.models.ChatMessage
import java.text.DateFormat

/**
 * The rows of ChatActivity: one per message, with its author, text and time, in the order the
 * chat service gives them.
 */
val chatActivityAdapter: AdapterBuilder<ChatMessage, Any?>.() -> Unit = {
    simpleItemType(R.layout.list_item_notification) {
        onBind {
            textView(R.id.title).text = item.author
            textView(R.id.message).text = item.body
            textView(R.id.timestamp).text = DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(item.createdAt)
            view(R.id.chevron).visibility = View.GONE
        }
    }
}
