package com.opentable.rallanix.utils

import android.net.Uri

/**
 * Wraps Uri.parse so that callers take it as an injected dependency.
 */
class UriUtils {
    fun parse(uriString: String): Uri = Uri.parse(uriString)
}
