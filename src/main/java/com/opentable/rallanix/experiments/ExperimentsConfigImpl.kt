/*
 * Decides whether each experiment is on, checking a locally stored override map first and
 * otherwise deriving the value from restaurant toggles, remote config and the environment.
 * isExperimentEnabled is the public entry point that applies overrides, while experiments() and
 * the per-feature checks go through actualExperimentValue, which dispatches on the enum to a
 * private rule. Several rules build on others: the deposit modal, refunds modal, partial refunds
 * and booking flow checks all require isDepositsAndRefundsEnabled to hold first. Kill switches
 * invert a toggle, so a guarded feature stays on only while its kill-switch toggle is absent.
 */
package com.opentable.rallanix.experiments

import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames
import com.opentable.rallanix.data.model.toggles.restaurant.RestaurantToggleNames.*
import com.opentable.rallanix.data.restaurant.configuration.RestaurantConfigurationStore
import com.opentable.rallanix.lib.remote_config.RemoteConfig
import com.opentable.rallanix.lib.storage.DataStore
import com.opentable.rallanix.lib.storage.ExperimentConfigData
import com.opentable.rallanix.lib.storage.env.OTEnvironmentProvider
import com.opentable.rallanix.lib.xp_config.ExperimentConfig
import com.opentable.rallanix.lib.xp_config.ExperimentNames
import timber.log.Timber

/**
 * Resolves whether each experiment is enabled, honoring local overrides.
 */
class ExperimentsConfigImpl
constructor(
    private val environmentProvider: OTEnvironmentProvider,
    private val remoteConfig: RemoteConfig,
    private val restaurantConfigurationStore: RestaurantConfigurationStore,
    private val experimentConfigDataStore: DataStore<ExperimentConfigData>
) : ExperimentConfig {

    // A stored override wins over the computed value, even an override of false, because the elvis
    // operator falls through only on null. A missing data store value, map or key each gives null
    // and so falls back to actualExperimentValue.
    override fun isExperimentEnabled(name: ExperimentNames): Boolean {
        val overrideValue = experimentConfigDataStore.getValue()?.map?.get(name)

        overrideValue?.also {
            Timber.d("ExperimentConfigName[$name] overridden with local ExperimentConfigResult=[$overrideValue]")
        }
        return overrideValue ?: actualExperimentValue(name)
    }

    // Builds a map with one entry per enum constant using only the computed values, so local
    // overrides are not reflected here even when isExperimentEnabled would return them.
    override fun experiments(): Map<ExperimentNames, Boolean> {
        return ExperimentNames.values().associateWith {
            actualExperimentValue(it)
        }
    }

    private fun actualExperimentValue(name: ExperimentNames): Boolean {
        // The when is used as an expression with no else branch, so adding a constant to
        // ExperimentNames fails to compile until a rule is mapped for it.
        val enabled = when (name) {
            ExperimentNames.ACCESS_RULES -> isAccessRulesEnabled()
            ExperimentNames.AUTO_TAGS_FEATURE -> isAutoTagsEnabled()
            ExperimentNames.AUTO_TAGS_MOCK_REPOSITORY -> isAutoTagsMockRepositoryEnabled()
            ExperimentNames.DEPOSITS_MODAL -> isDepositModalEnabled()
            ExperimentNames.DEPOSIT_REFUNDS_MODAL -> isRefundsModalEnabled()
            ExperimentNames.DEPOSIT_REFUNDS_PARTIAL_REFUNDS -> isRefundsModalPartialRefundEnabled()
            ExperimentNames.DEPOSIT_REFUNDS_MODAL_MOCK_REPOSITORY -> isRefundsModalMockRepositoryEnabled()
            ExperimentNames.DEPOSITS_MODAL_MOCK_REPOSITORY -> isDepositModalMockRepositoryEnabled()
            ExperimentNames.DEPOSITS_MODAL_MOCK_REPOSITORY_PENDING -> isDepositModalMockRepositoryPendingEnabled()
            ExperimentNames.DEPOSITS_AND_REFUNDS_FEATURE -> isDepositsAndRefundsEnabled()
            ExperimentNames.DEPOSITS_AND_REFUNDS_BOOKING_FLOW -> isDepositsAndRefundsBookingFlowEnabled()
            ExperimentNames.RESERVATION_EMAIL_MARKETING_OPT_IN -> isReservationEmailMarketingOptInEnabled()
            ExperimentNames.TAG_FRAGMENT_REFACTOR -> isTagFragmentRefactorEnabled()
            ExperimentNames.PRIVATE_DINING_SUMMARY -> isPrivateDiningSummaryEnabled()
            ExperimentNames.DYNAMIC_GATEWAY_URL -> isDynamicGatewayUrlEnabled()
            ExperimentNames.FIREBASE_REMOTE_CONFIG -> isFirebaseRemoteConfigEnabled()
            ExperimentNames.PAYMENT_ICON_REFACTOR -> isPaymentIconRefactorEnabled()
            ExperimentNames.SHIFT_SECTION_LIST_REFACTOR -> isShiftSectionRefactorEnabled()
        }
        Timber.d("ExperimentConfigName[$name] ExperimentConfigResult=[$enabled]")
        return enabled
    }

    // True when the store lacks the toggle. A kill switch takes effect by being present, and its
    // presence turns the guarded feature off.
    private fun isKillSwitchNotPresent(killSwitchToggle: RestaurantToggleNames): Boolean =
        !restaurantConfigurationStore.hasToggle(killSwitchToggle)

    private fun isFirebaseRemoteConfigEnabled(): Boolean = isKillSwitchNotPresent(KillSwitchFirebaseRemoteConfig)

    private fun isReservationEmailMarketingOptInEnabled(): Boolean =
        isKillSwitchNotPresent(KillSwitchEmailMarketingOptIn) && restaurantConfigurationStore.hasToggle(FeatureBookingEmailAutoOptIn)

    // Outside production this is false whatever the kill switch says.
    private fun isDynamicGatewayUrlEnabled(): Boolean =
        environmentProvider.isProduction() && isKillSwitchNotPresent(KillSwitchDynamicGatewayUrl)

    private fun isPrivateDiningSummaryEnabled(): Boolean =
        restaurantConfigurationStore.hasToggle(PrivateDiningSummaryEnabled)

    // Requires both the restaurant toggle and the remote flag. Comparing with == true treats a
    // null from remote config as disabled.
    private fun isDepositsAndRefundsEnabled(): Boolean =
        restaurantConfigurationStore.hasToggle(DepositsAndRefunds) && remoteConfig.getBoolean("feature_deposits_and_refunds") == true

    // For example, with DepositsAndRefunds set, the remote flag true and DirectDinerPayment set,
    // the flow is on until KillSwitchDepositBookingFlow appears.
    private fun isDepositsAndRefundsBookingFlowEnabled() =
        isDepositsAndRefundsEnabled() &&
                isSecureCreditCardEntryEnabled() &&
                isKillSwitchNotPresent(KillSwitchDepositBookingFlow)

    private fun isDepositModalEnabled(): Boolean =
        isDepositsAndRefundsEnabled() && isKillSwitchNotPresent(KillSwitchDepositDetailsModal)

    private fun isRefundsModalEnabled(): Boolean =
        isDepositsAndRefundsEnabled() && isKillSwitchNotPresent(KillSwitchDepositRefundsModal)

    // Depends on the refunds modal, so a refunds-modal kill switch also disables partial refunds
    // even when DepositsAndRefundsPartialRefunds is present.
    private fun isRefundsModalPartialRefundEnabled() = isRefundsModalEnabled() && restaurantConfigurationStore.hasToggle(DepositsAndRefundsPartialRefunds)

    private fun isRefundsModalMockRepositoryEnabled() = false

    private fun isDepositModalMockRepositoryEnabled() = false

    private fun isDepositModalMockRepositoryPendingEnabled() = false

    // Secure card entry is read from the DirectDinerPayment toggle and serves only as a
    // precondition of the booking flow.
    private fun isSecureCreditCardEntryEnabled(): Boolean = restaurantConfigurationStore.hasToggle(DirectDinerPayment)

    private fun isPaymentIconRefactorEnabled() = restaurantConfigurationStore.hasToggle(PaymentIconRefactorEnabled)

    private fun isTagFragmentRefactorEnabled(): Boolean {
        return false
    }

    private fun isAutoTagsEnabled(): Boolean = restaurantConfigurationStore.hasToggle(AutoTagsEnabled)

    private fun isAutoTagsMockRepositoryEnabled(): Boolean {
        return false
    }

    private fun isShiftSectionRefactorEnabled(): Boolean = isKillSwitchNotPresent(KillSwitchShiftSectionRefactor)

    private fun isAccessRulesEnabled(): Boolean {
        restaurantConfigurationStore.hasToggle(AccessRulesEnabled)
        return false
    }
}
