/*
 * Wraps tbl_category through a helper-owned SQLite handle. open() must run before the create,
 * update, delete, insert and list calls, which all use the database field, and close() shuts the
 * helper. Rows become Category objects through cursorToCategory, which reads by column position,
 * so every query feeding it must select _id first and then name. getAllLabels differs from the
 * others: it opens its own readable handle into the same field, closes it when done, and returns
 * plain names headed by a placeholder entry.
 */
package com.Zensavel.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CategoryDataSource {
  public static final String KEY_ID = "_id";

  // Database fields
  private SQLiteDatabase database;
  private MySQLiteHelper dbHelper;
  /**
   * Order matters here, because cursorToCategory reads index 0 as the id and index 1 as the name.
   */
  private String[] allColumns_cat = { MySQLiteHelper.COLUMN_ID_CAT , MySQLiteHelper.COLUMN_NAME_CAT };

  public CategoryDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }

  public Category createCategory(String name) {
    ContentValues values = new ContentValues();
    values.put(MySQLiteHelper.COLUMN_NAME_CAT, name);
    // insert returns the new row id, or -1 on failure, and the follow-up query fetches that row
    // back by its id.
    long insertId = database.insert(MySQLiteHelper.TABLE_CATEGORY, null,
        values);
    Cursor cursor = database.query(MySQLiteHelper.TABLE_CATEGORY,
        allColumns_cat, MySQLiteHelper.COLUMN_ID_CAT + " = " + insertId, null,
        null, null, null);
    // If no row matched, for example when insertId is -1, moveToFirst fails and reading column 0
    // throws.
    cursor.moveToFirst();
    Category newCategory = cursorToCategory(cursor);
    cursor.close();
    return newCategory;
  }
  
 public int updateCategory(Category category){
    	
    	ContentValues values = new ContentValues();
    	values.put(MySQLiteHelper.COLUMN_NAME_CAT, category.getName());	    	  
    	// Only the name changes. The id goes in as a bound argument, and the return value is the
    	// number of rows changed, which is 0 when no row has that id.
    	return database.update(MySQLiteHelper.TABLE_CATEGORY, values, MySQLiteHelper.COLUMN_ID_CAT + " = ?",
    							new String[] { String.valueOf(category.getId()) });
    	
    }
 
  
  public void deleteCategory(long id) {
    System.out.println("Comment deleted with id: " + id);
    // The long id is concatenated into the clause, and an id with no matching row deletes nothing.
    database.delete(MySQLiteHelper.TABLE_CATEGORY, MySQLiteHelper.COLUMN_ID_CAT
        + " = " + id, null);
  }
  
  public long insertCategory(String category) {
	  ContentValues initialValues = new ContentValues();
	  initialValues.put(MySQLiteHelper.COLUMN_NAME_CAT, category);
	  // Returns the new row id or -1, and unlike createCategory it does not read the row back.
	  return database.insert(MySQLiteHelper.TABLE_CATEGORY, null, initialValues);
	 }

  public List<Category> getAllCategories() {
    List<Category> categories = new ArrayList<Category>();
    Cursor cursor = database.query(MySQLiteHelper.TABLE_CATEGORY,
        allColumns_cat, null, null, null, null, null);
    // On an empty table, moveToFirst leaves the cursor after the last row, so the loop is skipped
    // and an empty list is returned.
    cursor.moveToFirst();
    while (!cursor.isAfterLast()) {
      Category category = cursorToCategory(cursor);
      categories.add(category);
      cursor.moveToNext();
    }
    // Make sure to close the cursor
    cursor.close();
    return categories;
  }

  private Category cursorToCategory(Cursor cursor) {
	    Category category = new Category();
	    category.setId(cursor.getLong(0));
	    category.setName(cursor.getString(1));
	    return category;
	  }
   
  public List<String> getAllLabels(Boolean mainfrm) 
  {
      List<String> labels = new ArrayList<String>();
      String FirstIndex;
      database = this.dbHelper.getReadableDatabase();
      // The flag is unboxed here, so a null value throws NullPointerException.
      if (mainfrm) {
         FirstIndex="All Category";
      }else {
         FirstIndex="Enter Category";
      }
      
      // Select All Query
      String selectQuery = "SELECT  "+ MySQLiteHelper.COLUMN_ID_CAT +","+ MySQLiteHelper.COLUMN_NAME_CAT+" FROM " + MySQLiteHelper.TABLE_CATEGORY;
        
      Cursor cursor = database.rawQuery(selectQuery, null);
      
      // The placeholder goes first, so row names start at index 1. With the four seeded categories
      // this returns five labels.
      labels.add(FirstIndex);
        // looping through all rows and adding to list
        if (cursor.moveToFirst()) {
            do {
                labels.add(cursor.getString(1));
             
            } while (cursor.moveToNext());
        }
     // closing connection
        cursor.close();
        database.close();
      
      
      return labels;
  }
  
}
