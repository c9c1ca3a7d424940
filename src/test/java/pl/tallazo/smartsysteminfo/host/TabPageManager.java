package pl.tallazo.smartsysteminfo.host;

import android.app.Activity;
import android.app.LocalActivityManager;
import android.content.Intent;
import android.view.Window;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Host set-up: the framework's LocalActivityManager can't start activities under Robolectric, so
 * each tab's page is built by Robolectric (created, started and resumed, once per tab id) and its
 * window handed to the tab host, which attaches the decor view itself.
 */
@Implements(LocalActivityManager.class)
public class TabPageManager {

	private final Map<String, Activity> pages = new HashMap<>();

	@Implementation
	protected Window startActivity(String id, Intent intent) {
		Activity page = pages.get(id);
		if (page == null) {
			Class<? extends Activity> type = classOf(intent);
			page = Robolectric.buildActivity(type, intent).create().start().postCreate(null).resume().get();
			pages.put(id, page);
		}
		return page.getWindow();
	}

	@SuppressWarnings("unchecked")
	private static Class<? extends Activity> classOf(Intent intent) {
		try {
			return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
		} catch (ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}
}
