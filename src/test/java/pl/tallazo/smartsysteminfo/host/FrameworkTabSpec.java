package pl.tallazo.smartsysteminfo.host;

import org.robolectric.annotation.Implements;

/** Host set-up: an empty shadow, so that the framework's own TabHost.TabSpec code runs in place of Robolectric's fake. */
@Implements(android.widget.TabHost.TabSpec.class)
public class FrameworkTabSpec {
}
