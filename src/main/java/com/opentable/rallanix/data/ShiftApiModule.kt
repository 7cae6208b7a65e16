/*
 * Builds the shift and shift-stats API interfaces from a Retrofit instance passed in by the
 * caller. Each provider only delegates to Retrofit.create, so base URL and converters come from
 * that instance.
 */
package com.opentable.rallanix.data

import com.opentable.rallanix.lib.api.ShiftStatsApi
import com.opentable.rallanix.lib.api.ShiftsApi
import retrofit2.Retrofit

class ShiftApiModule {
    fun provideShiftsApi(retrofit: Retrofit): ShiftsApi
            = retrofit.create(ShiftsApi::class.java)
    fun provideShiftStatsApi(retrofit: Retrofit): ShiftStatsApi
            = retrofit.create(ShiftStatsApi::class.java)
}
