/*
 * Turns a JSON payload into a default equipment state plus per-user states keyed by customer id
 * string, and answers lookups for a user or a session. Gson syntax and parse failures are logged
 * and replaced by a NotConfigured default instead of propagating.
 */
package com.zennovex.zennovex.models

import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import com.zennovex.zennovex.extensions.any.log
import com.zennovex.zennovex.extensions.jsonObject.pick
import org.json.JSONObject

data class EquipmentControllerState(
    val defaultState: EquipmentStateModel,
    val userStates: Map<String, EquipmentStateModel>
) {
    companion object {
        /**
         * Reads whatever pick returns for "state", serializes it back to text and lets Gson map it
         * by reflection onto this class; when there is no such value or Gson fails, control falls
         * through to the default below.
         */
        fun fromJson(json: JSONObject): EquipmentControllerState {
            // Extract the "state" field from the JSON
            json.pick("state")?.let { stateJson ->
                // Convert JSONObject to String
                val stateJsonString = stateJson.toString()
                // Use Gson to parse the JSON string
                val gson = Gson()
                try {
                    // Parse the JSON string into an EquipmentControllerState object
                    return gson.fromJson(stateJsonString, EquipmentControllerState::class.java)
                } catch (e: JsonSyntaxException) {
                    // Both the offending text and the exception message are logged before falling
                    // through.
                    stateJson.log("Error when parsing json $stateJsonString")
                    stateJson.log(e.localizedMessage ?: "")
                } catch (e: JsonParseException) {
                    stateJson.log("Error when parsing json $stateJsonString")
                    stateJson.log(e.localizedMessage ?: "")
                }
            }

            // Fallback of NotConfigured with no metadata, no start time and no user states, so
            // hasUserStateFor is false for every user.
            return EquipmentControllerState(
                defaultState = EquipmentStateModel(state = EquipmentState.NotConfigured, metadata = null, startTime = null),
                userStates = emptyMap()
            )
        }
    }

    /**
     * Keys are customer id strings, so customerId 42 looks up "42". A null user or a null
     * customerId gives null without touching the map.
     */
    fun userState(user: User?): EquipmentStateModel? {
        return user?.customerId?.let { customerId ->
            userStates[customerId.toString()]
        }
    }

    /**
     * The session overloads only unwrap session.user, so a null session behaves like a null user.
     */
    fun userState(session: Session?): EquipmentStateModel? {
        return userState(session?.user)
    }

    fun hasUserStateFor(user: User?): Boolean {
        return userState(user) != null
    }

    fun hasUserStateFor(session: Session?): Boolean {
        return hasUserStateFor(session?.user)
    }
}
