/*
 * Supplies the deposit info for the selected reservation as a stream of optionals. Two experiment
 * flags, checked in order, replace the live stream with one fixed sample: a partially refunded
 * deposit with four transactions, or a pending deposit with none. Otherwise each emission from the
 * reservation manager is mapped. An absent reservation, or one with no deposit details, becomes
 * empty. Any other reservation pairs its creation time with its deposit details.
 */
package com.opentable.rallanix.features.deposit_details.model

import com.opentable.rallanix.data.model.reservation.DepositDetails
import com.opentable.rallanix.data.model.reservation.DepositDetailsStatus
import com.opentable.rallanix.data.model.reservation.DepositTransaction
import com.opentable.rallanix.lib.reservation_stream.ReservationManager
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import io.reactivex.Observable
import java.util.Optional
import org.threeten.bp.LocalDateTime

internal class DepositDetailsRepositoryImpl(
    private val experimentConfig: ExperimentConfig,
    private val reservationManager: ReservationManager
) : DepositDetailsRepository {

    override fun depositDetailsStream(): Observable<Optional<DepositInfo>> {
        // The first flag wins when both are enabled; each mock stream emits exactly one item and
        // completes.
        if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_MODAL_MOCK_REPOSITORY)) {
            return Observable.just(mockData())
                .map {
                    // The upstream value is ignored and mockData() is called again, so the emitted
                    // DepositInfo holds a second, separately built sample.
                    Optional.of(
                        DepositInfo(
                            mockReservationDate(),
                            mockData()
                        )
                    )
                }
        } else if (experimentConfig.isExperimentEnabled(ExperimentNames.DEPOSITS_MODAL_MOCK_REPOSITORY_PENDING)) {
            // Same pattern as above, with the pending sample built twice.
            return Observable.just(mockDataPending())
                .map {
                    Optional.of(
                        DepositInfo(
                            mockReservationDate(),
                            mockDataPending()
                        )
                    )
                }
        }

        return reservationManager.getSelectedReservation().map { optionalReservationData ->
            return@map if (optionalReservationData.isPresent) {
                optionalReservationData.get().run {
                    // ofNullable makes a reservation without deposit details emit empty, just like
                    // having no reservation, and the mapper then shows Warning for both.
                    Optional.ofNullable(
                        depositDetails?.let {
                            // The reservation's createdAt becomes DepositInfo.date, which the
                            // mapper shows only in the pending footer.
                            DepositInfo(
                                createdAt,
                                it
                            )
                        }
                    )
                }
            } else {
                Optional.empty()
            }
        }
    }

    private fun mockReservationDate(): LocalDateTime {
        // Same fixed timestamp as the mock transactions use.
        return LocalDateTime.parse("2022-02-22T13:34:45")
    }

    /**
     * The charges total 7000 + 2000 = 9000 and the two refunds 1000 + 1000 = 2000, leaving 7000.
     * These match the amounts passed to DepositDetails below.
     */
    private fun mockData(): DepositDetails {
        val date = LocalDateTime.parse("2022-02-22T13:34:45")
        val transactions = listOf(
            DepositTransaction(
                7000,
                "Charge",
                date,
                "AMEX",
                "5675",
                "02/2023",
                "ch_ou9jn209joino1"
            ),
            DepositTransaction(
                2000,
                "Charge",
                date,
                "VISA",
                "1234",
                "05/2024",
                "ch_ou9jn209joino2"
            ),
            DepositTransaction(
                1000,
                "Refund",
                date,
                "VISA",
                "1234",
                "05/2024",
                "ch_ou9jn209joino3",
                "RequestedByCustomer"
            ),
            DepositTransaction(
                1000,
                "Refund",
                date,
                "AMEX",
                "5675",
                "02/2023",
                "ch_ou9jn209joino4",
                "RequestedByCustomer"
            )
        )

        // PARTIAL_REFUND is not a pending status, so the mapper renders one row per transaction
        // plus a footer, five rows in all.
        return DepositDetails(
            DepositDetailsStatus.PARTIAL_REFUND,
            9000,
            7000,
            2000,
            "USD",
            100,
            transactions
        )
    }

    /**
     * No transactions and zero second and third amounts; the mapper renders pending statuses from
     * DepositDetails alone, so the empty list is never read.
     */
    private fun mockDataPending(): DepositDetails {
        return DepositDetails(
            DepositDetailsStatus.PENDING,
            9000,
            0,
            0,
            "USD",
            100,
            emptyList()
        )
    }
}
