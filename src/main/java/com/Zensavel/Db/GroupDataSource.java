/*
 * Group rows hold only an id and a name. open() must be called to set the database field before
 * creating, updating, deleting, inserting or listing, and close() shuts the helper. createGroup
 * inserts a row and then reads it back, while insertGroup returns just the new id. getAllGroups
 * and createGroup both convert rows through cursorToGroup, which relies on _id being the first
 * column and name the second. getAllLabels opens and closes its own readable handle in the shared
 * field and prepends a placeholder chosen by its flag.
 */
package com.Zensavel.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

/**
 * Reads and writes tbl_group.
 */
public class GroupDataSource {
  public static final String KEY_ID = "_id";

  // Database fields
  private SQLiteDatabase database;
  private MySQLiteHelper dbHelper;
  /**
   * The column order must stay id then name for cursorToGroup.
   */
  private String[] allColumns_group = { MySQLiteHelper.COLUMN_ID_GROUP , MySQLiteHelper.COLUMN_NAME_GROUP };

  public GroupDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }

  public Group createGroup(String name) {
    ContentValues values = new ContentValues();
    values.put(MySQLiteHelper.COLUMN_NAME_GROUP, name);
    long insertId = database.insert(MySQLiteHelper.TABLE_GROUP, null,
        values);
    Cursor cursor = database.query(MySQLiteHelper.TABLE_GROUP,
        allColumns_group, MySQLiteHelper.COLUMN_ID_GROUP + " = " + insertId, null,
        null, null, null);
    // When insertId is -1, no row matches, and reading from the empty cursor throws.
    cursor.moveToFirst();
    Group newGroup = cursorToGroup(cursor);
    cursor.close();
    return newGroup;
  }
  
 public int updateGroup(Group group){
    	
    	ContentValues values = new ContentValues();
    	values.put(MySQLiteHelper.COLUMN_NAME_GROUP, group.getName());	    	  
    	// Writes the name only, matched by the bound id, and returns the count of rows changed.
    	return database.update(MySQLiteHelper.TABLE_GROUP, values, MySQLiteHelper.COLUMN_ID_GROUP + " = ?",
    							new String[] { String.valueOf(group.getId()) });
    	
    }
 
  
  public void deleteGroup(long id) {
    System.out.println("Comment deleted with id: " + id);
    // The numeric id is concatenated into the clause, and an unknown id deletes nothing.
    database.delete(MySQLiteHelper.TABLE_GROUP, MySQLiteHelper.COLUMN_ID_GROUP
        + " = " + id, null);
  }
  
  public long insertGroup(String group) {
	  ContentValues initialValues = new ContentValues();
	  initialValues.put(MySQLiteHelper.COLUMN_NAME_GROUP, group);
	  return database.insert(MySQLiteHelper.TABLE_GROUP, null, initialValues);
	 }

  public List<Group> getAllGroups() {
	    List<Group> groups = new ArrayList<Group>();
	    // SELECT * relies on tbl_group's creation order, _id then name, which is what
	    // cursorToGroup reads.
	    String selectQuery = "SELECT * FROM " + MySQLiteHelper.TABLE_GROUP;

		Cursor cursor = database.rawQuery(selectQuery, null);
		// An empty table skips the loop, so an empty list is returned.
		cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      Group group = cursorToGroup(cursor);
	      groups.add(group);
	      cursor.moveToNext();
	    }
	    // Make sure to close the cursor
	    cursor.close();
	    return groups;
	  }

	  private Group cursorToGroup(Cursor cursor) {
		    Group group = new Group();
		    group.setId(cursor.getLong(0));
		    group.setName(cursor.getString(1));
		    return group;
		  }
   
  public List<String> getAllLabels(Boolean mainfrm) 
  {
      List<String> labels = new ArrayList<String>();
      String FirstIndex;
      
      database = this.dbHelper.getReadableDatabase();
      // true picks All Group and false picks Enter Group, while a null flag throws on unboxing.
      if (mainfrm){
         FirstIndex="All Group";
      }
      else {
         FirstIndex="Enter Group";
      }
      // Select All Query
      String selectQuery = "SELECT  "+ MySQLiteHelper.COLUMN_ID_GROUP +","+ MySQLiteHelper.COLUMN_NAME_GROUP+" FROM " + MySQLiteHelper.TABLE_GROUP;
        
      Cursor cursor = database.rawQuery(selectQuery, null);
      
      // The placeholder goes first, so names begin at index 1. With the four seeded groups the
      // list holds five entries.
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
