package com.zennovex.zennovex.services

/**
 * The user did not grant the location permission.
 */
class LocationPermissionException : Exception("Location permission not granted")
