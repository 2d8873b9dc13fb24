/*
 * Supplies the app's settings by implementing Configuration almost entirely as getters that
 * forward to an injected ResourceConfiguration. Six settings first consult the mutable
 * appConfiguration: tax display, subscription requirement, start on recognition, swipe to start,
 * vehicle details and vehicle info. Some of these negate its flag, and where the flag decides the
 * result the resource value is used only when appConfiguration or that field is null. The backend
 * URL and operator group id are replaced by fixed values whenever EnvironmentUtil reports a test
 * run. Property values are computed on every read, so assigning appConfiguration changes the next
 * read at once, though nothing here signals the change to callers.
 */
package com.zennovex.zennovex

import com.zennovex.zennovex.extensions.SortOrder
import com.zennovex.zennovex.models.AppConfiguration
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.Session
import com.zennovex.zennovex.models.SignupActionType
import javax.inject.Inject

/**
 * The only state is appConfiguration. Every value not overridden by it or by the test checks comes
 * from resourceConfiguration, which is injected by constructor and never reassigned.
 */
class CurrentConfiguration @Inject constructor(
    private val resourceConfiguration: ResourceConfiguration
) : Configuration {

    // Values set here take precedence over the resource defaults where supported.
    var appConfiguration: AppConfiguration? = null

    /**
     * During a test run a fixed address is returned and the resource URL is not read at all.
     * Outside tests the resource value is passed through unchanged.
     */
    override val backendBaseUrl: String
        get() = if (EnvironmentUtil.isRunningTest()) {
            "http://10.0.2.2:18081/"
        } else {
            resourceConfiguration.backendBaseUrl
        }

    /**
     * Under test the group id is always 1, matching the fixed test backend above. Otherwise the
     * resource value is used.
     */
    override val operatorGroupId: Int
        get() = if (EnvironmentUtil.isRunningTest()) {
            1
        } else {
            resourceConfiguration.operatorGroupId
        }

    /**
     * The session, null included, is handed straight to the resource configuration, so the
     * decision depends only on it and not on appConfiguration.
     */
    override fun advertiseSubscription(session: Session?): Boolean =
        resourceConfiguration.advertiseSubscription(session)

    /**
     * From here through showBannerInPurchaseProduct each property is a plain delegate. Setting
     * appConfiguration has no effect on any of them.
     */
    override val noSubscriptions: Boolean
        get() = resourceConfiguration.noSubscriptions

    override val useTwoStepSelection: Boolean
        get() = resourceConfiguration.useTwoStepSelection

    override val serviceBookings: Boolean
        get() = resourceConfiguration.serviceBookings

    override val qrCodes: Boolean
        get() = resourceConfiguration.qrCodes

    override val supportPushNotifications: Boolean
        get() = resourceConfiguration.supportPushNotifications

    override val supportSubscriptionNotifications: Boolean
        get() = resourceConfiguration.supportSubscriptionNotifications

    override val supportNotifications: Boolean
        get() = resourceConfiguration.supportNotifications

    override val supportedAccountTypes: Map<CustomerType, SignupActionType>
        get() = resourceConfiguration.supportedAccountTypes

    override val defaultCountryCode: String
        get() = resourceConfiguration.defaultCountryCode

    override val allowPlateVerticalLetters: Boolean
        get() = resourceConfiguration.allowPlateVerticalLetters

    override val supportPaymentHistory: Boolean
        get() = resourceConfiguration.supportPaymentHistory

    override val selectCheapestOperationOption: Boolean
        get() = resourceConfiguration.selectCheapestOperationOption

    override val supportPayAsYouGo: Boolean
        get() = resourceConfiguration.supportPayAsYouGo

    override val supportPaymentAuthorization: Boolean
        get() = resourceConfiguration.supportPaymentAuthorization

    override val isStaging: Boolean
        get() = resourceConfiguration.isStaging

    override val initialMapZoomLevel: Float
        get() = resourceConfiguration.initialMapZoomLevel

    override val supportReceiptDeliveryMethod: Boolean
        get() = resourceConfiguration.supportReceiptDeliveryMethod

    override val paymentProvider: PaymentProvider
        get() = resourceConfiguration.paymentProvider

    override val swedbankConfiguration: SwedbankConfiguration
        get() = resourceConfiguration.swedbankConfiguration

    override val googleApiKey: String
        get() = resourceConfiguration.googleApiKey

    override val downgradeImmediately: Boolean
        get() = resourceConfiguration.downgradeImmediately

    override val operatorRequired: Boolean
        get() = resourceConfiguration.operatorRequired

    /**
     * The resource value is passed through as is, including null, so callers must handle the
     * nullable id themselves.
     */
    override val operatorId: Int?
        get() = resourceConfiguration.operatorId

    override val availableVehicleLocales: Set<String>
        get() = resourceConfiguration.availableVehicleLocales

    override val showSiteLogo: Boolean
        get() = resourceConfiguration.showSiteLogo

    override val comparePlansUrl: String
        get() = resourceConfiguration.comparePlansUrl

    override val allowTryWithoutSignIn: Boolean
        get() = resourceConfiguration.allowTryWithoutSignIn

    override val siteListItemShowServices: Boolean
        get() = resourceConfiguration.siteListItemShowServices

    override val siteListItemShowAddress: Boolean
        get() = resourceConfiguration.siteListItemShowAddress

    override val showOperatorIcon: Boolean
        get() = resourceConfiguration.showOperatorIcon

    override val userDetailsFirstInSignup: Boolean
        get() = resourceConfiguration.userDetailsFirstInSignup

    override val alwaysShowVehicleInSignup: Boolean
        get() = resourceConfiguration.alwaysShowVehicleInSignup

    override val requireZipCodeOnSignup: Boolean
        get() = resourceConfiguration.requireZipCodeOnSignup

    override val requirePersonalDataAgreement: Boolean
        get() = resourceConfiguration.requirePersonalDataAgreement

    override val advertiseSecondCarSubscription: Boolean
        get() = resourceConfiguration.advertiseSecondCarSubscription

    override val advertiseSubscriptionWithClub: Boolean
        get() = resourceConfiguration.advertiseSubscriptionWithClub

    override val showPageIndicatorInSignup: Boolean
        get() = resourceConfiguration.showPageIndicatorInSignup

    override val removeVehicleAndSubscriptionAtOnce: Boolean
        get() = resourceConfiguration.removeVehicleAndSubscriptionAtOnce

    override val allowCallCustomerServiceOnLicensePlateEdit: Boolean
        get() = resourceConfiguration.allowCallCustomerServiceOnLicensePlateEdit

    override val allowLicensePlateEditing: Boolean
        get() = resourceConfiguration.allowLicensePlateEditing

    override val subscriptionPauseMaxMonthOptions: Int
        get() = resourceConfiguration.subscriptionPauseMaxMonthOptions

    override val allowMarketingOnSignup: Boolean
        get() = resourceConfiguration.allowMarketingOnSignup

    override val allowGiftCardOnSignup: Boolean
        get() = resourceConfiguration.allowGiftCardOnSignup

    override val showUpgradeDisclaimer: Boolean
        get() = resourceConfiguration.showUpgradeDisclaimer

    override val showVehicleCountry: Boolean
        get() = resourceConfiguration.showVehicleCountry

    override val allowCallCustomerServiceDuringWashOperation: Boolean
        get() = resourceConfiguration.allowCallCustomerServiceDuringWashOperation

    /**
     * Unlike its neighbours this yields a SortOrder rather than a flag, taken directly from the
     * resource configuration.
     */
    override val sortOperationOptionsByPrice: SortOrder
        get() = resourceConfiguration.sortOperationOptionsByPrice

    override val showVehicleState: Boolean
        get() = resourceConfiguration.showVehicleState

    override val allowAddCoupon: Boolean
        get() = resourceConfiguration.allowAddCoupon

    override val isOperationProgressbarVisible: Boolean
        get() = resourceConfiguration.isOperationProgressbarVisible

    override val signupPageCount: Int
        get() = resourceConfiguration.signupPageCount

    override val showClubIcon: Boolean
        get() = resourceConfiguration.showClubIcon

    override val showLogoAsClubIcon: Boolean
        get() = resourceConfiguration.showLogoAsClubIcon

    override val creditCardOptionalOnSignup: Boolean
        get() = resourceConfiguration.creditCardOptionalOnSignup

    override val allowSubscriptionMove: Boolean
        get() = resourceConfiguration.allowSubscriptionMove

    override val allowSubscriptionPause: Boolean
        get() = resourceConfiguration.allowSubscriptionPause

    override val showBannerInPurchaseProduct: Boolean
        get() = resourceConfiguration.showBannerInPurchaseProduct

    /**
     * The remote flag has the opposite meaning, so it is negated. For example, showPricesWithTax
     * true gives false and false gives true. Only a null appConfiguration or a null field falls
     * back to the resource value.
     */
    override val pricesWithoutTax: Boolean
        get() = appConfiguration?.showPricesWithTax?.not() ?: resourceConfiguration.pricesWithoutTax

    /**
     * Negated for the same reason: userCanSkipSubscriptionPurchaseInSignup true means a
     * subscription is not required. If the field is null, the resource default decides.
     */
    override val subscriptionRequired: Boolean
        get() = appConfiguration?.userCanSkipSubscriptionPurchaseInSignup?.not()
            ?: resourceConfiguration.subscriptionRequired

    /**
     * Manual start enabled (true) turns vehicle-recognition start off (false), and false turns it
     * on. A null field defers to resourceConfiguration.startOnVehicleRecognition.
     */
    override val startOnVehicleRecognition: Boolean
        get() = appConfiguration?.isManualStartEnabledForSubscription?.not()
            ?: resourceConfiguration.startOnVehicleRecognition

    /**
     * This is the only override that is not negated: the remote value is returned as is when
     * present, otherwise the resource value.
     */
    override val showSwipeToStart: Boolean
        get() = appConfiguration?.showSwipeToStartInEquipmentSiteView
            ?: resourceConfiguration.showSwipeToStart

    /**
     * hideVehicleMakeAndModel true hides details (false) and false shows them (true). A missing
     * value uses the resource default.
     */
    override val showVehicleDetails: Boolean
        get() = appConfiguration?.hideVehicleMakeAndModel?.not() ?: resourceConfiguration.showVehicleDetails

    /**
     * This override only works in one direction. The remote flag can force the requirement off but
     * can never force it on.
     */
    override val requireVehicleInfo: Boolean
        get() = when {
            // A null appConfiguration or a null flag becomes false here, so those cases reach the
            // else branch. Tracing it: hide true gives false, while hide false or null returns
            // resourceConfiguration.requireVehicleInfo.
            appConfiguration?.hideVehicleMakeAndModel ?: false -> false
            else -> resourceConfiguration.requireVehicleInfo
        }

    /**
     * The remaining properties to the end of the class again ignore appConfiguration and return
     * the resource values directly.
     */
    override val requirePersonalDataTransferAgreement: Boolean
        get() = resourceConfiguration.requirePersonalDataTransferAgreement

    override val showUpgradeConfirmation: Boolean
        get() = resourceConfiguration.showUpgradeConfirmation

    override val showTermsInPurchase: Boolean
        get() = resourceConfiguration.showTermsInPurchase

    override val showRequestToForget: Boolean
        get() = resourceConfiguration.showRequestToForget

    override val showLoyaltyWash: Boolean
        get() = resourceConfiguration.showLoyaltyWash
}
