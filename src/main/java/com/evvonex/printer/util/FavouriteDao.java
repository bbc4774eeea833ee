/*
 * Keeps a per-user list of favourite models in the local SQLite table "Favourite" through
 * FavouriteDbHelper, mapping rows to and from ModelSummary. Each method gets its own database
 * handle from the helper: readable for queries, writable for changes. saveFavourites replaces the
 * whole table with a list, for example from the server. addFavourite inserts one entry. When the
 * insert is rejected, both fall back to reassigning user_id on rows with the same model_id.
 * queryFavourites and isFavourite filter by user_id.
 */
package com.evvonex.printer.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evvonex.printer.data.ModelSummary;
import com.evvonex.printer.util.db.FavouriteDbHelper;

import java.util.ArrayList;
import java.util.List;

public class FavouriteDao {
    private FavouriteDbHelper dbHelper;
    private Context context;

    public FavouriteDao(Context context) {
        super();
        this.context = context;
        this.dbHelper = new FavouriteDbHelper(context);
    }

    public static FavouriteDao create(Context context) {
        return new FavouriteDao(context);
    }

    /**
     * Returns null if the database is not open. Otherwise it returns at most 50 of this user's
     * rows, ordered by cre_date ascending, or an empty list when the user has none.
     */
    public List<ModelSummary> queryFavourites(String user_id) {
        List<ModelSummary> infoList = null;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            String[] columns = new String[]{"model_id",
                    "thumb_url",
                    "name",
                    "desc",
                    "cre_date"};
            Cursor cursor = db.query("Favourite", columns,
                    "user_id = ?",
                    new String[]{user_id}, null, null, "cre_date ASC", "50");
            infoList = new ArrayList<ModelSummary>();
            while (cursor.moveToNext()) {
                ModelSummary modelInfo = new ModelSummary();
                // Columns are looked up by name, so the order of the columns array does not affect
                // the mapping.
                int model_id = cursor.getInt(cursor
                        .getColumnIndex("model_id"));
                String thumb_url = cursor.getString(cursor
                        .getColumnIndex("thumb_url"));
                String name = cursor.getString(cursor
                        .getColumnIndex("name"));
                String desc = cursor.getString(cursor
                        .getColumnIndex("desc"));
                String createtime = cursor.getString(cursor
                        .getColumnIndex("cre_date"));
                modelInfo.setID(model_id);
                modelInfo.setImageUrl(thumb_url);
                modelInfo.setName(name);
                modelInfo.description = desc;
                modelInfo.setCreateTime(createtime);

                infoList.add(modelInfo);
            }
            cursor.close(); // 关闭游标
            db.close(); // 关闭数据库
        }
        return infoList;
    }

    /**
     * Deletes every row with this model_id, whatever its user_id.
     */
    public void deleteFavourite(int model_id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            String sql = "DELETE FROM Favourite WHERE model_id = " + model_id;
            db.execSQL(sql);
        }
    }

    public void saveFavourites(List<ModelSummary> list, String user_id) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            // Clears the rows of every user, not just user_id, so the table ends up mirroring the
            // list passed in.
            String sql = "DELETE FROM Favourite";
            db.execSQL(sql);

            for (ModelSummary modelInfo : list) {
                ContentValues values = new ContentValues();
                values.put("user_id", user_id);
                values.put("model_id", modelInfo.getID());
                values.put("thumb_url", modelInfo.getImageUrl());
                values.put("name", modelInfo.getName());
                // A null description is stored as an empty string, so this path never writes null
                // into desc.
                if (modelInfo.description != null)
                    values.put("desc",
                            modelInfo.description);
                else
                    values.put("desc", "");
                values.put("cre_date", modelInfo.getCreateTime());

                // 插入失败时，更新已有记录的user_id
                try {
                    long index = db.insert("Favourite",
                            null, values);
                    // insert returns -1 when SQLite rejects the row. The UPDATE then assigns
                    // user_id to the rows with that model_id. The empty catch lets the loop
                    // continue with the remaining items after an exception.
                    if (index == -1) {
                        String[] whereArgs = new String[]{user_id,
                                "" + modelInfo.id};
                        db.execSQL("UPDATE Favourite SET user_id = ? WHERE model_id = ?", whereArgs);
                        System.out.println("update fav");
                    }
                } catch (Exception e) {
                }
            }
            db.close();
        }
    }

    /**
     * True as soon as one row matches both model_id and user_id. Returns false when the database
     * is not open.
     */
    public boolean isFavourite(int model_id, String user_id) {
        boolean bFav = false;
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        if (db.isOpen()) {
            // SELECT
            String[] columns = new String[]{"model_id"};
            Cursor cursor = db.query("Favourite", columns,
                    "model_id = ? AND user_id = ?",
                    new String[]{model_id + "", user_id}, null, null, null,
                    null);
            if (cursor.moveToNext()) {
                bFav = true;
            }

            cursor.close(); // 关闭游标
            db.close(); // 关闭数据库
        }

        return bFav;
    }

    /**
     * False when the insert or update throws; true otherwise, including when the database is not
     * open.
     */
    public boolean addFavourite(ModelSummary info, String user_id) {
        boolean bSuccess = true;

        SQLiteDatabase db = dbHelper.getWritableDatabase();
        if (db.isOpen()) {
            ContentValues values = new ContentValues();
            values.put("user_id", user_id);
            values.put("model_id", info.getID());
            values.put("thumb_url", info.getImageUrl());
            values.put("name", info.getName());
            if (info.description != null)
                values.put("desc",
                        info.description);
            else
                values.put("desc", "");
            values.put("cre_date", info.getCreateTime());

            // 插入失败时，更新已有记录的user_id
            try {
                long index = db.insert("Favourite", null, values);
                // For example, if model 42 already has a row that blocks the insert, the UPDATE
                // gives that row the caller's user_id. A later isFavourite(42, user_id) then finds
                // it.
                if (index == -1) {
                    String[] whereArgs = new String[]{user_id, "" + info.id};
                    db.execSQL(
                            "UPDATE Favourite SET user_id = ? WHERE model_id = ?",
                            whereArgs);
                    System.out.println("update fav");
                }

                // The handle is closed on both the success path and the exception path.
                db.close();
                bSuccess = true;
            } catch (Exception e) {
                db.close();
                bSuccess = false;
            }
        }
        return bSuccess;
    }

}
