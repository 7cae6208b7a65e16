/*
 * Chooses the payment service base URL from the current OTEnvironment and builds a PaymentApi on
 * top of it. providePaymentUrl publishes the URL under the PAYMENT_URL name, and providePaymentApi
 * asks for that exact name, which keeps it from picking up any other HttpUrl in the graph. The API
 * is marked Singleton, so a component that honours the scope reuses one PaymentApi.
 */
package com.opentable.rallanix.data;

import com.google.gson.Gson;
import com.opentable.rallanix.lib.api.PaymentApi;
import com.opentable.rallanix.lib.storage.env.EnvironmentSettings;
import com.opentable.rallanix.lib.storage.env.OTEnvironment;

import javax.inject.Named;
import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

@Module
public class PaymentApiModule {
    /**
     * Qualifier key shared by the URL binding and the parameter that consumes it; both must use
     * the same string or the binding will not match.
     */
    public static final String NAME_PAYMENT_URL = "PAYMENT_URL";
    public static final String PREPROD_PAYMENT_URL = "https://billing-staging.example";
    public static final String PRODUCTION_PAYMENT_URL = "https://billing.example";

    @Provides
    @Named(NAME_PAYMENT_URL)
    public HttpUrl providePaymentUrl(OTEnvironment env) {
        // Only PRE_PRODUCTION selects the staging URL and LOCAL the settings' URL. Every other environment falls through to
        // production, including values added later. A null env throws NullPointerException from
        // the switch.
        switch(env) {
            case PRE_PRODUCTION:
                // HttpUrl.parse returns null for a string it cannot parse, and that null is
                // rejected by the factory's null check.
                return HttpUrl.parse(PREPROD_PAYMENT_URL);
            case LOCAL:
                // LOCAL reuses the base URL from EnvironmentSettings instead of a payment-specific
                // constant.
                return EnvironmentSettings.localBaseUrl();
            default:
                return HttpUrl.parse(PRODUCTION_PAYMENT_URL);
        }
    }

    @Provides
    @Singleton
    public PaymentApi providePaymentApi(OkHttpClient okHttpClient, @Named(NAME_PAYMENT_URL)HttpUrl baseUrl, Gson gson) {
        // The Gson converter handles request and response bodies with the injected Gson, and the
        // RxJava 2 adapter lets PaymentApi methods return RxJava types instead of plain Call
        // objects.
        Retrofit retrofit = new Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(baseUrl)
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build();

        // Retrofit returns a dynamic implementation of the PaymentApi interface whose methods
        // issue requests against the chosen base URL.
        return retrofit.create(PaymentApi.class);
    }
}
