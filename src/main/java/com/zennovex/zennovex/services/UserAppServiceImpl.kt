/*
 * Keeps the server's record of this app installation for the signed-in user in step with the
 * device. Each operation first resolves the current record, either from the latestUserApp cache or
 * by matching the installation id against the user's app instances. It then creates, updates or
 * clears that record through UserAppApi. Create and update also refresh the user through
 * UserService before they cache and emit the saved record.
 */
package com.zennovex.zennovex.services

import android.content.Context
import android.os.Build
import androidx.annotation.VisibleForTesting
import com.zennovex.zennovex.BuildConfig
import com.zennovex.zennovex.apis.UserAppApi
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.context.applicationName
import com.zennovex.zennovex.models.UserApp
import com.zennovex.zennovex.utils.createJsonRequestBody
import javax.inject.Inject
import rx.Observable

class UserAppServiceImpl @Inject constructor(
    private val userAppApi: UserAppApi,
    private val userService: UserService,
    idService: IdService
) : UserAppService {

    /**
     * Both values are observables taken from IdService. A new record needs both of them, while an
     * existing record is rebuilt from the push token alone.
     */
    private val installationId = idService.applicationInstanceId
    private val pushNotificationToken = idService.pushToken

    /**
     * Uses the cached record when there is one. Otherwise, for each installation id emitted, it
     * emits the user's instance with that id, or null when there is no user, no instance list or
     * no match; callers read null as "no record yet".
     */
    private fun getCurrentAppObs() = latestUserApp?.let { Observable.just(it) }
        ?: installationId.map { currentInstallId ->
            userService
                .user
                ?.userAppInstances
                ?.firstOrNull {
                    it.installationId == currentInstallId
                }
        }

    @VisibleForTesting
    var latestUserApp: UserApp? = null

    override fun refreshAppIfNecessary(context: Context): Observable<UserApp> {
        // Fails at once when there is no session, since building a new record needs the user's id.
        val user = userService.user ?: return Observable.error(IllegalStateException("No session!"))
        return getCurrentAppObs()
            .switchMap { app ->
                if (app == null) {
                    // With no record, nothing happens until both the installation id and the push
                    // token have emitted. Because combineLatest emits again when either one
                    // changes, each emitted pair leads to its own create call.
                    Observable
                        .combineLatest(installationId, pushNotificationToken, ::Pair)
                        .flatMap { (installationId, pushToken) ->
                            // If we don't have an app
                            val userApp = createUserApp(
                                context,
                                user.id!!,
                                installationId!!,
                                pushToken
                            )
                            createApp(userApp)
                        }
                } else {
                    pushNotificationToken.flatMap { pushToken ->
                        val updateApp = app.updateUserApp(context, pushToken)
                        if (app != updateApp) {
                            // If we have an app, and it matches, do nothing
                            // If we have an app, and but the push token has been refreshed,
                            //     update the app
                            updateApp(updateApp)
                        } else {
                            Observable.just(app)
                        }
                    }
                }
            }
    }

    override fun removePushToken(context: Context): Observable<Unit> {
        return getCurrentAppObs().switchMap { app ->
            if (app == null) {
                // With no known record there is nothing to clear, so this step emits a single
                // Unit.
                Observable.just(Unit)
            } else {
                removePushToken(app)
            }
        }
    }

    @VisibleForTesting
    fun createApp(app: UserApp): Observable<UserApp> {
        this.log("createApp")
        // Requires app.userId to be set. The saved record is cached and emitted only after self()
        // emits a refreshed user.
        return userAppApi
            .createApp(app.userId!!, app)
            .flatMap { savedApp ->
                // Refresh the user before emitting the saved app
                userService.self().map {
                    savedApp
                }
                    .doOnNext { newApp ->
                        latestUserApp = newApp
                    }
            }
    }

    @VisibleForTesting
    fun updateApp(app: UserApp): Observable<UserApp> {
        this.log("updateApp")
        // The record is addressed by user id and installation id, and both must be non-null. After
        // that it follows the same refresh-then-cache sequence as createApp.
        return userAppApi
            .updateApp(
                app.userId!!,
                app.installationId!!,
                app
            )
            .flatMap { savedApp ->
                // Refresh the user before emitting the saved app
                userService.self().map {
                    savedApp
                }
                    .doOnNext { newApp ->
                        latestUserApp = newApp
                    }
            }
    }

    private fun removePushToken(app: UserApp): Observable<Unit> {
        // Sends a JSON body holding only a null pushNotificationToken instead of a whole UserApp.
        // It then drops the cache so the next lookup reads the user's instances again.
        return userAppApi
            .updateApp(
                app.userId!!,
                app.installationId!!,
                createJsonRequestBody(
                    "pushNotificationToken" to null
                )
            )
            .doOnNext {
                latestUserApp = null
            }
            .map { Unit }
    }

    /**
     * Takes the version from BuildConfig.VERSION_NAME and the OS from Build.VERSION.RELEASE, so a
     * record built after an app or OS upgrade carries the new values.
     */
    @VisibleForTesting
    fun createUserApp(
        context: Context,
        userId: Int,
        installationId: String,
        pushToken: String?
    ) = UserApp(
        installationId = installationId,
        userId = userId,
        applicationName = context.applicationName(),
        applicationVersion = BuildConfig.VERSION_NAME,
        pushNotificationToken = pushToken,
        osVersion = Build.VERSION.RELEASE
    )

    @VisibleForTesting
    fun UserApp.updateUserApp(context: Context, pushToken: String?) = createUserApp(
        context = context,
        userId = this.userId!!,
        installationId = this.installationId!!,
        pushToken = pushToken
    )
}
