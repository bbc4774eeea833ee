/*
 * Opens the app's main.db at schema version 3, creating the Favourite and Praise tables on first
 * use and rebuilding Favourite on upgrade. model_id is UNIQUE in both tables, so each model can be
 * stored at most once in each.
 */
package com.evvonex.printer.util.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class FavouriteDbHelper extends SQLiteOpenHelper
{
	public FavouriteDbHelper(Context context)
	{
		super(context, "main.db", null, 3);
	}
	
	@Override
	public void onCreate(SQLiteDatabase db)
	{
		db.execSQL("CREATE TABLE Favourite(_id INTEGER PRIMARY KEY, " +
				"model_id INTEGER UNIQUE, user_id INTEGER NOT NULL DEFAULT 0, " +
				"thumb_url TEXT, name TEXT, desc TEXT, " +
				"author TEXT, cre_date TEXT, fav_date TimeStamp NOT NULL DEFAULT CURRENT_TIMESTAMP)");
		db.execSQL("CREATE TABLE Praise(_id INTEGER PRIMARY KEY, " +
				"model_id INTEGER UNIQUE)");
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
	{
		if (newVersion > oldVersion)
		{
			// Any upgrade ending at version 2 or 3 drops Favourite with all its rows, while Praise
			// is left as it is.
			if (newVersion >= 2 && newVersion <= 3)
			{
				recreateFavouriteTable(db);
			}
		}
	}
	
	private void recreateFavouriteTable(SQLiteDatabase db)
	{
		db.execSQL("DROP TABLE Favourite");
		// Same schema as in onCreate; a change to one must be made in the other too.
		db.execSQL("CREATE TABLE Favourite(_id INTEGER PRIMARY KEY, " +
				"model_id INTEGER UNIQUE, user_id INTEGER NOT NULL DEFAULT 0, " +
				"thumb_url TEXT, name TEXT, desc TEXT, " +
				"author TEXT, cre_date TEXT, fav_date TimeStamp NOT NULL DEFAULT CURRENT_TIMESTAMP)");
	}
}
