package com.zennovex.zennovex.services

import com.zennovex.zennovex.utils.ObservableLifeCycle
import rx.Observable

interface AppUpdateService {
    /**
     * True while the backend asks for a newer app version than the installed one.
     */
    val appUpdateAvailable: Observable<Boolean>

    /**
     * Asks the backend again; the answer arrives through appUpdateAvailable.
     */
    fun checkForAppUpdates(lifeCycle: ObservableLifeCycle)
}
