// Start host (stubs/server): Robolectric takes a class named Test<Application> in the application's
// package in place of the manifest's application. This one lets the host install what a device has
// before the app starts (a browser, which AppAuth picks when the app builds its sign-in service) and
// point the app's settings at the stand-in server, then runs the app's own onCreate. Not part of the app.
package com.opentable.rallanix;

import standin.AppDriver;
import standin.LocalSetting;

public class TestOpenTableApplication extends OpenTableApplication {
    @Override
    public void onCreate() {
        AppDriver.installBrowser();
        LocalSetting.pointApp(this);
        super.onCreate();
    }
}
