/*
 * Holds connect and read timeouts, converted to milliseconds, for the network client; the write
 * timeout reuses the read value.
 */
package com.opentable.rallanix.data.network;

import java.util.concurrent.TimeUnit;

public class NetworkTimeouts {

    private static final long NETWORK_CONNECT_TIMEOUT_SECONDS = 30;
    private static final long NETWORK_READ_TIMEOUT_SECONDS = 30;

    private final long connectTimeoutMilliseconds;
    private final long readTimeoutMilliseconds;

    /**
     * Defaults to 30 seconds each, which gives 30000 ms for both connect and read.
     */
    NetworkTimeouts() {
        this(NETWORK_CONNECT_TIMEOUT_SECONDS, NETWORK_READ_TIMEOUT_SECONDS, TimeUnit.SECONDS);
    }

    public NetworkTimeouts(long connectTimeout, long readTimeout, TimeUnit unit) {
        // TimeUnit.toMillis does the conversion, for example 2 MINUTES becomes 120000. Values too
        // large to fit saturate at Long.MAX_VALUE.
        this.connectTimeoutMilliseconds = unit.toMillis(connectTimeout);
        this.readTimeoutMilliseconds = unit.toMillis(readTimeout);
    }

    public long getConnectTimeoutMilliseconds() {
        return connectTimeoutMilliseconds;
    }

    public long getReadTimeoutMilliseconds() {
        return readTimeoutMilliseconds;
    }

    public long getWriteTimeoutMilliseconds() {
        // Write timeout uses the read timeout.
        return readTimeoutMilliseconds;
    }
}
