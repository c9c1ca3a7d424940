package pl.tallazo.smartsysteminfo.host;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityGroup;

/** Host set-up: an empty shadow, so that the framework's own TabActivity code runs in place of Robolectric's fake. */
@Implements(android.app.TabActivity.class)
public class FrameworkTabActivity extends ShadowActivityGroup {
}
