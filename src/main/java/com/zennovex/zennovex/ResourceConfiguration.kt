/*
 * Exposes the app's settings, stored as Android string, integer, bool and array resources, through
 * the Configuration interface by reading them via the injected application Context. Properties
 * with an initializer are read once during construction, in declaration order, so a missing
 * resource or a bad enum name fails at injection time. Properties with a get() re-read their
 * resource on every access. Some values are post-processed: non-positive ids become null, enum
 * names are parsed with or without a fallback, and two string arrays are joined into a map from
 * customer type to signup action.
 */
package com.zennovex.zennovex

import android.content.Context
import com.zennovex.zennovex.extensions.SortOrder
import com.zennovex.zennovex.models.CustomerType
import com.zennovex.zennovex.models.PaymentProvider
import com.zennovex.zennovex.models.SignupActionType
import com.zennovex.zennovex.modules.ApplicationContext
import javax.inject.Inject

/**
 * [Configuration] implementation that reads from app resource configuration files.
 */
class ResourceConfiguration @Inject constructor(
        @ApplicationContext val context: Context
) : Configuration {

    /**
     * Eager initializers can use context because Kotlin assigns constructor properties before the
     * class body's initializers run.
     */
    override val backendBaseUrl = getString(R.string.config_backend_base_url)

    override val comparePlansUrl = getString(R.string.config_compare_plans_url)

    override val operatorGroupId : Int = getInt(R.integer.config_operator_group_id)

    /**
     * Re-read on each access; a resource value of 0 or less yields null, so 0 means no operator
     * while 12 stays 12.
     */
    override val operatorId get() : Int? = getInt(R.integer.config_operator_id).takeIf { it > 0 }

    override val startOnVehicleRecognition : Boolean = getBoolean(R.bool.config_start_on_vehicle_recognition)

    /**
     * Integer resources hold only whole numbers, so the zoom level is widened, e.g. 15 becomes
     * 15.0f.
     */
    override val initialMapZoomLevel = getInt(R.integer.config_initial_map_zoom_level).toFloat()

    override val defaultCountryCode = getString(R.string.config_default_country_code)

    override val googleApiKey = getString(R.string.config_google_maps_key)

    override val isStaging = getBoolean(R.bool.config_is_staging)

    override val allowTryWithoutSignIn = getBoolean(R.bool.config_allow_try_without_signin)

    override val showOperatorIcon = getBoolean(R.bool.config_show_operator_icon)

    override val showSiteLogo = getBoolean(R.bool.config_show_site_logo)

    override val showVehicleCountry = getBoolean(R.bool.config_show_vehicle_country)

    override val showVehicleState = getBoolean(R.bool.config_show_vehicle_state)

    override val showVehicleDetails = getBoolean(R.bool.config_show_vehicle_details)

    override val requireVehicleInfo = getBoolean(R.bool.config_require_vehicle_info)

    override val siteListItemShowServices = getBoolean(R.bool.config_site_list_item_show_services)

    override val siteListItemShowAddress = getBoolean(R.bool.config_site_list_item_show_address)

    override val noSubscriptions = getBoolean(R.bool.config_no_subscriptions)

    override val subscriptionRequired = getBoolean(R.bool.config_subscription_required)

    override val advertiseSubscriptionWithClub = getBoolean(R.bool.config_advertise_subscription_with_club)

    override val showBannerInPurchaseProduct = getBoolean(R.bool.config_show_banner_in_purchase_product)

    override val qrCodes = getBoolean(R.bool.config_qr_codes)

    override val pricesWithoutTax = getBoolean(R.bool.config_prices_without_tax)

    override val serviceBookings = getBoolean(R.bool.config_allow_service_bookings)

    override val showClubIcon = getBoolean(R.bool.config_show_club_icon)

    override val showLogoAsClubIcon = getBoolean(R.bool.config_show_logo_as_club_icon)

    override val advertiseSecondCarSubscription = getBoolean(R.bool.config_advertise_second_car_subscription)

    override val operatorRequired = getBoolean(R.bool.config_operator_required)

    override val allowMarketingOnSignup = getBoolean(R.bool.config_allow_marketing_on_signup)

    override val requirePersonalDataAgreement = getBoolean(R.bool.config_require_personal_data_agreement)

    override val requirePersonalDataTransferAgreement = getBoolean(R.bool.config_require_data_transfer_agreement)

    override val allowGiftCardOnSignup = getBoolean(R.bool.config_allow_gift_card_on_signup)

    override val requireZipCodeOnSignup = getBoolean(R.bool.config_require_zipCode_on_signup)

    override val allowCallCustomerServiceOnLicensePlateEdit = getBoolean(R.bool.config_allow_call_customer_service_on_license_plate_edit)

    override val allowSubscriptionMove = getBoolean(R.bool.config_allow_subscription_move)

    override val creditCardOptionalOnSignup = getBoolean(R.bool.config_credit_card_optional_on_signup)

    /**
     * valueOf is case-sensitive and throws IllegalArgumentException unless the resource text
     * exactly matches a PaymentProvider constant name; because this value is eager, that happens
     * during construction.
     */
    override val paymentProvider : PaymentProvider =
        PaymentProvider.valueOf(getString(R.string.config_payment_provider))

    /**
     * Each access builds a new anonymous SwedbankConfiguration, and its app name is re-read from
     * resources on every access.
     */
    override val swedbankConfiguration get() = object : SwedbankConfiguration {
        // An empty resource string falls back to "zennovex".
        override val swedbankAppName get() : String = getString(R.string.config_swedbank_appname).let { appName ->
            if(appName.isEmpty()) "zennovex"
            else appName
        }
    }

    override val selectCheapestOperationOption get() = getBoolean(R.bool.config_select_cheapest_operation_option)

    /**
     * Unlike paymentProvider, an unrecognised name is tolerated: a misspelled resource value makes
     * valueOf throw, and that is caught and turned into SortOrder.None.
     */
    override val sortOperationOptionsByPrice : SortOrder get() {
        val sortOrder : String = getString(R.string.config_sort_operation_options_by_price)
        return try {
            SortOrder.valueOf(sortOrder)
        } catch (ignored: IllegalArgumentException) {
            SortOrder.None
        }
    }

    override val allowAddCoupon get() = getBoolean(R.bool.config_allow_add_coupon)

    override val allowPlateVerticalLetters: Boolean get() = getBoolean(R.bool.config_allow_plate_vertical_letters)

    override val supportNotifications: Boolean get() = getBoolean(R.bool.config_support_notifications)

    override val supportPushNotifications: Boolean get() = getBoolean(R.bool.config_support_push_notifications)

    override val supportPaymentHistory: Boolean get() = getBoolean(R.bool.config_support_payment_history)

    override val supportSubscriptionNotifications: Boolean get() = getBoolean(R.bool.config_show_subscription_notifications)

    override val allowSubscriptionPause: Boolean get() = getBoolean(R.bool.config_allow_subscription_pause)

    /**
     * Returned as stored with no range check, so callers receive whatever integer the resource
     * holds, including 0 or a negative number.
     */
    override val subscriptionPauseMaxMonthOptions: Int get() = getInt(R.integer.config_subscription_pause_max_month_options)

    override val removeVehicleAndSubscriptionAtOnce: Boolean get() = getBoolean(R.bool.config_remove_vehicle_and_subscription_at_once)

    override val allowLicensePlateEditing: Boolean get() = getBoolean(R.bool.config_allow_license_plate_editing)

    override val useTwoStepSelection: Boolean get() = getBoolean(R.bool.config_use_two_step_selection)

    override val isOperationProgressbarVisible get() = getBoolean(R.bool.config_show_operation_progress)

    override val allowCallCustomerServiceDuringWashOperation: Boolean get() = getBoolean(R.bool.config_allow_call_customer_service_during_wash_operation)

    override val showTermsInPurchase get() = getBoolean(R.bool.config_show_terms_in_purchase)

    override val supportReceiptDeliveryMethod get() = getBoolean(R.bool.config_support_receipt_delivery_method)

    override val showUpgradeDisclaimer get() = getBoolean(R.bool.config_show_upgrade_disclaimer)

    override val supportPayAsYouGo get() = getBoolean(R.bool.config_support_payg)

    override val downgradeImmediately get() = getBoolean(R.bool.config_downgrade_immediately)

    override val showUpgradeConfirmation get() = getBoolean(R.bool.config_show_upgrade_confirmation)

    override val alwaysShowVehicleInSignup get() = getBoolean(R.bool.config_always_show_vehicle_in_signup)

    override val showPageIndicatorInSignup get() = getBoolean(R.bool.config_show_page_indicator_in_signup)

    override val signupPageCount get() = getInt(R.integer.config_signup_page_count)

    override val showLoyaltyWash: Boolean
        get() = getBoolean(R.bool.config_show_loyalty_wash)

    override val userDetailsFirstInSignup: Boolean
        get() = getBoolean(R.bool.config_user_details_first_in_signup)

    override val showSwipeToStart: Boolean
        get() = getBoolean(R.bool.config_show_swipe_to_start)

    override val showRequestToForget: Boolean
        get() = getBoolean(R.bool.config_show_request_to_forget)

    /**
     * toSet collapses duplicate locale entries and keeps the first-seen order.
     */
    override val availableVehicleLocales: Set<String>
        get() = getStringArray(R.array.config_available_vehicle_locales).toSet()

    override val supportedAccountTypes: Map<CustomerType, SignupActionType>
        get() {
            // Only the text before the first comma of each entry picks the customer type, and
            // these keys alone decide which types appear in the result.
            val allowedSignupTypes = getStringArray(R.array.config_allowed_signup_types)
                .map { value -> parseCustomerType(value) }

            // Each entry becomes a type/action pair; toMap keeps the last pair when a type is
            // listed twice.
            val allowAccountCreationForTypes = getStringArray(R.array.config_allow_account_creation_for_types)
                .map { value -> parseAccountCreationType(value) }
                .toMap()

            // For example, allowed entries "A" and "B" with a creation entry "A, X" give A→X and
            // B→NotAllowed. A type that appears only in the creation list is dropped.
            return allowedSignupTypes.map { customerType ->
                val type = allowAccountCreationForTypes.getOrElse(customerType) { SignupActionType.NotAllowed }
                customerType to type
            }.toMap()
        }

    /**
     * These helpers are thin wrappers over Context resource lookups; a missing resource id makes
     * Resources throw NotFoundException.
     */
    private fun getString(id: Int) = context.getString(id)

    private fun getInt(id: Int) = context.resources.getInteger(id)

    private fun getBoolean(id: Int) = context.resources.getBoolean(id)

    private fun getStringArray(id: Int) : Array<String> = context.resources.getStringArray(id)

    /**
     * split always returns at least one piece, so first() cannot fail; the trimmed piece must
     * match a CustomerType name exactly or valueOf throws.
     */
    private fun parseCustomerType(value: String) : CustomerType {
        return CustomerType.valueOf(value.split(',')
            .first()
            .trim())
    }

    private fun parseAccountCreationType(value: String): Pair<CustomerType, SignupActionType> {
        // Trimming each piece lets entries be written as "Type, Action" with spaces around the
        // comma.
        val parts = value.split(',').map { it.trim() }
        // A bare type such as "A" defaults to Signup; in "A, X" the second piece is parsed, and
        // any further pieces are ignored.
        val signupAction = if (parts.size == 1) SignupActionType.Signup else SignupActionType.valueOf(parts[1])
        // parts.first() is already trimmed and has no comma, so the split inside parseCustomerType
        // returns it unchanged.
        return parseCustomerType(parts.first()) to signupAction
    }
}
