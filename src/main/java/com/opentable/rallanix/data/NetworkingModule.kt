package com.opentable.rallanix.data

import dagger.Module

/** Included by AuthApiModule; its bindings (timeouts, headers, logging, cookie jar) come from DataApiModule. */
@Module
class NetworkingModule
