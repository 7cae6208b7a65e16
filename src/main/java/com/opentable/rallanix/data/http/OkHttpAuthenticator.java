/*
 * OkHttp Authenticator that answers an authentication challenge by refreshing tokens through the
 * current AuthenticationManager and retrying the failed request with a new Bearer header. If there
 * is no auth state it gives up; if the refresh yields no token, it logs out and gives up.
 * Returning null tells OkHttp not to retry.
 */
package com.opentable.rallanix.data.http;

import com.opentable.rallanix.lib.auth.AuthenticationManager;
import com.opentable.rallanix.lib.auth.AuthenticationManagerFactory;
import com.opentable.rallanix.lib.auth.LogoutHelper;

import dagger.Lazy;

import javax.inject.Inject;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class OkHttpAuthenticator implements Authenticator {
  private final AuthenticationManagerFactory authenticationManagerFactory;
  /**
   * Lazy, so LogoutHelper is resolved only the first time a refresh fails.
   */
  private final Lazy<LogoutHelper> logoutHelper;

  @Inject
  OkHttpAuthenticator(AuthenticationManagerFactory authenticationManagerFactory, Lazy<LogoutHelper> logoutHelper) {
    this.authenticationManagerFactory = authenticationManagerFactory;
    this.logoutHelper = logoutHelper;
  }

  /**
   * Synchronized so that multiple requests don't call the refresh at the same time.
   */
  @Override
  public synchronized Request authenticate(Route router, Response response) {
    // Looked up on every call rather than stored, so the manager current at challenge time is
    // used.
    AuthenticationManager authenticationManager = authenticationManagerFactory.getAuthenticationManager();
    // No auth state means no session to refresh, so the challenge response goes back to the caller
    // unchanged.
    if (authenticationManager.getAuthState() == null) return null;

    String token = authenticationManager.refreshTokens();
    if (token == null) {
      logoutHelper.get().logoutFromAuthenticator();
      return null;
    }

    // Rebuilds the failed request and replaces its Authorization header; for token abc the header
    // reads "Bearer abc".
    return response.request().newBuilder()
        .header("Authorization", "Bearer " + token)
        .build();
  }
}
