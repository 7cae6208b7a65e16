package com.opentable.rallanix.features

import com.google.gson.Gson
import com.opentable.rallanix.data.model.reservation.Reservation

/** A reservation of only the fields in [json] (Gson, no constructor). */
fun reservation(json: String): Reservation = Gson().fromJson(json, Reservation::class.java)

/** Restaurant 1 (USD); deposit of 9000 with [status], [paid] kept. */
fun depositReservation(status: String, paid: Int = 7000): Reservation = reservation(
    """{"id":"res1","sequenceId":2,"restaurant":{"rid":1,"currency":"USD"},
       "createdAt":{"date":{"year":2026,"month":12,"day":1},"time":{"hour":19,"minute":0,"second":0,"nano":0}},
       "depositDetails":{"status":"$status","totalPrice":9000,"totalPaid":$paid,"totalRefunded":${9000 - paid},
       "currency":"USD","currencyDenominator":100,"transactions":[
       {"amount":9000,"type":"Charge","paymentProviderChargeId":"ch_1"},
       {"amount":${9000 - paid},"type":"Refund","paymentProviderChargeId":"ch_2"}]}}"""
)
