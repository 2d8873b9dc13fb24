/*
 * Holds the state of a multi-step booking flow. The chosen vehicle, product, service time, pickup
 * time and extra info each sit in a BehaviorSubject behind a plain property, next to the current
 * BookingStage. The title and subtitle are built from the stage, nextStage and prevStage step
 * through the enum, and clear resets everything.
 */
package com.zennovex.zennovex.view_models.booking

import com.zennovex.zennovex.R
import com.zennovex.zennovex.models.BookableProduct
import com.zennovex.zennovex.models.BookingTime
import com.zennovex.zennovex.models.Vehicle
import com.zennovex.zennovex.reflection.Persistent
import com.zennovex.zennovex.view_models.ViewModel

import rx.subjects.BehaviorSubject

class BookingViewModel : ViewModel() {
    /**
     * The cast selects the create overload that takes a default value, so the subject starts out
     * holding null.
     */
    @field:Persistent private val _vehicle = BehaviorSubject.create<Vehicle?>(null as Vehicle?)
    var vehicle : Vehicle?
        get() = _vehicle.value
        set(value) = _vehicle.onNext(value)

    @field:Persistent private val _bookingProduct = BehaviorSubject.create<BookableProduct?>(null as BookableProduct?)
    var bookingProduct : BookableProduct?
        get() = _bookingProduct.value
        set(value) = _bookingProduct.onNext(value)

    @field:Persistent private val _bookingServiceTime = BehaviorSubject.create<BookingTime?>(null as BookingTime?)
    var bookingServiceTime : BookingTime?
        get() = _bookingServiceTime.value
        set(value) = _bookingServiceTime.onNext(value)

    @field:Persistent private val _bookingPickupTime = BehaviorSubject.create<String?>(null as String?)
    var bookingPickupTime : String?
        get() = _bookingPickupTime.value
        set(value) = _bookingPickupTime.onNext(value)

    @field:Persistent private val _bookingAdditionalInfo = BehaviorSubject.create<String?>(null as String?)
    var bookingAdditionalInfo : String?
        get() = _bookingAdditionalInfo.value
        set(value) = _bookingAdditionalInfo.onNext(value)

    val title: String
        get(){
            // Needs context to be assigned first; for RESERVATION_TIME this inserts "3/5" into the
            // title string.
            return context.getString(R.string.activity_booking_title, "${currentStage.num}/${BookingStage.count()}")
        }

    @field:Persistent private val subtitles : Map<BookingStage, Int> = mapOf(
            BookingStage.VEHICLE to R.string.activity_booking_select_vehicle_subtitle,
            BookingStage.PRODUCT to R.string.activity_booking_select_product_subtitle,
            BookingStage.RESERVATION_TIME to R.string.activity_booking_select_slot_subtitle,
            BookingStage.ADDITIONAL_DETAILS to 0,
            BookingStage.CONFIRMATION to 0
    )

    fun getSubtitle() : String{
        // Stages mapped to 0, and any missing key, give an empty subtitle.
        val subtitleResource = subtitles[currentStage] ?: 0
        return if(subtitleResource == 0) "" else context.getString(subtitleResource)
    }

    @field:Persistent var currentStage: BookingStage = BookingStage.VEHICLE
        private set

    fun nextStage(){
        // Because num is 1-based, it equals the ordinal of the next stage. From PRODUCT (num 2)
        // this picks values()[2], which is RESERVATION_TIME, and at CONFIRMATION (num 5) nothing
        // changes.
        val nextStageNum = currentStage.num
        if(nextStageNum < BookingStage.count()){
             currentStage = BookingStage.values()[nextStageNum]
        }
    }

    fun prevStage(){
        // At VEHICLE (ordinal 0) the index would be -1, so the stage stays as it is.
        val prevStageNum = currentStage.ordinal - 1
        if(prevStageNum >= 0){
            currentStage = BookingStage.values()[prevStageNum]
        }
    }

    fun clear(){
        currentStage = BookingStage.VEHICLE
        // Each subject emits null, so current subscribers see the reset values.
        _vehicle.onNext(null)
        _bookingProduct.onNext(null)
        _bookingServiceTime.onNext(null)
        _bookingPickupTime.onNext(null)
        _bookingAdditionalInfo.onNext(null)
    }
}
