package com.zennovex.zennovex.services

import android.app.Application
import android.os.Handler
import android.os.Looper
import com.zennovex.zennovex.apis.CustomerApi
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.any.logException
import com.zennovex.zennovex.models.ChatChannelInfo
import com.zennovex.zennovex.models.ChatMessage
import com.twilio.chat.CallbackListener
import com.twilio.chat.Channel
import com.twilio.chat.ChannelDescriptor
import com.twilio.chat.ChannelListener
import com.twilio.chat.ChatClient
import com.twilio.chat.ChatClientListener
import com.twilio.chat.ErrorInfo
import com.twilio.chat.Member
import com.twilio.chat.Message
import com.twilio.chat.Paginator
import com.twilio.chat.StatusListener
import com.twilio.chat.User
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import rx.Observable
import rx.Subscriber
import rx.android.schedulers.AndroidSchedulers
import rx.subjects.BehaviorSubject
import rx.subjects.PublishSubject
import timber.log.Timber

class ChatServiceImpl @Inject constructor(
    private val app: Application,
    private val customerApi: CustomerApi,
    private val userService: UserService
) : ChatService,
    ChannelListener {

    companion object {
        private const val MESSAGE_HISTORY_SIZE = 100
        private const val DESTROY_DELAY = 5000L
    }

    private val chatSubject = BehaviorSubject.create<Chat>()
    private val messagesSubject = BehaviorSubject.create<List<ChatMessage>>()
    private val typersSubject = BehaviorSubject.create<List<String>>()
    private val newMessagesCountSubject = BehaviorSubject.create<Long>()
    private val chatSdkOkSubject = BehaviorSubject.create<Boolean>()

    private val refreshTokenSubject = PublishSubject.create<Chat>()

    init {
        refreshTokenSubject
            .filter { !isInitializing && chatSubject.value != null }
            .throttleFirst(1, TimeUnit.MINUTES)
            .flatMap { chat ->
                getChannelInfo()
                    .map { Pair(it, chat) }
            }
            .flatMap { (result, chat) ->
                wrapStatusCallback { chat.client.updateToken(result.token, it) }
            }
            .map { }
            .onErrorReturn { error -> log("Error when refreshing token", error) }
            .subscribe()
    }

    private var isInitializing = false

    private var refCount = 0
    private val handler = Handler(Looper.getMainLooper())

    override fun getMessages() =
        messagesSubject
            .doOnSubscribe { ref() }
            .doOnUnsubscribe { unRef() }!!

    override fun getNewMessagesCount() =
        newMessagesCountSubject
            .doOnSubscribe { ref() }
            .doOnUnsubscribe { unRef() }!!

    override fun getTypers() =
        typersSubject
            .doOnSubscribe { ref() }
            .doOnUnsubscribe { unRef() }!!

    override fun getChatSdkOk() =
        chatSdkOkSubject
            .doOnSubscribe { ref() }
            .doOnUnsubscribe { unRef() }!!

    override fun sendMessage(message: String) {
        Timber.d("sendMessage")
        ref()
            .flatMap { chat -> chat.channel.sendMessage(message) }
            .subscribe(
                { Timber.d("successfully sent message '$message'").also { unRef() } },
                {
                    log("error sending message", it)
                    unRef()
                })
    }

    override fun sendTyping() {
        log("sendTyping")
        ref().subscribe(
            { result ->
                log("sendTyping success")
                result.channel.typing().also { unRef() }
            },
            {
                log("sendTyping error", it)
                unRef()
            })
    }

    override fun sendAllMessagesRead() {
        log("sendAllMessagesRead")
        ref()
            .flatMap {
                wrapCallback<Long> { listener ->
                    it.channel.messages.setAllMessagesConsumedWithResult (listener)
                }
            }
            .subscribe({
                log("sendAllMessagesRead success")
                newMessagesCountSubject.onNext(0)
                unRef()
            },{
                log("sendAllMessagesRead error", it)
                unRef()
            })
    }

    // The chat is created on the first reference and torn down after a delay once nothing references it.
    private fun ref(): Observable<Chat> = synchronized(this) {
        log("ref: refCount after call = ${refCount + 1}")
        handler.removeCallbacks(destroyer)
        refCount++
        if (!isInitializing && chatSubject.value == null) {
            createChat()
        }
        chatSubject.filter { it != null }.take(1)
    }

    private fun unRef() = synchronized(this) {
        log("unRef: refCount after call = ${refCount - 1}")
        if (refCount > 0) {
            refCount--
            if (!isInitializing && refCount == 0 && chatSubject.value != null) {
                destroyChatDelayed()
            }
        }
    }

    private fun createChat() {
        log("createChat")
        val chat = Chat()
        isInitializing = true
        getChannelInfo()
            .flatMap {
                chat.channelInfo = it
                createClient(it)
            }
            .flatMap { syncClient(it) }
            .flatMap { client ->
                chat.client = client
                client.addListener(object : ChatClientListenerHelper() {
                    override fun onTokenExpired() {
                        super.onTokenExpired()
                        log("onTokenExpired")
                        refreshToken(chat)
                    }

                    override fun onTokenAboutToExpire() {
                        super.onTokenAboutToExpire()
                        log("onTokenAboutToExpire()")
                        refreshToken(chat)
                    }
                })
                client.getJoinedChannels().flatMap { channels ->
                    val descriptor = channels.find { it.uniqueName == chat.channelInfo.uniqueName }
                    if (descriptor != null) {
                        getChannel(descriptor)
                    } else {
                        client.getChannel(chat.channelInfo).flatMap { joinChannel(it) }
                    }
                }
            }
            .flatMap {
                chat.channel = it
                it.getMessageHistory(MESSAGE_HISTORY_SIZE)
            }
            .flatMap {
                messagesSubject.onNext(it)
                chat.channel.getUnconsumedMessageCount()
            }
            .map {
                newMessagesCountSubject.onNext(it ?: 0L)
                chat
            }
            .subscribe({
                synchronized(this) {
                    log("createChat success")
                    isInitializing = false
                    if (typersSubject.hasValue()) typersSubject.onNext(listOf())
                    chat.channel.addListener(this)
                    chatSubject.onNext(it)
                    chatSdkOkSubject.onNext(true)
                    if (refCount == 0) {
                        log("refCount == 0 in createChat success handler. Destroying after a delay.")
                        destroyChatDelayed()
                    }
                }
            }) {
                synchronized(this) {
                    log("createChat error", it)
                    isInitializing = false
                    chatSdkOkSubject.onNext(false)
                    if (refCount == 0) {
                        log("refCount == 0 in createChat error handler. Destroying after a delay.")
                        destroyChatDelayed()
                    }
                }
            }
    }

    internal fun refreshToken(chat: Chat) = refreshTokenSubject.onNext(chat)

    private fun syncClient(client: ChatClient) =
        wrapClientListenerCallback { client.addListener(it) }
            .map { client }

    private val destroyer = Runnable { destroyChat() }

    private fun destroyChatDelayed() {
        log("destroyChatDelayed")
        handler.removeCallbacks(destroyer)
        handler.postDelayed(destroyer, DESTROY_DELAY)
    }

    private fun destroyChat() {
        log("destroyChat")
        val chat = chatSubject.value
        chatSubject.onNext(null)
        chat?.channel?.removeListener(this)
        chat?.client?.shutdown()
    }

    private fun getChannelInfo() =
        customerApi.getChatChannel(checkNotNull(userService.session?.user?.customerId))

    private fun createClient(channelInfo: ChatChannelInfo): Observable<ChatClient> =
        wrapCallback { listener ->
            ChatClient.Properties.Builder()
                .createProperties()
                .let { properties ->
                    try {
                        ChatClient.create(app.applicationContext, channelInfo.token, properties, listener)
                    } catch (e: UnsatisfiedLinkError) {
                        logException(e)
                        throw RuntimeException("Failed to create chat", e)
                    }
                }
        }

    private fun ChatClient.getChannel(channelInfo: ChatChannelInfo) =
        wrapCallback<Channel> { listener ->
            channels.getChannel(channelInfo.uniqueName, listener)
        }

    private fun getChannel(channelDescriptor: ChannelDescriptor) =
        wrapCallback<Channel> { listener -> channelDescriptor.getChannel(listener) }

    private fun ChatClient.getJoinedChannels() =
        wrapCallback<Paginator<ChannelDescriptor>> (channels::getUserChannelsList)
            .map { it.items }!!

    private fun joinChannel(channel: Channel) =
        wrapStatusCallback { channel.join(it); channel }

    private fun Channel.getMessageHistory(count: Int): Observable<List<ChatMessage>> = wrapCallback<List<Message>> { listener ->
        messages.getLastMessages(count, listener)
    }.map { it.map { createChatMessage(it) } }

    private fun Channel.getUnconsumedMessageCount() =
        wrapCallback<Long> { listener -> getUnconsumedMessagesCount(listener) }

    private fun Channel.sendMessage(message: String) = wrapCallback<Message> { listener ->
        messages
            .sendMessage(Message.options().withBody(message), listener)
    }.map { message }

    override fun onTypingEnded(channel: Channel, member: Member) {
        typersSubject.onNext(typersSubject.value.orEmpty() - member.memberName)
    }

    override fun onTypingStarted(channel: Channel, member: Member) {
        typersSubject.onNext(typersSubject.value.orEmpty() + member.memberName)
    }

    override fun onMessageUpdated(message: Message, reason: Message.UpdateReason) {
        val chatMessage = createChatMessage(message)
        val messages = messagesSubject.value.map { if (it.id == chatMessage.id) chatMessage else it }
        messagesSubject.onNext(messages)
    }

    override fun onMessageAdded(message: Message) {
        val messages = messagesSubject.value.orEmpty()
        val chatMessage = createChatMessage(message)
        messagesSubject.onNext(messages + chatMessage)
        if (!chatMessage.isOwn())
            newMessagesCountSubject.onNext((newMessagesCountSubject.value ?: 0L) + 1)
    }

    override fun onMessageDeleted(message: Message) {
        val chatMessage = createChatMessage(message)
        val delMessage = messagesSubject.value.find { chatMessage.id == it.id }
        if (delMessage != null)
            messagesSubject.onNext(messagesSubject.value - delMessage)
    }

    override fun onMemberDeleted(p0: Member?) {
    }

    override fun onMemberAdded(p0: Member?) {
    }

    override fun onMemberUpdated(p0: Member?, p1: Member.UpdateReason?) {
    }

    override fun onSynchronizationChanged(p0: Channel?) {
    }

    private fun createChatMessage(message: Message) = ChatMessage(
        sid = message.sid,
        body = message.messageBody,
        createdAt = message.dateCreated,
        author = message.author,
        index = message.messageIndex.toInt()
    )

    private val Member.memberName: String get() = identity

    // A message is the user's own when the open chat's client sent it.
    private fun ChatMessage.isOwn() = author == chatSubject.value?.client?.myIdentity

    internal fun createError(errorInfo: ErrorInfo): Throwable {
        return RuntimeException(errorInfo.message)
    }

    private fun <T> wrapCallback(action: (CallbackListener<T>) -> Unit): Observable<T> {
        return createObservable { subscriber ->
            action(object : CallbackListener<T>() {
                override fun onSuccess(result: T) {
                    subscriber.onNext(result)
                    subscriber.onCompleted()
                }

                override fun onError(errorInfo: ErrorInfo) {
                    subscriber.onError(createError(errorInfo))
                }
            })
        }
    }

    private fun <T> wrapStatusCallback(action: (StatusListener) -> T): Observable<T> {
        return createObservable { subscriber ->
            var result: T? = null
            result = action(object : StatusListener() {
                override fun onSuccess() {
                    subscriber.onNext(result as T)
                    subscriber.onCompleted()
                }

                override fun onError(errorInfo: ErrorInfo) {
                    subscriber.onError(createError(errorInfo))
                }
            })
        }
    }

    // Emits the action's result once the client has finished synchronizing.
    private fun <T> wrapClientListenerCallback(action: (ChatClientListener) -> T): Observable<T> {
        return createObservable<T> { subscriber ->
            var result: T? = null
            result = action(object : ChatClientListenerHelper() {

                override fun onClientSynchronization(status: ChatClient.SynchronizationStatus) {
                    when (status) {
                        ChatClient.SynchronizationStatus.STARTED -> log("ChatClient synchronization started")
                        ChatClient.SynchronizationStatus.CHANNELS_COMPLETED -> log("ChatClient channels synchronized")
                        ChatClient.SynchronizationStatus.COMPLETED -> {
                            subscriber.onNext(result as T)
                            subscriber.onCompleted()
                        }
                        ChatClient.SynchronizationStatus.FAILED -> {
                            log("ChatClient synchronization failed")
                            subscriber.onError(RuntimeException("ChatClient synchronization failed"))
                        }
                    }
                }

                override fun onError(errorInfo: ErrorInfo) {
                    log("Some error: ${errorInfo.message}")
                }
            })
        }
    }

    private fun <T> createObservable(creator: (subscriber: Subscriber<in T>) -> Unit): Observable<T> {
        return Observable
            .unsafeCreate<T> { creator(it) }
            .observeOn(AndroidSchedulers.mainThread())
    }

    private open class ChatClientListenerHelper : ChatClientListener {

        override fun onNotificationSubscribed() {
        }

        override fun onNewMessageNotification(p0: String?, p1: String?, p2: Long) {
        }

        override fun onChannelJoined(p0: Channel?) {
        }

        override fun onConnectionStateChange(p0: ChatClient.ConnectionState?) {
        }

        override fun onError(errorInfo: ErrorInfo) {
        }

        override fun onChannelDeleted(p0: Channel?) {
        }

        override fun onRemovedFromChannelNotification(p0: String?) {
        }

        override fun onUserSubscribed(p0: User?) {
        }

        override fun onChannelSynchronizationChange(p0: Channel?) {
        }

        override fun onTokenExpired() {
        }

        override fun onTokenAboutToExpire() {
        }

        override fun onClientSynchronization(status: ChatClient.SynchronizationStatus) {
        }

        override fun onChannelUpdated(p0: Channel?, p1: Channel.UpdateReason?) {
        }

        override fun onUserUpdated(p0: User?, p1: User.UpdateReason?) {
        }

        override fun onChannelAdded(p0: Channel?) {
        }

        override fun onNotificationFailed(p0: ErrorInfo?) {
        }

        override fun onChannelInvited(p0: Channel?) {
        }

        override fun onInvitedToChannelNotification(p0: String?) {
        }

        override fun onUserUnsubscribed(p0: User?) {
        }

        override fun onAddedToChannelNotification(p0: String?) {
        }

    }

}
