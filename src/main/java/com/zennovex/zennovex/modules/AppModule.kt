/*
 * Dagger module that exposes the Application it was constructed with and binds the Configuration
 * and Preferences interfaces to their concrete classes. It also builds the AlprRecognizerPool.
 */
package com.zennovex.zennovex.modules

import android.app.Application
import android.content.Context
import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.CurrentConfiguration
import com.zennovex.zennovex.utils.PersistentPreferences
import com.zennovex.zennovex.utils.Preferences
import dagger.Module
import dagger.Provides
import fi.brivevo.alpr.AlprRecognizerPool
import javax.inject.Singleton

@Module
class AppModule(val application: Application) {

    @Provides
    @Singleton
    fun provideApplication() = application

    @Provides
    @ApplicationContext
    fun provideApplicationContext(): Context = application

    @Provides
    @Singleton
    fun provideConfiguration(configuration: CurrentConfiguration): Configuration = configuration

    @Provides
    @Singleton
    fun providePreferences(preferences: PersistentPreferences): Preferences = preferences

    /**
     * The pool is built from the application with one recognizer per processor core, and each gets
     * 0.25 as both its one-line and two-line minimum detection width.
     */
    @Provides
    @Singleton
    fun provideAlprRecognizer(): AlprRecognizerPool = AlprRecognizerPool.builder()
            .addRecognizerPerProcessorCore { hintBuilder ->
                hintBuilder.oneLineMinDetectionWidth(0.25)
                hintBuilder.twoLineMinDetectionWidth(0.25)
            }
            .build(application)
}
