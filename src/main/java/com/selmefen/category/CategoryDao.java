/*
 * Reads, inserts and deletes category rows through one static SQLiteDatabase handle that every
 * method shares. Each public method calls openDatabase first, which opens a writable database only
 * when the handle is null. Insert and delete close the handle and null it afterwards, while
 * queryCategories leaves it open for the next call. None of the methods is synchronized.
 */
package com.selmefen.category;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.List;

public final class CategoryDao {
		private static SQLiteDatabase database;
		public static List queryCategories(Context context) {
				
				openDatabase(context);
				
				List list = new ArrayList();
				
				// Returns at most the first 100 rows from offset 0. The handle stays open after
				// the query; the cursor is closed.
				Cursor cursor = database.rawQuery("select * from Category limit ?,?", 
												  new String[] { String.valueOf(0), String.valueOf(100) });
				
				// Columns are found by name, so the column order from select * does not matter; id
				// is read with getInt and widened to long by the constructor.
				while(cursor.moveToNext()) {
						int id = cursor.getInt(cursor.getColumnIndex("id"));
						String title = cursor.getString(cursor.getColumnIndex("title"));
						int position = cursor.getInt(cursor.getColumnIndex("position"));
						
						list.add(new Category(id, title, position));
				}
				cursor.close();
				
				return list;
		}
		
		private static void closeDatabase() {
			if (database!=null) {
				database.close();
				database = null;
			}
		}
		
		/**
		 * Deletes every row with this position, so rows sharing a position all go; if none match,
		 * nothing changes.
		 */
		public static void deleteCategory(Context context,int position) {
			
			openDatabase(context);
			
			String sql = "delete from Category where position=?";
			database.execSQL(sql, new Object[] {position });
			closeDatabase();
		}
		
		public static void insertCategory(Context context, Category category) { 
			
			openDatabase(context);
			
			ContentValues values = new ContentValues();
			values.put("title", category.getTitle());
			values.put("position", category.getPosition());
			
			// id is left out of values so that SQLite's autoincrement assigns it.
			database.insert("Category", null, values);
			closeDatabase();
		}
		
		private static void openDatabase(Context context) { 
			if (database == null)
				database = new CategoryDbHelper(context).getWritableDatabase();
		}
}
