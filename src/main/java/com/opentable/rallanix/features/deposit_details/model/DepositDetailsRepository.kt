package com.opentable.rallanix.features.deposit_details.model

import io.reactivex.Observable
import java.util.Optional

/**
 * Consumers must handle an empty Optional. The mapper turns it into Warning.
 */
interface DepositDetailsRepository {

    /**
     * [DepositInfo] of selected reservation optional
     * as the repository can return an empty object
     */
    fun depositDetailsStream(): Observable<Optional<DepositInfo>>
}
