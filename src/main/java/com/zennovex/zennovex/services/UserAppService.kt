package com.zennovex.zennovex.services

import android.content.Context
import com.zennovex.zennovex.models.UserApp
import rx.Observable

/**
 * Keeps the backend's record of this app installation (and its push token) up to date.
 */
interface UserAppService {
    fun refreshAppIfNecessary(context: Context): Observable<UserApp>
    fun removePushToken(context: Context): Observable<Unit>
}
