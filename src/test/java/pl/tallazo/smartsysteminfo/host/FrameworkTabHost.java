package pl.tallazo.smartsysteminfo.host;

import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

/** Host set-up: an empty shadow, so that the framework's own TabHost code runs in place of Robolectric's fake. */
@Implements(android.widget.TabHost.class)
public class FrameworkTabHost extends ShadowViewGroup {
}
