package com.zennovex.zennovex.services

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import com.zennovex.norgesvask.BackendStandIn
import com.zennovex.zennovex.application.ZennovexApplicationBase
import com.zennovex.zennovex.view_models.login.LoginViewModel
import java.time.Duration
import java.util.concurrent.atomic.AtomicReference
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rx.Observable

/**
 * Measures and lays out a view at a phone screen's size, so that a list binds its rows.
 */
fun laidOut(view: View) {
    view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    view.layout(0, 0, 1080, 1920)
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
 * Runs the main looper, its clock moving with real time, until the condition holds.
 */
fun waitUntil(timeoutMs: Long = 20_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (!condition()) {
        check(System.currentTimeMillis() < end) { "condition not met within $timeoutMs ms" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10))
        Thread.sleep(10)
    }
}

/**
 * The intent with which the activity next starts one of that class, passing over those it starts
 * before it (such as a permission request).
 */
fun startedActivity(activity: Activity, cls: Class<out Activity>, timeoutMs: Long = 20_000): Intent {
    var next: Intent? = null
    waitUntil(timeoutMs) { next = shadowOf(activity).nextStartedActivity; next?.component?.className == cls.name }
    return next!!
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
