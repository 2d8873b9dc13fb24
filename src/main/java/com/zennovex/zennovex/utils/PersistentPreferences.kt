/*
 * Stores tokens, the selected operator and user settings in the private "pref" SharedPreferences
 * file through the typed helpers of PersistentPreferencesBase. The operator property also keeps
 * the current configuration's appConfiguration in step with the operator it returns or stores.
 */
package com.zennovex.zennovex.utils

import android.content.Context

import com.zennovex.zennovex.Configuration
import com.zennovex.zennovex.CurrentConfiguration
import com.zennovex.zennovex.models.Operator
import com.zennovex.zennovex.modules.ApplicationContext

import javax.inject.Inject

class PersistentPreferences @Inject constructor(
    @ApplicationContext context: Context,
    private val config: Configuration
) : PersistentPreferencesBase(context, "pref"), Preferences {
    override var refreshToken: String?
        get() = getString("resetToken")
        set(token) { setString("resetToken", token) }

    /**
     * Null when no operator is required. Otherwise the configured operatorId wins: with operatorId
     * 5 and a stored operator of id 3 the result is a bare Operator(5), without updating the app
     * configuration. With nothing stored, the result is Operator(5), or null when no id is
     * configured. A stored operator is returned, and applied to the app configuration, only when
     * its id matches or no id is configured.
     */
    override var operator: Operator?
        get() {
            val operatorRequired = config.operatorRequired
            if (!operatorRequired) return null

            val operatorId = config.operatorId
            val operatorJson = getString("operator")
            val operator = if (!operatorJson.isNullOrEmpty()) Json.parse(operatorJson, Operator::class.java) else null
            return when {
                operator == null -> operatorId?.let { Operator(it) }

                operatorId != null && operator.id != operatorId -> Operator(operatorId)

                else -> {
                    updateAppConfig(operator)
                    operator
                }
            }
        }
        set(operator) {
            // Ignored when no operator is required; storing null also clears the app
            // configuration.
            if (config.operatorRequired) {
                updateAppConfig(operator)
                setObject("operator", operator)
            }
        }

    /**
     * Has an effect only when config is a CurrentConfiguration; an operator without details sets
     * appConfiguration to null.
     */
    private fun updateAppConfig(operator: Operator?) {
        (config as? CurrentConfiguration)?.appConfiguration = operator?.details?.appConfiguration
    }

    // User settings
    override var authenticationToken: String?
        get()          = getString("authenticationToken")
        set(token) { setString("authenticationToken", token) }

    override var user: String?
        get() = getString("user")
        set(user) { setString("user", user) }

    override var firstLaunch: Boolean
        get()      = getBoolean("firstLaunch", true)
        set(value) = setBoolean("firstLaunch", value)

    override var clubModalAdvertShown: Boolean
        get()      = getBoolean("clubModalAdvertShow", false)
        set(value) = setBoolean("clubModalAdvertShow", value)

    /**
     * Stored as a string through setInt and read back through getInt.
     */
    override var previousOperationOptionId: Int?
        get()      = getInt("previousOperationOptionId")
        set(value) = setInt("previousOperationOptionId", value)

    override var previousVehicleId: Int?
        get()      = getInt("previousVehicleId")
        set(value) = setInt("previousVehicleId", value)

    override var notificationPermissionRequested: Boolean
        get()      = getBoolean("notificationPermissionRequested", false)
        set(value) = setBoolean("notificationPermissionRequested", value)

    /**
     * Both kept values are read before clear() so they survive; everything else, including the
     * tokens, goes in one apply.
     */
    override fun clearUserSettings() {
        val firstLaunch        = firstLaunch
        val operatorPreference = getString("operator")
        with (pref.edit()) {
            clear()
            putBoolean("firstLaunch", firstLaunch)
            putString ("operator",    operatorPreference)
            apply()
        }
    }
}
