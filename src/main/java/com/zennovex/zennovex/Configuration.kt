package com.zennovex.zennovex

import com.zennovex.zennovex.extensions.SortOrder
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.Role
import com.zennovex.zennovex.models.Session
import com.zennovex.zennovex.models.SignupActionType

/**
 * Almost every member is an abstract per-build setting. The two default methods compute their
 * answers from other getters, so changing those getters in an implementation changes the defaults
 * as well, unless they are overridden too.
 */
interface Configuration {
    /**
     * Returns true only when club advertising is on, the session user is a CustomerAdmin, and
     * subscriptions are neither disabled nor required. A null session or a null user compares null
     * to Role.CustomerAdmin, which gives false. Evaluation stops at the first false term, so the
     * later getters are not called.
     */
    fun advertiseSubscription(session: Session?): Boolean {
        return getAdvertiseSubscriptionWithClub() && session?.user?.role == Role.CustomerAdmin && !getNoSubscriptions() && !getSubscriptionRequired()
    }

    fun getBackendBaseUrl(): String
    fun isStaging(): Boolean
    fun getOperatorId(): Int?
    fun getOperatorGroupId(): Int
    fun getOperatorRequired(): Boolean
    fun getShowOperatorIcon(): Boolean
    fun getSiteListItemShowAddress(): Boolean
    fun getSiteListItemShowServices(): Boolean
    fun getUserDetailsFirstInSignup(): Boolean
    fun getSupportedAccountTypes(): Map<CustomerType, SignupActionType>
    fun getSupportNotifications(): Boolean
    fun getSupportSubscriptionNotifications(): Boolean
    fun getSupportPushNotifications(): Boolean
    fun getSupportPayAsYouGo(): Boolean
    fun getAllowTryWithoutSignIn(): Boolean
    fun getAllowMarketingOnSignup(): Boolean
    fun getRequirePersonalDataAgreement(): Boolean
    fun getRequirePersonalDataTransferAgreement(): Boolean

    fun getGoogleApiKey(): String
    fun getDefaultCountryCode(): String
    fun getShowPageIndicatorInSignup(): Boolean
    fun getSignupPageCount(): Int

    fun getAdvertiseSubscriptionWithClub(): Boolean
    fun getNoSubscriptions(): Boolean
    fun getSubscriptionRequired(): Boolean
    fun getSupportReceiptDeliveryMethod(): Boolean

    fun getPricesWithoutTax(): Boolean
    fun getShowVehicleCountry(): Boolean
    fun getShowVehicleDetails(): Boolean

    fun getRequireVehicleInfo(): Boolean

    fun getShowVehicleState(): Boolean
    fun getAlwaysShowVehicleInSignup(): Boolean
    fun getShowLogoAsClubIcon(): Boolean
    fun getShowClubIcon(): Boolean
    fun getShowSiteLogo(): Boolean
    fun getServiceBookings(): Boolean
    fun getCreditCardOptionalOnSignup(): Boolean
    fun getRequireZipCodeOnSignup(): Boolean
    fun getAvailableVehicleLocales(): Set<String>
    fun isOperationProgressbarVisible(): Boolean
    fun getShowSwipeToStart(): Boolean
    fun getUseTwoStepSelection(): Boolean
    fun getSubscriptionPauseMaxMonthOptions(): Int
    fun getAllowGiftCardOnSignup(): Boolean
    fun getShowLoyaltyWash(): Boolean
    fun getSelectCheapestOperationOption(): Boolean
    fun getAllowLicensePlateEditing(): Boolean
    fun getAllowPlateVerticalLetters(): Boolean
    fun getAllowCallCustomerServiceOnLicensePlateEdit(): Boolean
    fun getAllowCallCustomerServiceDuringWashOperation(): Boolean
    fun getShowUpgradeDisclaimer(): Boolean
    fun getShowUpgradeConfirmation(): Boolean

    fun getSupportPaymentHistory(): Boolean

    fun getDowngradeImmediately(): Boolean
    fun getComparePlansUrl(): String
    fun getSortOperationOptionsByPrice(): SortOrder?
    fun getShowTermsInPurchase(): Boolean
    fun getRemoveVehicleAndSubscriptionAtOnce(): Boolean

    fun getAllowSubscriptionPause(): Boolean
    fun getAllowSubscriptionMove(): Boolean
    fun getAdvertiseSecondCarSubscription(): Boolean
    fun getInitialMapZoomLevel(): Float
    fun getStartOnVehicleRecognition(): Boolean
    fun getShowBannerInPurchaseProduct(): Boolean

    fun getSwedbankConfiguration(): SwedbankConfiguration
    fun getPaymentProvider(): PaymentProvider
    fun getShowRequestToForget(): Boolean
    fun getAllowAddCoupon(): Boolean
    fun getQrCodes(): Boolean
    /**
     * Returns true only for Swedbank and Vipps; every other PaymentProvider value gives false.
     * getPaymentProvider may be called twice here, so it has to return the same value on each
     * call.
     */
    fun getSupportPaymentAuthorization(): Boolean {
        return getPaymentProvider() == PaymentProvider.Swedbank || getPaymentProvider() == PaymentProvider.Vipps
    }
}
