// Start host (stubs/server): the README's start command runs this under Robolectric. It starts the
// stand-in server, launches the app from its manifest, signs in as the seeded host (typing the
// e-mail as the user would; the browser part is played by AppDriver), picks the seeded restaurant
// and shows each screen reached (texts printed, screenshots under target/screens/). Not part of the app.
package standin;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppHost {
    static final String HOST_EMAIL = "host@harbortable.example";
    static final String RESTAURANT = "Harbor Table";

    @Test
    public void start() throws Exception {
        try (AppDriver app = AppDriver.withServer()) {
            app.launch();
            if (isOn(app, "SignInActivity")) {
                app.type("tv_email", HOST_EMAIL);
                app.click("btn_submit_credentials");
            }
            if (isOn(app, "RestaurantSelectorActivityV3") && app.texts().contains(RESTAURANT)) {
                app.clickText(RESTAURANT);
            }
            System.out.println("[host] the app rests on " + app.current().getClass().getSimpleName());
        }
    }

    private static boolean isOn(AppDriver app, String screen) {
        return app.current() != null && app.current().getClass().getSimpleName().equals(screen);
    }
}
