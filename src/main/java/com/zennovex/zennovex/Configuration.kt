package com.zennovex.zennovex

import com.zennovex.zennovex.extensions.SortOrder
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.Session
import com.zennovex.zennovex.models.SignupActionType

/**
 * Almost every member is an abstract per-build setting. The two default members compute their
 * answers from other properties, so changing those properties in an implementation changes the
 * defaults as well, unless they are overridden too.
 */
interface Configuration {
    /**
     * Returns true only when club advertising is on, the session user is a CustomerAdmin, and
     * subscriptions are neither disabled nor required. A null session or a null user compares null
     * to Role.CustomerAdmin, which gives false. Evaluation stops at the first false term, so the
     * later properties are not read.
     */
    fun advertiseSubscription(session: Session?): Boolean {
        return advertiseSubscriptionWithClub && session?.user?.role == Role.CustomerAdmin && !noSubscriptions && !subscriptionRequired
    }

    val backendBaseUrl: String
    val isStaging: Boolean
    val operatorId: Int?
    val operatorGroupId: Int
    val operatorRequired: Boolean
    val showOperatorIcon: Boolean
    val siteListItemShowAddress: Boolean
    val siteListItemShowServices: Boolean
    val userDetailsFirstInSignup: Boolean
    val supportedAccountTypes: Map<CustomerType, SignupActionType>
    val supportNotifications: Boolean
    val supportSubscriptionNotifications: Boolean
    val supportPushNotifications: Boolean
    val supportPayAsYouGo: Boolean
    val allowTryWithoutSignIn: Boolean
    val allowMarketingOnSignup: Boolean
    val requirePersonalDataAgreement: Boolean
    val requirePersonalDataTransferAgreement: Boolean

    val googleApiKey: String
    val defaultCountryCode: String
    val showPageIndicatorInSignup: Boolean
    val signupPageCount: Int

    val advertiseSubscriptionWithClub: Boolean
    val noSubscriptions: Boolean
    val subscriptionRequired: Boolean
    val supportReceiptDeliveryMethod: Boolean

    val pricesWithoutTax: Boolean
    val showVehicleCountry: Boolean
    val showVehicleDetails: Boolean

    val requireVehicleInfo: Boolean

    val showVehicleState: Boolean
    val alwaysShowVehicleInSignup: Boolean
    val showLogoAsClubIcon: Boolean
    val showClubIcon: Boolean
    val showSiteLogo: Boolean
    val serviceBookings: Boolean
    val creditCardOptionalOnSignup: Boolean
    val requireZipCodeOnSignup: Boolean
    val availableVehicleLocales: Set<String>
    val isOperationProgressbarVisible: Boolean
    val showSwipeToStart: Boolean
    val useTwoStepSelection: Boolean
    val subscriptionPauseMaxMonthOptions: Int
    val allowGiftCardOnSignup: Boolean
    val showLoyaltyWash: Boolean
    val selectCheapestOperationOption: Boolean
    val allowLicensePlateEditing: Boolean
    val allowPlateVerticalLetters: Boolean
    val allowCallCustomerServiceOnLicensePlateEdit: Boolean
    val allowCallCustomerServiceDuringWashOperation: Boolean
    val showUpgradeDisclaimer: Boolean
    val showUpgradeConfirmation: Boolean

    val supportPaymentHistory: Boolean

    val downgradeImmediately: Boolean
    val comparePlansUrl: String
    val sortOperationOptionsByPrice: SortOrder?
    val showTermsInPurchase: Boolean
    val removeVehicleAndSubscriptionAtOnce: Boolean

    val allowSubscriptionPause: Boolean
    val allowSubscriptionMove: Boolean
    val advertiseSecondCarSubscription: Boolean
    val initialMapZoomLevel: Float
    val startOnVehicleRecognition: Boolean
    val showBannerInPurchaseProduct: Boolean

    val swedbankConfiguration: SwedbankConfiguration
    val paymentProvider: PaymentProvider
    val showRequestToForget: Boolean
    val allowAddCoupon: Boolean
    val qrCodes: Boolean
    /**
     * Returns true only for Swedbank and Vipps; every other PaymentProvider value gives false.
     * paymentProvider may be read twice here, so it has to return the same value on each read.
     */
    val supportPaymentAuthorization: Boolean
        get() = paymentProvider == PaymentProvider.Swedbank || paymentProvider == PaymentProvider.Vipps
}
