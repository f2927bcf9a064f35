/*
 * Stores and reads customer rows in tbl_customer through a helper-owned SQLite handle, which
 * open() must set before the other calls. Writes come in three shapes. insertCustomer sets all six
 * data columns, updateCustomer rewrites everything except the coordinate, and updateCoordinate
 * rewrites only the coordinate, so moving a customer and editing its details are separate calls.
 * getAllCustomers and getMap both turn rows into Customer objects through cursorToCustomer, which
 * reads seven columns by position. getAllLabels opens and closes its own readable handle in the
 * shared field and returns names only, behind an All Customer header.
 */
package com.Zensavel.Db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public class CustomerDataSource {
	  public static final String KEY_ID = "_id";

	  private SQLiteDatabase database;
	  private MySQLiteHelper dbHelper;
	 
	  public CustomerDataSource(Context context) {
	    dbHelper = new MySQLiteHelper(context);
	  }

	  public void open() throws SQLException {
	    database = dbHelper.getWritableDatabase();
	  }

	  public void close() {
	    dbHelper.close();
	  }
  
  public int updateCoordinate(Customer contact){
  	ContentValues values = new ContentValues();
  	// Every other column keeps its stored value, and the return value is the number of rows
  	// changed, which is 0 for an unknown id.
  	values.put(MySQLiteHelper.COLUMN_COOR_CUST, contact.getCoordinate());	
  	return database.update(MySQLiteHelper.TABLE_CUSTOMER, values, MySQLiteHelper.COLUMN_ID_CUST + " = ?",
  							new String[] { String.valueOf(contact.getId()) });
  }
  
  
	 public int updateCustomer(Customer contact){
	    	
	    	ContentValues values = new ContentValues();
	    	// The coordinate is left out, so editing details never moves the customer;
	    	// updateCoordinate handles that.
	    	values.put(MySQLiteHelper.COLUMN_NAME_CUST, contact.getName());	    	  
	    	values.put(MySQLiteHelper.COLUMN_PHONE_CUST, contact.getPhone());
	    	values.put(MySQLiteHelper.COLUMN_ADDRESS_CUST, contact.getAddress());
	    	values.put(MySQLiteHelper.COLUMN_CAT_CUST, contact.getCategory());
	    	values.put(MySQLiteHelper.COLUMN_GROUP_CUST, contact.getGroup());
	    	return database.update(MySQLiteHelper.TABLE_CUSTOMER, values, MySQLiteHelper.COLUMN_ID_CUST + " = ?",
	    							new String[] { String.valueOf(contact.getId()) });
	    	
	    }
	 
  
 
  
  public void deleteCustomer(long id) {
    System.out.println("Comment deleted with id: " + id);
    // The id is concatenated as a number, and when no row matches, nothing is deleted.
    database.delete(MySQLiteHelper.TABLE_CUSTOMER, MySQLiteHelper.COLUMN_ID_CUST
        + " = " + id, null);
  }
  
  public long insertCustomer(String cust_name, String cust_phone,String cust_address, String cust_cat, String cust_Group, String cust_Coors) {
	    
	  ContentValues initialValues = new ContentValues();
	  // Category and group are stored as the given text, not as ids into tbl_category or
	  // tbl_group.
	  initialValues.put(MySQLiteHelper.COLUMN_NAME_CUST, cust_name);
	  initialValues.put(MySQLiteHelper.COLUMN_PHONE_CUST, cust_phone);
	  initialValues.put(MySQLiteHelper.COLUMN_ADDRESS_CUST, cust_address);
	  initialValues.put(MySQLiteHelper.COLUMN_CAT_CUST, cust_cat);
	  initialValues.put(MySQLiteHelper.COLUMN_GROUP_CUST, cust_Group);
	  initialValues.put(MySQLiteHelper.COLUMN_COOR_CUST, cust_Coors);

	  // Returns the new row id, or -1 if SQLite rejects the row, for example a null name against
	  // the not-null column.
	  return database.insert(MySQLiteHelper.TABLE_CUSTOMER, null, initialValues);
	 }

  /**
   * Runs the given SQL as is. It must return tbl_customer's columns in table order, because
   * cursorToCustomer reads by index 0 to 6.
   */
  public List<Customer> getMap(String QueryTbl) {
	    List<Customer> customers = new ArrayList<Customer>();
		// The query string runs with no bound arguments, so any values it needs must already be
		// inside it.
		Cursor cursor = database.rawQuery(QueryTbl, null);
		// An empty result leaves the cursor after the last row, so the loop never runs and an
		// empty list comes back.
		cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      Customer customer = cursorToCustomer(cursor);
	      customers.add(customer);
	      cursor.moveToNext();
	    }
	    // Make sure to close the cursor
	    cursor.close();
	    
	    
	    
	    return customers;
	  }
  
  public List<Customer> getAllCustomers() {
	    List<Customer> customers = new ArrayList<Customer>();
	    // SELECT * yields columns in creation order, which cursorToCustomer depends on.
	    String selectQuery = "SELECT * FROM " + MySQLiteHelper.TABLE_CUSTOMER;
		Cursor cursor = database.rawQuery(selectQuery, null);
		cursor.moveToFirst();
	    while (!cursor.isAfterLast()) {
	      Customer customer = cursorToCustomer(cursor);
	      customers.add(customer);
	      cursor.moveToNext();
	    }
	    // Make sure to close the cursor
	    cursor.close();
	    return customers;
	  }

	  private Customer cursorToCustomer(Cursor cursor) {
		    Customer customer = new Customer();
		    // The index map is 0 for _id, 1 for name, 2 for phone, 3 for address, 4 for category,
		    // 5 for groups and 6 for coordinate, matching the column order of the create
		    // statement.
		    customer.setId(cursor.getLong(0));
		    customer.setName(cursor.getString(1));
		    customer.setPhone(cursor.getString(2));
		    customer.setAddress(cursor.getString(3));
		    customer.setCategory(cursor.getString(4));
		    customer.setGroup(cursor.getString(5));
		    customer.setCoordinate(cursor.getString(6));
		    return customer;
		  }
	   
	  public List<String> getAllLabels() 
	  {
	      List<String> labels = new ArrayList<String>();
	      // The shared field is overwritten with a readable handle, and that handle is closed at
	      // the end of this method.
	      database = this.dbHelper.getReadableDatabase();
	      // Select All Query
	      String selectQuery = "SELECT  "+ MySQLiteHelper.COLUMN_ID_CUST +","+ MySQLiteHelper.COLUMN_NAME_CUST+" FROM " + MySQLiteHelper.TABLE_CUSTOMER;
	        
	      Cursor cursor = database.rawQuery(selectQuery, null);
	      
	      // The header entry sits at index 0, so with the seven seeded customers the list has
	      // eight items, and each name's index is its row position plus one.
	      labels.add("All Customer");
	      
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
