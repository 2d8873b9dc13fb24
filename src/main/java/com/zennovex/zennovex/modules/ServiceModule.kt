/*
 * Binds each service interface to its implementation for Dagger, so callers ask for the interface
 * while the graph builds the concrete class. Most bindings are @Singleton and simply return the
 * injected impl, which gives one shared instance per component. A few providers do more. The
 * notification service has its sources registered before it is returned. The operation-info,
 * text-formatter and loyalty-wash bindings read Configuration to pick or build a variant. Those
 * last three are unscoped, so the choice is made again on every injection.
 */
package com.zennovex.zennovex.modules

import android.content.Context

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.notifications.PaymentNotificationSource
import com.zennovex.zennovex.notifications.SubscriptionNotificationSource
import com.zennovex.zennovex.services.AppUpdateService
import com.zennovex.zennovex.services.AppUpdateServiceImpl
import com.zennovex.zennovex.services.ApplyCouponService
import com.zennovex.zennovex.services.ApplyCouponServiceImpl
import com.zennovex.zennovex.services.BookingService
import com.zennovex.zennovex.services.BookingServiceImpl
import com.zennovex.zennovex.services.CarQueryService
import com.zennovex.zennovex.services.CarQueryServiceImpl
import com.zennovex.zennovex.services.CouponFeature
import com.zennovex.zennovex.services.CouponFeatureImpl
import com.zennovex.zennovex.services.EquipmentService
import com.zennovex.zennovex.services.EquipmentServiceImpl
import com.zennovex.zennovex.services.GeoCodingService
import com.zennovex.zennovex.services.GeoCodingServiceImpl
import com.zennovex.zennovex.services.IdService
import com.zennovex.zennovex.services.IdServiceImpl
import com.zennovex.zennovex.services.LocationService
import com.zennovex.zennovex.services.LocationServiceImpl
import com.zennovex.zennovex.services.NotificationService
import com.zennovex.zennovex.services.NotificationServiceImpl
import com.zennovex.zennovex.services.OperationPermissionService
import com.zennovex.zennovex.services.OperationPermissionServiceImpl
import com.zennovex.zennovex.services.OperationService
import com.zennovex.zennovex.services.OperationServiceImpl
import com.zennovex.zennovex.services.OperatorGroupService
import com.zennovex.zennovex.services.OperatorGroupServiceImpl
import com.zennovex.zennovex.services.OperatorService
import com.zennovex.zennovex.services.OperatorServiceImpl
import com.zennovex.zennovex.services.PaymentMethodService
import com.zennovex.zennovex.services.PaymentMethodServiceImpl
import com.zennovex.zennovex.services.ProductService
import com.zennovex.zennovex.services.ProductServiceImpl
import com.zennovex.zennovex.services.SignupService
import com.zennovex.zennovex.services.SignupServiceImpl
import com.zennovex.zennovex.services.SiteService
import com.zennovex.zennovex.services.SiteServiceImpl
import com.zennovex.zennovex.services.UserAppService
import com.zennovex.zennovex.services.UserAppServiceImpl
import com.zennovex.zennovex.services.UserService
import com.zennovex.zennovex.services.UserServiceImpl
import com.zennovex.zennovex.services.VehicleService
import com.zennovex.zennovex.services.VehicleServiceImpl
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateService
import com.zennovex.zennovex.services.equipment_state_service.socket.EquipmentStateServiceImpl
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOService
import com.zennovex.zennovex.services.equipment_state_service.socket.SocketIOServiceImpl
import com.zennovex.zennovex.utils.TextFormatter
import com.zennovex.zennovex.utils.TextFormatterFactory
import com.zennovex.zennovex.view_models.discount.DefaultLoyaltyWashService
import com.zennovex.zennovex.view_models.discount.LoyaltyWashService
import com.zennovex.zennovex.view_models.discount.TvattaLoyaltyWashService
import com.zennovex.zennovex.view_models.operation.OperationInfo
import com.zennovex.zennovex.view_models.operation.OperationInfoFeature
import com.zennovex.zennovex.view_models.operation.OperationInfoWithPhoneCallSupport

import dagger.Module
import dagger.Provides

import javax.inject.Provider
import javax.inject.Singleton

/**
 * This module adds bindings only. Each impl type it takes as a parameter must itself be
 * constructible by Dagger, or the graph fails at build time.
 */
@Module
class ServiceModule {

    // Services
    @Provides @Singleton
    fun provideLocationService(impl: LocationServiceImpl): LocationService {
        // Returning the injected impl unchanged is what binds the interface to it. @Singleton
        // caches the result, so every consumer of LocationService in the component shares one
        // object. The same pattern repeats for each plain provider below.
        return impl
    }

    @Provides
    @Singleton
    fun provideUserService(impl: UserServiceImpl): UserService {
         return impl
    }

    @Provides
    @Singleton
    fun providesProductService(impl: ProductServiceImpl): ProductService {
         return impl
    }

    @Provides
    @Singleton
    fun providesOperatorGroupService(impl: OperatorGroupServiceImpl): OperatorGroupService {
         return impl
    }

    @Provides
    @Singleton
    fun providesOperatorService(impl: OperatorServiceImpl): OperatorService {
         return impl
    }

    @Provides
    @Singleton
    fun providePaymentMethodService(impl: PaymentMethodServiceImpl): PaymentMethodService {
         return impl
    }

    @Provides
    @Singleton
    fun providesSiteService(impl: SiteServiceImpl): SiteService {
         return impl
    }

    @Provides
    @Singleton
    fun providesVehicleService(impl: VehicleServiceImpl): VehicleService {
         return impl
    }

    @Provides
    @Singleton
    fun providesEquipmentService(impl: EquipmentServiceImpl): EquipmentService {
         return impl
    }

    @Provides
    @Singleton
    fun providesEquipmentStateService(impl: EquipmentStateServiceImpl): EquipmentStateService {
         return impl
    }

    @Provides
    @Singleton
    fun providesSocketIOService(impl: SocketIOServiceImpl): SocketIOService {
         return impl
    }

    @Provides
    @Singleton
    fun providesOperationService(impl: OperationServiceImpl): OperationService {
         return impl
    }

    @Provides
    @Singleton
    fun providesOperationPermissionService(impl: OperationPermissionServiceImpl): OperationPermissionService {
         return impl
    }

    @Provides
    @Singleton
    fun providesCarQueryService(impl: CarQueryServiceImpl): CarQueryService {
        return impl
    }

    @Provides
    @Singleton
    fun providesSignupFlowService(impl: SignupServiceImpl): SignupService {
         return impl
    }

    @Provides
    @Singleton
    fun providesApplyCouponService(impl: ApplyCouponServiceImpl): ApplyCouponService {
        return impl
    }

    @Provides
    @Singleton
    fun providesCouponFeature(impl: CouponFeatureImpl): CouponFeature {
        return impl
    }

    @Provides
    @Singleton
    fun providesGeoCodingService(impl: GeoCodingServiceImpl): GeoCodingService {
        return impl
    }

    @Provides
    @Singleton
    fun providesBookingService(impl: BookingServiceImpl): BookingService {
        return impl
    }

    @Provides
    @Singleton
    fun providesNotificationService(
        impl: NotificationServiceImpl,
        subscriptionSource: SubscriptionNotificationSource,
        paymentNotificationSource: PaymentNotificationSource,
        configuration: Configuration,
    ): NotificationService {
        // Subscription notifications depend on a configuration flag. When the flag is false, only
        // the payment source is registered.
        if (configuration.supportSubscriptionNotifications) {
            impl.addSource(subscriptionSource)
        }
        // The payment source is registered unconditionally. With the flag on, the impl receives
        // two sources: subscription first, then payment.
        impl.addSource(paymentNotificationSource)
        return impl
    }


    @Provides
    @Singleton
    fun providesAppUpdateService(impl: AppUpdateServiceImpl): AppUpdateService {
        return impl
    }

    @Provides
    @Singleton
    fun providesIdService(impl: IdServiceImpl): IdService {
        return impl
    }

    @Provides
    @Singleton
    fun providesUserAppService(impl: UserAppServiceImpl): UserAppService {
        return impl
    }

    /**
     * This binding is unscoped, so each injection checks the flag again. Taking Provider wrappers
     * means only the chosen variant is created; the other one and its dependencies are never
     * built.
     */
    @Provides
    fun providesOperationInfoFeature(
        configuration: Configuration,
        basicInfo: Provider<OperationInfo>,
        phoneInfo: Provider<OperationInfoWithPhoneCallSupport>,
    ): OperationInfoFeature {
        // For example, when allowCallCustomerServiceDuringWashOperation is true, consumers get
        // OperationInfoWithPhoneCallSupport. That type must be an OperationInfoFeature for this
        // expression to compile.
        return if (configuration.allowCallCustomerServiceDuringWashOperation) {
            phoneInfo.get()
        } else {
            basicInfo.get()
        }
    }
    /**
     * Construction is left to the factory, which receives the application context and the
     * configuration. With no scope, each injection gets whatever create returns for that call.
     */
    @Provides
    fun providesTextFormatter(
        factory: TextFormatterFactory,
        @ApplicationContext context: Context,
        configuration: Configuration,
    ): TextFormatter =
        factory.create(context, configuration)

    /**
     * The loyalty implementation is chosen from configuration. Because the binding is unscoped, a
     * new object is built on each injection. Only the Tvatta variant needs UserService, which
     * comes from the singleton binding above.
     */
    @Provides
    fun providesLoyaltyWashService(
        userService: UserService,
        configuration: Configuration,
    ): LoyaltyWashService =
        if (configuration.showLoyaltyWash) {
            TvattaLoyaltyWashService(userService)
        } else {
            DefaultLoyaltyWashService()
        }
}
