/*
 * Shows a chat as a scrolling list and sends typed text through the injected chatService. The send
 * handler is wired in createView, and the list gets its layout manager and the shared adapter in
 * onCreate. onResume subscribes to chatService.messages through lifeCycleResumePause and replaces
 * the adapter's items on each emission. onResume and onPause both report every message as read.
 */
package com.zennovex.zennovex.activities.user

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zennovex.zennovex.R
import com.zennovex.zennovex.activities.BaseActivity
import com.zennovex.zennovex.adapters.generic_recycler_adapter.GenericRecyclerAdapter
import com.zennovex.zennovex.adapters.generic_recycler_adapter.adapter
import com.zennovex.zennovex.extensions.rxjava.lifeCycleResumePause
import com.zennovex.zennovex.models.ChatMessage
import com.zennovex.zennovex.services.ChatService
import com.zennovex.zennovex.utils.ActionBarManager
import com.zennovex.zennovex.utils.bindView
import com.zennovex.zennovex.utils.defaultErrorHandler
import javax.inject.Inject

class ChatActivity : BaseActivity() {

	@Inject protected lateinit var chatService: ChatService

	private val list: RecyclerView by bindView(R.id.list)
	private val messageInput: EditText by bindView(R.id.message_input)
	private val sendMessageButton: View by bindView(R.id.send_message_button)
	private val adapter: GenericRecyclerAdapter<ChatMessage, Any?> = adapter(chatActivityAdapter)

	override fun createView() {
		setContentView(R.layout.activity_chat)
		sendMessageButton.setOnClickListener {
			// Null or empty input sends nothing and leaves the field untouched.
			if (messageInput.text?.toString().isNullOrEmpty()) return@setOnClickListener
			chatService.sendMessage(messageInput.text.toString())
			messageInput.setText("")
			scrollToLastMessage()
		}
	}

	override fun onActionBarConfigure(abManager: ActionBarManager) {
		super.onActionBarConfigure(abManager)
		abManager.title(R.string.activity_chat_title).elevation(0)
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		setupList()
	}

	override fun onResume() {
		super.onResume()
		chatService.messages.lifeCycleResumePause(this)
				.subscribe(
						{ messages ->
							val manager = list.layoutManager as LinearLayoutManager
							// This runs before setItems, so it describes the old list. With 5
							// items, the user is at the bottom only when item 4 is fully visible.
							// With an empty list, -1 from the layout manager equals 0 - 1, so an
							// empty list counts as at the bottom.
							val screenAtBottom = manager.findLastCompletelyVisibleItemPosition() == adapter.itemCount - 1
							val previousCount = adapter.itemCount
							adapter.setItems(messages)
							// The list scrolls only when the reader was already at the bottom and
							// the list grew, so a reader who scrolled up keeps their place.
							if (screenAtBottom && previousCount < messages.size) {
								scrollToLastMessage()
							}
						},
						{
							defaultErrorHandler(this, it)
						}
				)
		chatService.sendAllMessagesRead()
	}

	override fun onPause() {
		super.onPause()
		chatService.sendAllMessagesRead()
	}

	private fun setupList() {
		list.layoutManager = LinearLayoutManager(this)
		list.adapter = adapter
	}

	private fun scrollToLastMessage() {
		val manager = list.layoutManager
		manager?.scrollToPosition(adapter.itemCount - 1)
	}
}
