package com.zennovex.zennovex.services

import rx.Observable

/**
 * Ids of this app installation, as used to register it with the backend.
 */
interface IdService {
    val applicationInstanceId: Observable<String>
    val pushToken: Observable<String>
}
