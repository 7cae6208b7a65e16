package com.opentable.rallanix.di

import dagger.Module

/**
 * Included by AppModule. The app graph takes no binding from it.
 */
@Module
class CoreModule
