/*
 * OkHttp Interceptor that copies every entry of the map from AuthorizationHeadersFactory.build()
 * onto the outgoing request as headers before passing it down the chain. The map is rebuilt for
 * each request, so a change in auth state applies to the next call.
 */
package com.opentable.rallanix.data.http;

import java.io.IOException;
import java.util.Map;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import timber.log.Timber;

public class OkHttpAuthInterceptor implements Interceptor {

  private final AuthorizationHeadersFactory authorizationHeadersFactory;

  public OkHttpAuthInterceptor(AuthorizationHeadersFactory authorizationHeadersFactory) {
    this.authorizationHeadersFactory = authorizationHeadersFactory;
  }

  @Override
  public Response intercept(Interceptor.Chain chain) throws IOException {
    Request originalRequest = chain.request();
    Request.Builder newBuilder = originalRequest.newBuilder();
    Map<String, String> map = authorizationHeadersFactory.build();
    final String logCardName = "OkHttpAuthInterceptor";
    String url = originalRequest.url().toString();
    Timber.tag(logCardName).d("Starting request: %s", url);
    for (String key : map.keySet()) {
      String value = map.get(key);
      // Only the header name and URL are logged at debug level; header values such as tokens are
      // not written.
      Timber.tag(logCardName).d("Header \"%s\" for request: %s", key, url);
      // header() replaces any existing header with the same name, so an entry from the factory
      // overrides one already set on the original request.
      newBuilder.header(key, value);
    }
    return chain.proceed(newBuilder.build());
  }
}
