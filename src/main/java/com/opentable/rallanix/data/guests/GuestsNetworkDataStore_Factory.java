/*
 * Dagger factory that builds a GuestsNetworkDataStore from four collaborators: the guests API, a
 * reservation mapper, the guest gateway API and an auto-tag repository. The constructor and
 * create() only store the providers. get() resolves all four in that order and forwards them to
 * newInstance, which calls the data store constructor. Nothing is cached here, so each get()
 * yields a fresh data store, while sharing of the collaborators depends on how their providers are
 * scoped.
 */
package com.opentable.rallanix.data.guests;

import com.opentable.rallanix.data.reservations.ReservationMapper;
import com.opentable.rallanix.features.tags.model.AutoTagRepository;
import com.opentable.rallanix.lib.api.GuestGatewayApi;
import com.opentable.rallanix.lib.api.GuestsApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuestsNetworkDataStore_Factory implements Factory<GuestsNetworkDataStore> {
	private final Provider<GuestsApi> guestsApiProvider;

	private final Provider<ReservationMapper> reservationMapperProvider;

	private final Provider<GuestGatewayApi> guestGatewayApiProvider;

	private final Provider<AutoTagRepository> autoTagRepositoryProvider;

	public GuestsNetworkDataStore_Factory(Provider<GuestsApi> guestsApiProvider,
			Provider<ReservationMapper> reservationMapperProvider,
			Provider<GuestGatewayApi> guestGatewayApiProvider,
			Provider<AutoTagRepository> autoTagRepositoryProvider) {
		this.guestsApiProvider = guestsApiProvider;
		this.reservationMapperProvider = reservationMapperProvider;
		this.guestGatewayApiProvider = guestGatewayApiProvider;
		this.autoTagRepositoryProvider = autoTagRepositoryProvider;
	}

	@Override
	public GuestsNetworkDataStore get() {
		// If any provider throws, no data store is created and objects already resolved in this
		// call are dropped.
		return newInstance(guestsApiProvider.get(), reservationMapperProvider.get(),
				guestGatewayApiProvider.get(), autoTagRepositoryProvider.get());
	}

	public static GuestsNetworkDataStore_Factory create(
			Provider<GuestsApi> guestsApiProvider,
			Provider<ReservationMapper> reservationMapperProvider,
			Provider<GuestGatewayApi> guestGatewayApiProvider,
			Provider<AutoTagRepository> autoTagRepositoryProvider) {
		return new GuestsNetworkDataStore_Factory(guestsApiProvider, reservationMapperProvider,
				guestGatewayApiProvider, autoTagRepositoryProvider);
	}

	public static GuestsNetworkDataStore newInstance(GuestsApi guestsApi,
			ReservationMapper reservationMapper,
			GuestGatewayApi guestGatewayApi,
			AutoTagRepository autoTagRepository) {
		return new GuestsNetworkDataStore(guestsApi, reservationMapper, guestGatewayApi, autoTagRepository);
	}
}
