/*
 * Declares the singleton Dagger graph built from the app, API, service and Norgesvask UI modules,
 * and adds field injection for the application and both Vipps billing screens.
 */
package com.zennovex.norgesvask

import com.zennovex.zennovex.CommonComponent
import com.zennovex.zennovex.CouponComponent
import com.zennovex.zennovex.VippsComponent
import com.zennovex.zennovex.modules.ApiModule
import com.zennovex.zennovex.modules.AppModule
import com.zennovex.zennovex.modules.ServiceModule
import dagger.Component
import javax.inject.Singleton

/**
 * The component carries the Singleton scope because Dagger only accepts Singleton-scoped bindings,
 * such as the UI service provider, in a component with that scope.
 */
@Singleton
@Component(modules = [AppModule::class, ApiModule::class, ServiceModule::class, NorgesvaskUIModule::class])
interface NorgesvaskComponent : CommonComponent, CouponComponent, VippsComponent {
    fun inject(application: NorgesvaskApplication)

    fun inject(activity: SignupVippsBillingActivity)

    fun inject(activity: VippsBillingActivity)
}
