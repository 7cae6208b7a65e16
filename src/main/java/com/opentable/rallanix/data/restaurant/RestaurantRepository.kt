/*
 * Builds a full Restaurant for a MinimalRestaurant by requesting the restaurant, its policies,
 * tags, diner profile and POS integration flag at once, then zipping their outcomes. Each source
 * reaches the combiner as a Result.SUCCESS or Result.ERROR. The combiner then decides, source by
 * source, whether to use a fallback or fail the whole Single. The diner profile fetch is skipped
 * when grocery status is already known, either from the MinimalRestaurant or from
 * restaurantGroceriesMap. That map is filled by successful profile fetches and by
 * cacheRestaurantIsGroceryEnabled.
 */
package com.opentable.rallanix.data.restaurant

import com.opentable.rallanix.data.Result
import com.opentable.rallanix.data.model.MinimalRestaurant
import com.opentable.rallanix.data.model.Restaurant
import com.opentable.rallanix.data.model.Tag
import com.opentable.rallanix.data.restaurant.pos.PosRestaurantRepository
import com.opentable.rallanix.data.wrapWithResult
import com.opentable.rallanix.features.tags.legacy.TagRepository
import com.opentable.rallanix.lib.api.RestaurantApi
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDinerProfileDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantDinerProfileFeaturesDTO
import com.opentable.rallanix.lib.dto.restaurant.RestaurantPoliciesDTO
import io.reactivex.Single
import io.reactivex.rxkotlin.Singles
import java.net.UnknownHostException
import retrofit2.HttpException
import timber.log.Timber

class RestaurantRepository(private val restaurantApi: RestaurantApi,
                           private val restaurantNetworkDataStore: RestaurantNetworkDataStore,
                           private val tagRepository: TagRepository,
                           private val posRestaurantRepository: PosRestaurantRepository
) {

	// Remembers per restaurant whether groceries are enabled, so the diner profile is not fetched again.
	private val restaurantGroceriesMap = HashMap<Long, Boolean>()

	fun getMinimalRestaurant(rid: Long): Single<MinimalRestaurant> {
		return restaurantNetworkDataStore.getMinimalRestaurant(rid = rid)
	}

	/**
	 * The resulting Single fails only when the restaurant, its policies or its tags fail in a way
	 * that no fallback covers; a failed diner profile or POS flag is replaced and never fails it.
	 */
	fun getRestaurant(minimalRestaurant: MinimalRestaurant): Single<Restaurant> {
		val restaurantO = wrapWithResult(restaurantApi.getRestaurant(minimalRestaurant.rid))
		val restaurantPoliciesO = wrapWithResult(restaurantApi.getRestaurantPolicies(minimalRestaurant.rid))
		val restaurantTagsO = wrapWithResult(tagRepository.restaurantTags(minimalRestaurant.rid).firstOrError())
		val restaurantDinerProfileO = wrapWithResult(getRestaurantDinerProfile(minimalRestaurant))
		val isPosIntegrationEnabledForRestaurant = wrapWithResult(posRestaurantRepository.posIntegrationEnabled(minimalRestaurant.rid))

		// zip waits for all five sources, so the combiner runs once with every outcome in hand.
		return Singles.zip(restaurantO, restaurantPoliciesO, restaurantTagsO, restaurantDinerProfileO, isPosIntegrationEnabledForRestaurant) { restaurantResult, restaurantPoliciesResult, restaurantTagsResult, restaurantDinerProfileResult, isPosIntegrationEnabledForRestaurant ->

			var restaurantDTO: RestaurantDTO? = null
			var restaurantPoliciesDTO: RestaurantPoliciesDTO? = null
			var restaurantTagsMap: Map<String, Tag>? = null
			var restaurantDinerProfileDTO: RestaurantDinerProfileDTO? = null
			var posTipsEnabled: Boolean

			// Set only when the restaurant itself returned 404; from then on, policy and tag
			// errors of any kind fall back instead of failing.
			var fallbackResultAlreadyAppliedForAllResultsBecauseTheyFailedForOneReasonOrAnotherButOneIsNonNull = false
			// Holds the error to rethrow; a later policy or tag error overwrites the restaurant's,
			// so with a restaurant 500 and a tags 503 the tags error is the one thrown.
			var throwable: Throwable? = null
			when (restaurantResult) {
				is Result.SUCCESS -> restaurantDTO = restaurantResult.data
				is Result.ERROR -> {
					throwable = restaurantResult.throwable
					Timber.e(throwable)

					if (throwable is HttpException) {
						if (throwable.code() == 404) {
							// A missing restaurant is built from the minimal restaurant instead,
							// and the other failed results fall back as well.
							restaurantDTO = restaurantDtoFromMinimalRestaurant(minimalRestaurant)
							throwable = null
							fallbackResultAlreadyAppliedForAllResultsBecauseTheyFailedForOneReasonOrAnotherButOneIsNonNull = true
						}
					}
				}
			}

			when (restaurantPoliciesResult) {
				is Result.SUCCESS -> restaurantPoliciesDTO = restaurantPoliciesResult.data
				is Result.ERROR -> {
					val restaurantPoliciesThrowable = restaurantPoliciesResult.throwable
					// && binds before ||, so fake policies are used on a policies 404 or whenever
					// the restaurant 404 fallback is active.
					if (restaurantPoliciesThrowable is HttpException && restaurantPoliciesThrowable.code() == 404 || fallbackResultAlreadyAppliedForAllResultsBecauseTheyFailedForOneReasonOrAnotherButOneIsNonNull) {
						restaurantPoliciesDTO = RestaurantPoliciesDTO.fake()
					} else {
						throwable = restaurantPoliciesThrowable
					}
				}
			}

			when (restaurantTagsResult) {
				is Result.SUCCESS -> restaurantTagsMap = restaurantTagsResult.data
				is Result.ERROR -> {
					val restaurantPoliciesThrowable = restaurantTagsResult.throwable
					// Same rule as for policies: a 404 or the active fallback gives an empty tag
					// map.
					if (restaurantPoliciesThrowable is HttpException && restaurantPoliciesThrowable.code() == 404 || fallbackResultAlreadyAppliedForAllResultsBecauseTheyFailedForOneReasonOrAnotherButOneIsNonNull) {
						restaurantTagsMap = emptyMap() // no tags
					} else {
						throwable = restaurantPoliciesThrowable
					}
				}
			}

			// Diner profile errors never fail the build; they are logged and replaced by a stub
			// with groceries off.
			when (restaurantDinerProfileResult) {
				is Result.SUCCESS -> restaurantDinerProfileDTO = restaurantDinerProfileResult.data
				is Result.ERROR -> {
					Timber.e(restaurantDinerProfileResult.throwable)
					restaurantDinerProfileDTO = getStubbedDinerProfile(minimalRestaurant.rid, false)
				}
			}

			// A failed POS lookup just leaves tips disabled.
			when (isPosIntegrationEnabledForRestaurant) {
				is Result.SUCCESS -> posTipsEnabled = isPosIntegrationEnabledForRestaurant.data
				is Result.ERROR -> posTipsEnabled = false
			}

			// Every path that leaves one of these null also sets throwable, so the rethrow carries
			// the last recorded error.
			if (restaurantTagsMap == null || restaurantPoliciesDTO == null || restaurantDTO == null) {
				throw throwable!!
			}

			restaurantMapper(rr = restaurantDTO, stringTagMap = restaurantTagsMap, policyDTO = restaurantPoliciesDTO,
					dinerProfileDTO = restaurantDinerProfileDTO, isConnect = minimalRestaurant.isConnect,
					posIntegrationEnabled = posTipsEnabled)
		}
	}

	private fun getRestaurantDinerProfile(minimalRestaurant: MinimalRestaurant): Single<RestaurantDinerProfileDTO> {
		val rid = minimalRestaurant.rid
		// A grocery-enabled MinimalRestaurant needs no fetch, and a cached value for the rid is
		// tried next; only restaurants with unknown status go to the network.
		if (minimalRestaurant.isGroceryEnabled) {
			return Single.just(getStubbedDinerProfile(rid, true))
		} else if (restaurantGroceriesMap.containsKey(rid)) {
			return Single.just(getStubbedDinerProfile(rid, restaurantGroceriesMap.get(rid)))
		} else {
			// Successful responses are cached under the Rid they carry, with missing features
			// counted as no groceries. retry(3) resubscribes up to three more times, and only on a
			// 404 or UnknownHostException. Any other error, or the last failed retry, falls
			// through to a groceries-off stub, so this Single does not end in error.
			return restaurantApi.getRestaurantDinerProfile(rid)
				.doOnSuccess { cacheRestaurantIsGroceryEnabled(it.Rid, it.Features?.Groceries ?: false) }
				.retry(3) { it is HttpException && it.code() == 404 || it is UnknownHostException }
				.onErrorResumeNext {
					Timber.w(it, "getRestaurantDinerProfile Failed, proceeding with stub.")
					Single.just(getStubbedDinerProfile(minimalRestaurant.rid, false))
				}
		}
	}

	/**
	 * isGroceryEnabled is nullable because restaurantGroceriesMap.get returns Boolean?.
	 */
	internal fun getStubbedDinerProfile(rid: Long, isGroceryEnabled: Boolean?) = RestaurantDinerProfileDTO(Rid = rid, Features = RestaurantDinerProfileFeaturesDTO(Groceries = isGroceryEnabled))

	/**
	 * Overwrites any earlier value for the rid; getRestaurantDinerProfile reads it on the next
	 * build.
	 */
	fun cacheRestaurantIsGroceryEnabled(rid: Long, isGroceryEnabled: Boolean): Unit {
		restaurantGroceriesMap.put(rid, isGroceryEnabled)
	}
}
