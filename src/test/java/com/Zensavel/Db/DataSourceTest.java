/*
 * Tests the three data sources directly against the SQLite database they share. Opening any of
 * them on an empty database creates and seeds the tables: four categories, four groups and seven
 * customers, so new rows get ids from 5 and from 8. Each helper opens a new source on the same
 * file, and none is closed.
 */
package com.Zensavel.Db;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DataSourceTest {
	/**
	 * Robolectric's application for this test, which also locates the database file.
	 */
	private final Context app = RuntimeEnvironment.getApplication();
	private static final String SEEDED_CATEGORIES = "[Fastfood, Fine Dining, Retail Store, Pawnshop]";

	private CategoryDataSource categories() {
		CategoryDataSource source = new CategoryDataSource(app);
		source.open();
		return source;
	}

	private GroupDataSource groups() {
		GroupDataSource source = new GroupDataSource(app);
		source.open();
		return source;
	}

	private CustomerDataSource customers() {
		CustomerDataSource source = new CustomerDataSource(app);
		source.open();
		return source;
	}

	@Test
	public void firstOpenCreatesAndSeedsTheTables() {
		assertEquals(SEEDED_CATEGORIES, categories().getAllCategories().toString());
		assertEquals("[Channel, KS, BNS, Others]", groups().getAllGroups().toString());
		List<Customer> all = customers().getAllCustomers();
		assertEquals(7, all.size());
		Customer first = all.get(0);
		assertEquals("Acme Loan House|Pawnshop|Channel|15.0944684,120.7670027", first.getName() + "|"
				+ first.getCategory() + "|" + first.getGroup() + "|" + first.getCoordinate());
	}

	@Test
	public void categoriesAreAddedRenamedAndDeleted() {
		CategoryDataSource source = categories();
		// The first insert after four seeded rows gets id 5; insertCategory returns the id,
		// createCategory the built row with id 6.
		assertEquals(5, source.insertCategory("Bakery"));
		Category cafe = source.createCategory("Cafe");
		assertEquals(6, cafe.getId());
		cafe.setName("Coffee");
		// updateCategory returns the count of rows changed, 1 for the existing id.
		assertEquals(1, source.updateCategory(cafe));
		// Deleting id 5 removes "Bakery", leaving the renamed sixth row last.
		source.deleteCategory(5);
		assertEquals("[Fastfood, Fine Dining, Retail Store, Pawnshop, Coffee]", source.getAllCategories().toString());
	}

	@Test
	public void groupsAreAddedRenamedAndDeleted() {
		GroupDataSource source = groups();
		assertEquals(5, source.insertGroup("North"));
		Group south = source.createGroup("South");
		assertEquals(6, south.getId());
		south.setName("East");
		assertEquals(1, source.updateGroup(south));
		// Id 1 is the first seeded group, Channel.
		source.deleteGroup(1);
		assertEquals("[KS, BNS, Others, North, East]", source.getAllGroups().toString());
	}

	@Test
	public void customersAreInsertedModifiedMovedAndDeleted() {
		CustomerDataSource source = customers();
		// A null name makes the insert fail and return -1; the next insert still gets id 8.
		assertEquals(-1, source.insertCustomer(null, "0911", "1 Main St", "Fastfood", "KS", "1.5,2.5"));
		long id = source.insertCustomer("Zed Cafe", "0911", "1 Main St", "Fastfood", "KS", "1.5,2.5");
		assertEquals(8, id);
		Customer changed = new Customer();
		changed.setId(id);
		changed.setName("Zed Diner");
		changed.setPhone("0922");
		changed.setAddress("2 Main St");
		changed.setCategory("Fine Dining");
		changed.setGroup("BNS");
		changed.setCoordinate("9.9,9.9");
		// updateCustomer writes every field but the coordinate, so 9.9,9.9 is not stored.
		assertEquals(1, source.updateCustomer(changed));
		assertEquals("Zed Diner|0922|2 Main St|Fine Dining|BNS|1.5,2.5", row(source, id));
		changed.setName("ignored");
		changed.setCoordinate("3.5,4.5");
		// updateCoordinate writes only the coordinate; the changed name is not stored.
		assertEquals(1, source.updateCoordinate(changed));
		assertEquals("Zed Diner|0922|2 Main St|Fine Dining|BNS|3.5,4.5", row(source, id));
		source.deleteCustomer(id);
		// Removing the new row and seeded id 1 leaves six of the seven.
		source.deleteCustomer(1);
		assertEquals(6, source.getAllCustomers().size());
	}

	private static String row(CustomerDataSource source, long id) {
		// getMap runs whatever SQL it is given; here it fetches one row by id.
		Customer c = source.getMap("select * from tbl_customer where _id = " + id).get(0);
		return c.getName() + "|" + c.getPhone() + "|" + c.getAddress() + "|" + c.getCategory() + "|" + c.getGroup()
				+ "|" + c.getCoordinate();
	}

	@Test
	public void labelListsStartWithTheirPlaceholder() {
		assertEquals("[All Category, Fastfood, Fine Dining, Retail Store, Pawnshop]",
				categories().getAllLabels(true).toString());
		assertEquals("Enter Category", categories().getAllLabels(false).get(0));
		assertEquals("[All Group, Channel, KS, BNS, Others]", groups().getAllLabels(true).toString());
		assertEquals("Enter Group", groups().getAllLabels(false).get(0));
		List<String> names = customers().getAllLabels();
		// Seven customer names follow the "All Customer" placeholder.
		assertEquals(8, names.size());
		assertEquals("All Customer|Acme Loan House", names.get(0) + "|" + names.get(1));
	}

	@Test
	public void getMapRunsTheScreensQuery() {
		List<Customer> found = customers()
				.getMap("select * from tbl_customer where category = 'Fine Dining' and groups = 'BNS'");
		assertEquals("[The Gardens 5, Pro Vietnamese Fine Dining]", found.toString());
		assertEquals("3.118684,101.678566", found.get(0).getCoordinate());
	}

	@Test
	public void anOlderDatabaseIsDroppedAndReseeded() {
		// Writes the same database file first at version 12, with its own tbl_category holding a
		// single 'Old' row.
		SQLiteOpenHelper older = new SQLiteOpenHelper(app, "map_navigator.db", null, 12) {
			@Override
			public void onCreate(SQLiteDatabase db) {
				db.execSQL("create table tbl_category(_id integer primary key, name text)");
				db.execSQL("insert into tbl_category values (9, 'Old')");
			}

			@Override
			public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
			}
		};
		older.getWritableDatabase();
		older.close();
		// Opening the data sources afterwards shows the full seeded tables and no 'Old' row, so
		// the older file was rebuilt.
		assertEquals(SEEDED_CATEGORIES, categories().getAllCategories().toString());
		assertEquals(7, customers().getAllCustomers().size());
	}
}
