/*
 * Builds the SQL that creates a table pairing article ids with user ids, keyed by an
 * autoincrementing _id. The column names are public static fields, so queries can reuse them.
 */
package com.dormevio.zhiyue.android.store;

import java.io.Serializable;

public class ArticleLocationTable implements Serializable {


    public static String articleIdColumn = "_articleId";
    public static String userIdColumn = "_userId";



    public static String createTable(String tableName) {
        return "CREATE TABLE IF NOT EXISTS " + tableName
                + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, "
                + articleIdColumn + " VARCHAR,"
                + userIdColumn + " VARCHAR)";
    }


}
