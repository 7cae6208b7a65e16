/*
 * Bridges OkHttp cookies to the CookieManager's store by copying fields one by one; on load it
 * rebuilds OkHttp cookies, drops expired ones and keeps only those matching the request.
 */
package com.opentable.rallanix.data.network

import java.net.CookieManager
import java.net.HttpCookie
import okhttp3.Cookie
import okhttp3.CookieJar
import okhttp3.HttpUrl

/**
 * Keeps OkHttp's cookies in a java.net.CookieManager's store. Unlike a bridge through the manager's
 * header parsing, a cookie value keeps its surrounding double quotes.
 */
class QuotePreservingCookieJar(private val cookieManager: CookieManager) : CookieJar {

    override fun saveFromResponse(url: HttpUrl, cookies: List<Cookie>) {
        val uri = url.toUri()
        for (cookie in cookies) {
            val stored = HttpCookie(cookie.name, cookie.value).apply {
                // Host-only cookies keep a null domain, which loadForRequest turns back into a
                // host-only cookie for the request host.
                if (!cookie.hostOnly) domain = cookie.domain
                path = cookie.path
                secure = cookie.secure
                isHttpOnly = cookie.httpOnly
                version = 0
                maxAge = if (cookie.persistent) {
                    // Remaining lifetime in whole seconds, floored at 0: an expiresAt 90,500 ms
                    // away gives 90, and an expiry already past gives 0; session cookies get -1,
                    // meaning no expiry.
                    maxOf(0L, (cookie.expiresAt - System.currentTimeMillis()) / 1000)
                } else {
                    -1L
                }
            }
            cookieManager.cookieStore.add(uri, stored)
        }
    }

    override fun loadForRequest(url: HttpUrl): List<Cookie> =
        cookieManager.cookieStore.get(url.toUri())
            .filter { !it.hasExpired() }
            .map {
                Cookie.Builder().name(it.name).value(it.value).path(it.path ?: "/").apply {
                    if (it.domain == null) hostOnlyDomain(url.host) else domain(it.domain.removePrefix("."))
                    if (it.secure) secure()
                }.build()
            }
            .filter { it.matches(url) }
}
