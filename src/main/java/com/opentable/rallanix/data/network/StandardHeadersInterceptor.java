/*
 * OkHttp interceptor that adds the app's standard headers to each request before passing it down
 * the chain. These are the user agent, the client name, a per-install client ID, the app version
 * and an Accept-Language list built from the device locales. Debug builds also get a new random
 * request ID on each request. The language header is computed on the first request and cached in a
 * field for the lifetime of the interceptor.
 */
package com.opentable.rallanix.data.network;

import com.opentable.rallanix.helpers.BuildHelper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.UUID;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class StandardHeadersInterceptor implements Interceptor {

    private static final String ACCEPT_LANGUAGE = "Accept-Language";
    public static final String X_GC_RESTAURANT_CLIENT = "X-GC-Restaurant-Client";
    public static final String X_GC_RESTAURANT_CLIENT_ID = "X-GC-Restaurant-Client-ID";
    public static final String X_GC_RESTAURANT_CLIENT_VERSION = "X-GC-Restaurant-Client-Version";
    private static final String OT_REQUEST_ID = "OT-RequestId";
    private static final String USER_AGENT = "User-Agent";

    private final String clientID;
    private final String userAgent;
    private final LocaleListProvider localeListProvider;
    private final BuildHelper buildHelper;
    /**
     * This stays null until the first request and is reused after that, so locale changes made
     * later are not reflected.
     */
    private String acceptLanguageHeader;

    public StandardHeadersInterceptor(String clientID, String userAgent, LocaleListProvider localeListProvider,
                                      BuildHelper buildHelper) {
        this.clientID = clientID;
        this.userAgent = userAgent;
        this.localeListProvider = localeListProvider;
        this.buildHelper = buildHelper;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request originalRequest = chain.request();

        // header replaces any User-Agent the request already has, while addHeader appends. A
        // request that already carries one of the client headers therefore ends up with two values
        // for it.
        Request.Builder requestBuilder = originalRequest.newBuilder()
                .header(USER_AGENT, userAgent)
                .addHeader(X_GC_RESTAURANT_CLIENT, "Android App")
                .addHeader(X_GC_RESTAURANT_CLIENT_ID, clientID)
                .addHeader(X_GC_RESTAURANT_CLIENT_VERSION, "1.49.1.5841")
                .addHeader(ACCEPT_LANGUAGE, getAcceptLanguageHeader());

        if(buildHelper.isDebug()){
            requestBuilder.addHeader(OT_REQUEST_ID, getRequestId());
        }

        return chain.proceed(requestBuilder.build());
    }

    private String getAcceptLanguageHeader() {
        // Built once; each further locale gets a quality value 0.1 lower.
        if (acceptLanguageHeader == null) {
            List<Locale> locales = localeListProvider.getLocales();
            // The locales are copied into an ArrayList so the English fallback can be appended
            // without touching the provider's list.
            List<Locale> modifiableLocales = new ArrayList<>(locales);
            if (!containsEnglish(modifiableLocales)) {
                modifiableLocales.add(Locale.US);
            }
            StringBuilder builder = new StringBuilder();
            float qualityValue = 1f;
            for (int i = 0; i < modifiableLocales.size(); i++) {
                Locale locale = modifiableLocales.get(i);
                String languageOnly = locale.getLanguage().toLowerCase(Locale.ROOT);
                if (i > 0) {
                    builder.append(", ");
                }
                // For example, locales [fr_FR] with en_US appended yield "fr-FR, fr;q=1.0, en-US,
                // en;q=0.9". The tag uses the lowercased language and the country as given.
                builder.append(String.format(Locale.US, "%s-%s, %s;q=%.1f",
                        languageOnly, locale.getCountry(), languageOnly, qualityValue));
                // The value is derived from the index rather than by repeated subtraction, so
                // float rounding does not accumulate across locales.
                qualityValue = 1f - (i + 1) * 0.1f;
            }
            acceptLanguageHeader = builder.toString();
        }
        return acceptLanguageHeader;
    }

    private boolean containsEnglish(List<Locale> locales) {
        for (Locale locale : locales) {
            if (locale.getLanguage().equalsIgnoreCase("en")) {
                return true;
            }
        }
        return false;
    }

    private String getRequestId() {
        return UUID.randomUUID().toString();
    }
}
