package com.zennovex.zennovex.modules

import javax.inject.Qualifier

/**
 * Marks the Context that AppModule provides: the Application itself, not an activity.
 */
@Qualifier
@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
annotation class ApplicationContext
