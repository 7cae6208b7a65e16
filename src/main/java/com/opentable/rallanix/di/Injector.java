/*
 * Holds the one application-wide AppComponent in a static singleton. initialize builds it from
 * AppModule and ThirdPartyLibsModule and then starts the standalone singletons, unless setLateInit
 * ran first. initWithComponent installs a component built elsewhere.
 */
package com.opentable.rallanix.di;

import com.opentable.rallanix.OpenTableApplication;

public class Injector {

    private static final Injector instance = new Injector();
    private AppComponent applicationComponent;
    private boolean lateinit;

    private Injector() {
    }

    /**
     * Must run before initialize to take effect; afterwards initialize returns early and get()
     * yields null until initWithComponent is called.
     */
    public static void setLateInit() {
        instance.lateinit = true;
    }

    public static void initialize(OpenTableApplication application) {

        // init later
        if (instance.lateinit) {
            return;
        }

        instance.applicationComponent = DaggerAppComponent.builder()
                .appModule(new AppModule(application))
                .thirdPartyLibsModule(new ThirdPartyLibsModule(application))
                .build();

        startStandaloneSingletons();
    }

    public static AppComponent get() {
        return instance.applicationComponent;
    }

    public static void initWithComponent(AppComponent appComponent) {
        // Replaces any existing component and, unlike initialize, does not run
        // startStandaloneSingletons.
        instance.applicationComponent = appComponent;
    }

    private static void startStandaloneSingletons() {
        instance.applicationComponent.startStandaloneAnalyticsListeners();
        instance.applicationComponent.firebaseManager();
    }
}
