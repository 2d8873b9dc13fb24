package com.zennovex.zennovex.services

import android.os.Looper
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.view_models.login.LoginViewModel
import java.io.File
import java.net.HttpURLConnection
import java.net.Socket
import java.net.URL
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import org.json.JSONArray
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable

/**
 * The backend stand-in (stubs/backend/Backend.java) on 127.0.0.1:18081, where the app's
 * configuration points. Started once per test JVM, reset to its seed before each test.
 */
object BackendStandIn {
    private const val PORT = 18081
    private var process: Process? = null

    @Synchronized
    fun startAndReset() {
        if (!isListening()) {
            val java = File(System.getProperty("java.home"), "bin/java").path
            process = ProcessBuilder(java, "stubs/backend/Backend.java", PORT.toString())
                .redirectErrorStream(true)
                .redirectOutput(File(System.getProperty("java.io.tmpdir"), "backend-stand-in-test.log"))
                .start()
            Runtime.getRuntime().addShutdownHook(Thread { process?.destroy() })
            val end = System.currentTimeMillis() + 60_000
            while (!isListening()) {
                check(process!!.isAlive) { "backend stand-in exited" }
                check(System.currentTimeMillis() < end) { "backend stand-in did not start" }
                Thread.sleep(100)
            }
        }
        post("test/reset")
    }

    fun post(path: String): String = request("POST", path)

    /**
     * The login code last "sent" to the e-mail address.
     */
    fun loginCode(email: String): String {
        val mails = JSONArray(request("GET", "test/outbox?email=$email"))
        return mails.getJSONObject(mails.length() - 1).getString("code")
    }

    private fun request(method: String, path: String): String {
        val connection = URL("http://127.0.0.1:$PORT/$path").openConnection() as HttpURLConnection
        connection.requestMethod = method
        val code = connection.responseCode
        val body = (if (code < 400) connection.inputStream else connection.errorStream).bufferedReader().readText()
        check(code < 400) { "$method $path: $code $body" }
        return body
    }

    private fun isListening() = try {
        Socket("127.0.0.1", PORT).close(); true
    } catch (e: Exception) {
        false
    }
}

/**
 * The app under test, as AppTestRunner starts it.
 */
fun startApp(): ZennovexApplicationBase = RuntimeEnvironment.getApplication() as ZennovexApplicationBase

/**
 * Injects target from the app's own component, as its screen would, and returns the named field.
 */
fun <T> ZennovexApplicationBase.injected(target: Any, field: String): T {
    injector.inject(target)
    return fieldOf(target, field)
}

@Suppress("UNCHECKED_CAST")
fun <T> fieldOf(target: Any, field: String): T {
    var c: Class<*>? = target.javaClass
    while (c != null) {
        c.declaredFields.firstOrNull { it.name == field }?.let {
            it.isAccessible = true
            return it.get(target) as T
        }
        c = c.superclass
    }
    throw NoSuchFieldException(field)
}

/**
 * Waits for the first item (network work runs on io threads and is delivered on the main looper,
 * which is run here, its clock moving with real time). Errors are thrown.
 */
fun <T> Observable<T>.await(timeoutMs: Long = 20_000): T {
    val result = AtomicReference<Result<T>?>()
    val subscription = take(1).subscribe({ result.set(Result.success(it)) }, { result.set(Result.failure(it)) })
    val end = System.currentTimeMillis() + timeoutMs
    while (result.get() == null && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
    subscription.unsubscribe()
    return checkNotNull(result.get()) { "no result within $timeoutMs ms" }.getOrThrow()
}

/**
 * The error the observable ends with.
 */
fun Observable<*>.awaitError(timeoutMs: Long = 20_000): Throwable =
    try {
        await(timeoutMs)
        throw AssertionError("expected an error")
    } catch (e: AssertionError) {
        throw e
    } catch (e: Throwable) {
        e
    }

/**
 * The app's UserService, logged in as the stand-in's user with the code from its outbox.
 */
fun ZennovexApplicationBase.loggedIn(email: String): UserService {
    val userService: UserService = injected(LoginViewModel(), "userService")
    val loginToken = userService.requestLoginCode(email).await()
    userService.login(email, BackendStandIn.loginCode(email), loginToken.token).await()
    return userService
}
