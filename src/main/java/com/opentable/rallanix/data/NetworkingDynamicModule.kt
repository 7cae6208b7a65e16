package com.opentable.rallanix.data

import dagger.Module

/** Included by AuthApiModule; the dynamic host bindings are AuthApiModule's and HttpConfigModule's own. */
@Module
class NetworkingDynamicModule
