/*
 * Robolectric tests of the stored search language: a fresh database holds none, set writes one
 * that getLan returns, and updateLan changes it. An upgrade from version 1 to 2 leaves a database
 * that still accepts and returns a language.
 */
package com.valvotor.db;

import static org.junit.Assert.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectDataSourceTest {

	@Test
	public void storedLanguageIsReadAndChangedAgain() {
		SelectDataSource selected = new SelectDataSource(RuntimeEnvironment.getApplication());
		selected.open();
		// No row has been stored in this test's database yet, so getLan gives null.
		assertNull(selected.getLan());
		selected.set("japanese");
		assertEquals("japanese", selected.getLan());
		selected.updateLan("english");
		assertEquals("english", selected.getLan());
		selected.updateLan("japanese");
		assertEquals("japanese", selected.getLan());
		selected.close();
	}

	@Test
	public void upgradeRecreatesBothTables() {
		MySQLiteHelper helper = new MySQLiteHelper(RuntimeEnvironment.getApplication());
		// Runs the upgrade path directly. The set and getLan after it show that the selected table
		// is usable again.
		helper.onUpgrade(helper.getWritableDatabase(), 1, 2);
		helper.close();
		SelectDataSource selected = new SelectDataSource(RuntimeEnvironment.getApplication());
		selected.open();
		selected.set("english");
		assertEquals("english", selected.getLan());
		selected.close();
	}
}
