/*
 * Defines the schema for the category, group and customer tables and owns the SQLite file that the
 * three data sources share. SQLiteOpenHelper calls onCreate when the file is first opened, which
 * builds the tables and seeds them. It calls onUpgrade when DATABASE_VERSION is higher than the
 * stored version, which drops every table and rebuilds from scratch. The data sources build their
 * queries from the column-name constants here, and their cursor readers index into the column
 * order of each create statement.
 */
package com.Zensavel.Db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class MySQLiteHelper extends SQLiteOpenHelper {


	  public static final String TABLE_CATEGORY = "tbl_category";
	  /**
	   * Every table's id column is "_id".
	   */
	  public static final String COLUMN_ID_CAT = "_id";
	  public static final String COLUMN_NAME_CAT = "name";
	 
	  public static final String TABLE_GROUP = "tbl_group";
	  public static final String COLUMN_ID_GROUP = "_id";
	  public static final String COLUMN_NAME_GROUP = "name";
	  
	  public static final String TABLE_CUSTOMER = "tbl_customer";
	  public static final String COLUMN_ID_CUST = "_id";
	  public static final String COLUMN_NAME_CUST = "name";
	  public static final String COLUMN_PHONE_CUST = "phone";
	  public static final String COLUMN_ADDRESS_CUST = "address";
	  public static final String COLUMN_CAT_CUST = "category";
	  /**
	   * The column is named groups, not group, because GROUP is an SQL keyword and would need
	   * quoting as a column name.
	   */
	  public static final String COLUMN_GROUP_CUST = "groups";
	  public static final String COLUMN_COOR_CUST = "coordinate";
	 

	  /**
	   * Every helper opens this one file, so the three data sources see the same tables.
	   */
	  private static final String DATABASE_NAME = "map_navigator.db";
	  /**
	   * Raising this value runs onUpgrade on the next open, which erases user data and restores
	   * the seed rows.
	   */
	  private static final int DATABASE_VERSION = 13;

	  // Database creation sql statement
	  private static final String DATABASE_CREATE_CATEGORY = "create table "
	      + TABLE_CATEGORY + "(" + COLUMN_ID_CAT
	      + " integer primary key autoincrement, " + COLUMN_NAME_CAT
	      + " text not null);";

      /**
       * Same shape as the category table, with an autoincrement _id and a required name.
       */
      private static final String DATABASE_CREATE_GROUP = "create table "
    	      + TABLE_GROUP + "(" + COLUMN_ID_GROUP
    	      + " integer primary key autoincrement, " + COLUMN_NAME_GROUP
    	      + " text not null);";
      
      /**
       * Only name is required, so phone, address, category, groups and coordinate may be null. The
       * column order here fixes the indexes that cursorToCustomer reads.
       */
      private static final String DATABASE_CREATE_CUST = "create table "
    	      + TABLE_CUSTOMER + "(" + COLUMN_ID_CUST
    	      + " integer primary key autoincrement, " + COLUMN_NAME_CUST
    	      + " text not null,"+COLUMN_PHONE_CUST+" text,"+COLUMN_ADDRESS_CUST+" text, " +
    	      COLUMN_CAT_CUST+" text,"+COLUMN_GROUP_CUST+" text,"+COLUMN_COOR_CUST+" text)";

	
	  
	  
	  public MySQLiteHelper(Context context) {
	    super(context, DATABASE_NAME, null, DATABASE_VERSION);
	  }

	  @Override
	  public void onCreate(SQLiteDatabase database) {
	    // The tables are created before the insert statements below that fill them.
	    database.execSQL(DATABASE_CREATE_CATEGORY);
	    database.execSQL(DATABASE_CREATE_GROUP);
	    database.execSQL(DATABASE_CREATE_CUST);
	    
	    // Seed ids are explicit, and AUTOINCREMENT continues above the highest used id, so the
	    // next category added gets id 5.
	    database.execSQL("insert into "+TABLE_CATEGORY+" (_id,name) values (1,'Fastfood')");
	    database.execSQL("insert into "+TABLE_CATEGORY+" (_id,name) values (2,'Fine Dining')");
	    database.execSQL("insert into "+TABLE_CATEGORY+" (_id,name) values (3,'Retail Store')");
	    database.execSQL("insert into "+TABLE_CATEGORY+" (_id,name) values (4,'Pawnshop')");
	    
	    database.execSQL("insert into "+TABLE_GROUP+" (_id,name) values (1,'Channel')");
	    database.execSQL("insert into "+TABLE_GROUP+" (_id,name) values (2,'KS')");
	    database.execSQL("insert into "+TABLE_GROUP+" (_id,name) values (3,'BNS')");
	    database.execSQL("insert into "+TABLE_GROUP+" (_id,name) values (4,'Others')");
	    
	    // Customers refer to category and group by name text matching the seeded names, so
	    // renaming a category leaves these rows unchanged. Each coordinate is stored as one text
	    // value holding two comma-separated decimals.
	    database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (1,'Acme Loan House','09170000001','100 Example Street','Pawnshop','Channel','15.0944684,120.7670027')");
	    database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (2,'Northwind Loan House','09170000002','200 Example Avenue','Pawnshop','Channel','14.364608403806885,121.05555608868599')");
	    database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (3,'Bistro Example','09170000003','Greenbelt Paseo de Roxas Makati Metro Manila','Fine Dining','Others','14.55877861877741,121.02570645511149')");
	    database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (4,'Example Party Supplies','09170000004','300 Example Road','Retail Store','BNS','14.5111117,121.06934')");
	    database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (5,'Disney Store HK','0000','Lantau Island, Hong Kong','Retail Store','Others','22.2478472,113.9179589')");
	    database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (6,'The Gardens 5','0000','Lingkaran Syed Putra, Kuala Lumpur 59200, Malaysia','Fine Dining','BNS','3.118684,101.678566')");
        database.execSQL("insert into "+TABLE_CUSTOMER+" (_id,name,phone,address,category,groups,coordinate) values (7,'Pro Vietnamese Fine Dining','0000','545 Westminster Mall Dr Westminster, CA 92683, Vietnam','Fine Dining','BNS','14.058324,108.277199')");
	    
	    
	  }

	  @Override
	  public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	  {
	    // Runs for any version increase, and the old and new version numbers appear only in the
	    // log.
	    Log.w(MySQLiteHelper.class.getName(),
	        "Upgrading database from version " + oldVersion + " to "
	            + newVersion + ", which will destroy all old data");
	    // Dropping all three tables and calling onCreate discards every user row and reseeds the
	    // defaults.
	    db.execSQL("DROP TABLE IF EXISTS " + TABLE_CATEGORY);
	    db.execSQL("DROP TABLE IF EXISTS " + TABLE_GROUP);
	    db.execSQL("DROP TABLE IF EXISTS " + TABLE_CUSTOMER);
	    onCreate(db);
	  }

	}
