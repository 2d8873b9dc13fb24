/*
 * Recognition result: a success flag plus the matched vehicle, which may be null.
 */
package com.zennovex.zennovex.apis

import com.zennovex.zennovex.models.Vehicle

data class AlprRecognitionResponseBody(val success: Boolean, val vehicle: Vehicle?)
