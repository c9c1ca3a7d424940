/*
 * Checks that DBManager's saves report success and are read back by a separate instance, and that
 * a key never saved reads as 0 and as false.
 */
package utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DBManagerTest {

	@Test
	public void readsBackWhatItSavedAndZeroOrFalseForTheRest() {
		DBManager dbmanager = new DBManager(RuntimeEnvironment.getApplication());
		assertTrue(dbmanager.save_int("theme_list", 2));
		assertTrue(dbmanager.save_bool("has_rated_app", true));

		// A new instance shows that the values outlive the instance that wrote them.
		DBManager again = new DBManager(RuntimeEnvironment.getApplication());
		assertEquals(2, again.get_int("theme_list"));
		assertTrue(again.get_bool("has_rated_app"));
		assertEquals(0, again.get_int("never_saved"));
		assertFalse(again.get_bool("never_saved"));
	}
}
