/*
 * Stores SplashScreenConfig objects in the SQLite table SPLASH_SCREEN_CONFIG through greenDAO's
 * AbstractDao, which runs the SQL and calls back into this class to convert between rows and
 * objects. The nested Properties class gives each of the 55 columns an ordinal from 0 to 54.
 * createTable declares the columns in that order, both bindValues methods write field n to
 * statement parameter n + 1, and both readEntity methods read field n from cursor column offset +
 * n, so these places share one layout and must change together. After an insert,
 * updateKeyAfterInsert copies SQLite's row id into colId, which getKey and hasKey then report.
 */
package com.wellatro.adsdk.data;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSSQLiteInstrumentation;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * AbstractDao is keyed by Long, the type of colId, so greenDAO can load, update and delete rows by
 * that key. The annotation comes from the same instrumentation library whose execSQL helper
 * createTable and dropTable use.
 */
@NBSInstrumented
public class SplashScreenConfigDao extends AbstractDao<SplashScreenConfig, Long> {

    /**
     * The CREATE TABLE and DROP TABLE strings below spell this name out again as literals, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "SPLASH_SCREEN_CONFIG";

    /**
     * Properties of entity SplashScreenConfig.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a field name, a primary-key flag and a
         * column name. The ordinal is the column's position in CREATE TABLE and in every cursor
         * row, and bindValues uses ordinal plus one as the parameter index because SQLite counts
         * parameters from 1. ColId is the one property flagged as primary key, and its boxed Long
         * type lets it be null before the first insert.
         */
        public final static Property ColId = new Property(0, Long.class, "colId", true, "COL_ID");
        /**
         * A primitive long property maps to an INTEGER NOT NULL column, and bindValues binds it on
         * every write, so this column cannot hold a missing value.
         */
        public final static Property Aid = new Property(1, long.class, "aid", false, "AID");
        /**
         * String properties map to TEXT columns without NOT NULL. A null field is left unbound on
         * write and is read back as null.
         */
        public final static Property Eid = new Property(2, String.class, "eid", false, "EID");
        public final static Property Tid = new Property(3, String.class, "tid", false, "TID");
        public final static Property AdsFrom = new Property(4, String.class, "adsFrom", false, "ADS_FROM");
        public final static Property Ex = new Property(5, String.class, "ex", false, "EX");
        public final static Property ClickMonitorUrlsStr = new Property(6, String.class, "clickMonitorUrlsStr", false, "CLICK_MONITOR_URLS_STR");
        public final static Property ViewMonitorUrlsStr = new Property(7, String.class, "viewMonitorUrlsStr", false, "VIEW_MONITOR_URLS_STR");
        public final static Property DspName = new Property(8, String.class, "dspName", false, "DSP_NAME");
        public final static Property AdMessage = new Property(9, String.class, "adMessage", false, "AD_MESSAGE");
        /**
         * int properties map to INTEGER NOT NULL columns. They are widened to long for bindLong on
         * write and read back with getInt.
         */
        public final static Property Template = new Property(10, int.class, "template", false, "TEMPLATE");
        public final static Property ExternalApp = new Property(11, int.class, "externalApp", false, "EXTERNAL_APP");
        public final static Property ShowShare = new Property(12, int.class, "showShare", false, "SHOW_SHARE");
        public final static Property PlaySound = new Property(13, int.class, "playSound", false, "PLAY_SOUND");
        public final static Property ReportEvent = new Property(14, int.class, "reportEvent", false, "REPORT_EVENT");
        public final static Property AdDuration = new Property(15, int.class, "adDuration", false, "AD_DURATION");
        public final static Property ImageUrl = new Property(16, String.class, "imageUrl", false, "IMAGE_URL");
        public final static Property LocalImageFilePath = new Property(17, String.class, "localImageFilePath", false, "LOCAL_IMAGE_FILE_PATH");
        public final static Property Type = new Property(18, int.class, "type", false, "TYPE");
        public final static Property ClickUrl = new Property(19, String.class, "clickUrl", false, "CLICK_URL");
        public final static Property AdChannelId = new Property(20, String.class, "adChannelId", false, "AD_CHANNEL_ID");
        public final static Property AdChannelName = new Property(21, String.class, "adChannelName", false, "AD_CHANNEL_NAME");
        public final static Property AdChannelType = new Property(22, String.class, "adChannelType", false, "AD_CHANNEL_TYPE");
        public final static Property AdChannelImage = new Property(23, String.class, "adChannelImage", false, "AD_CHANNEL_IMAGE");
        public final static Property DocId = new Property(24, String.class, "docId", false, "DOC_ID");
        public final static Property DeeplinkUrl = new Property(25, String.class, "deeplinkUrl", false, "DEEPLINK_URL");
        public final static Property HybridContentString = new Property(26, String.class, "hybridContentString", false, "HYBRID_CONTENT_STRING");
        public final static Property Title = new Property(27, String.class, "title", false, "TITLE");
        /**
         * Ordinal 28, column CLICK_TYPE, is written from entity.getActionType() in bindValues and
         * read back through the constructor's clickType slot or setActionType. The property name
         * and the entity accessor differ, but they refer to the same column.
         */
        public final static Property ClickType = new Property(28, int.class, "clickType", false, "CLICK_TYPE");
        /**
         * StartTime and EndTime are long values in INTEGER NOT NULL columns, read with getLong so
         * the full 64-bit range is kept.
         */
        public final static Property StartTime = new Property(29, long.class, "startTime", false, "START_TIME");
        public final static Property EndTime = new Property(30, long.class, "endTime", false, "END_TIME");
        public final static Property Max = new Property(31, int.class, "max", false, "MAX");
        public final static Property DisplayCount = new Property(32, int.class, "displayCount", false, "DISPLAY_COUNT");
        public final static Property IsValid = new Property(33, int.class, "isValid", false, "IS_VALID");
        public final static Property FullScreen = new Property(34, int.class, "fullScreen", false, "FULL_SCREEN");
        public final static Property SplashDuration = new Property(35, int.class, "splashDuration", false, "SPLASH_DURATION");
        public final static Property DisplayType = new Property(36, int.class, "displayType", false, "DISPLAY_TYPE");
        /**
         * This is the only double property. It maps to a REAL NOT NULL column, is bound with
         * bindDouble and is read with getDouble.
         */
        public final static Property DisplayProbability = new Property(37, double.class, "displayProbability", false, "DISPLAY_PROBABILITY");
        public final static Property VideoUrl = new Property(38, String.class, "videoUrl", false, "VIDEO_URL");
        public final static Property VideoLocalPath = new Property(39, String.class, "videoLocalPath", false, "VIDEO_LOCAL_PATH");
        public final static Property NoFlag = new Property(40, int.class, "noFlag", false, "NO_FLAG");
        public final static Property ScreenType = new Property(41, int.class, "screenType", false, "SCREEN_TYPE");
        public final static Property PanoramaUrl = new Property(42, String.class, "panoramaUrl", false, "PANORAMA_URL");
        /**
         * Apart from the key, IsCache is the only boxed property that is not a String. Its column
         * has no NOT NULL, true and false are stored as 1 and 0, and a null value stays NULL.
         */
        public final static Property IsCache = new Property(43, Boolean.class, "isCache", false, "IS_CACHE");
        public final static Property ImageDuration = new Property(44, int.class, "imageDuration", false, "IMAGE_DURATION");
        public final static Property PlayMonitorUrlStr = new Property(45, String.class, "playMonitorUrlStr", false, "PLAY_MONITOR_URL_STR");
        public final static Property FirstMonitorUrlStr = new Property(46, String.class, "firstMonitorUrlStr", false, "FIRST_MONITOR_URL_STR");
        public final static Property MidMonitorUrlStr = new Property(47, String.class, "midMonitorUrlStr", false, "MID_MONITOR_URL_STR");
        public final static Property ThirdMonitorUrlStr = new Property(48, String.class, "thirdMonitorUrlStr", false, "THIRD_MONITOR_URL_STR");
        public final static Property FinishMonitorUrlStr = new Property(49, String.class, "finishMonitorUrlStr", false, "FINISH_MONITOR_URL_STR");
        public final static Property S5MonitorUrlStr = new Property(50, String.class, "s5MonitorUrlStr", false, "S5_MONITOR_URL_STR");
        public final static Property S15MonitorUrlStr = new Property(51, String.class, "s15MonitorUrlStr", false, "S15_MONITOR_URL_STR");
        public final static Property S30MonitorUrlStr = new Property(52, String.class, "s30MonitorUrlStr", false, "S30_MONITOR_URL_STR");
        public final static Property ProgressBar = new Property(53, int.class, "progressBar", false, "PROGRESS_BAR");
        /**
         * This is the last property, at ordinal 54, so a row has 55 columns. A new property would
         * take ordinal 55 and need matching entries in createTable, both bindValues overloads and
         * both readEntity methods.
         */
        public final static Property BgColor = new Property(54, String.class, "bgColor", false, "BG_COLOR");
    }


    /**
     * Builds the DAO from a DaoConfig alone, with no session passed to AbstractDao.
     */
    public SplashScreenConfigDao(DaoConfig config) {
        super(config);
    }

    /**
     * Builds the DAO with a DaoSession, which is handed to AbstractDao together with the config.
     */
    public SplashScreenConfigDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // this on a database that already has the table does nothing instead of failing with an
        // SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column list follows the Properties ordinals exactly, and the trailing comments give
        // each ordinal. Primitive fields get NOT NULL, while String and Boolean fields do not.
        // COL_ID as INTEGER PRIMARY KEY becomes SQLite's rowid. AUTOINCREMENT stops SQLite from
        // reusing an id that was handed out before, even after the row with the highest id is
        // deleted.
        String sql = "CREATE TABLE " + constraint + "\"SPLASH_SCREEN_CONFIG\" (" + //
                "\"COL_ID\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: colId
                "\"AID\" INTEGER NOT NULL ," + // 1: aid
                "\"EID\" TEXT," + // 2: eid
                "\"TID\" TEXT," + // 3: tid
                "\"ADS_FROM\" TEXT," + // 4: adsFrom
                "\"EX\" TEXT," + // 5: ex
                "\"CLICK_MONITOR_URLS_STR\" TEXT," + // 6: clickMonitorUrlsStr
                "\"VIEW_MONITOR_URLS_STR\" TEXT," + // 7: viewMonitorUrlsStr
                "\"DSP_NAME\" TEXT," + // 8: dspName
                "\"AD_MESSAGE\" TEXT," + // 9: adMessage
                "\"TEMPLATE\" INTEGER NOT NULL ," + // 10: template
                "\"EXTERNAL_APP\" INTEGER NOT NULL ," + // 11: externalApp
                "\"SHOW_SHARE\" INTEGER NOT NULL ," + // 12: showShare
                "\"PLAY_SOUND\" INTEGER NOT NULL ," + // 13: playSound
                "\"REPORT_EVENT\" INTEGER NOT NULL ," + // 14: reportEvent
                "\"AD_DURATION\" INTEGER NOT NULL ," + // 15: adDuration
                "\"IMAGE_URL\" TEXT," + // 16: imageUrl
                "\"LOCAL_IMAGE_FILE_PATH\" TEXT," + // 17: localImageFilePath
                "\"TYPE\" INTEGER NOT NULL ," + // 18: type
                "\"CLICK_URL\" TEXT," + // 19: clickUrl
                "\"AD_CHANNEL_ID\" TEXT," + // 20: adChannelId
                "\"AD_CHANNEL_NAME\" TEXT," + // 21: adChannelName
                "\"AD_CHANNEL_TYPE\" TEXT," + // 22: adChannelType
                "\"AD_CHANNEL_IMAGE\" TEXT," + // 23: adChannelImage
                "\"DOC_ID\" TEXT," + // 24: docId
                "\"DEEPLINK_URL\" TEXT," + // 25: deeplinkUrl
                "\"HYBRID_CONTENT_STRING\" TEXT," + // 26: hybridContentString
                "\"TITLE\" TEXT," + // 27: title
                "\"CLICK_TYPE\" INTEGER NOT NULL ," + // 28: clickType
                "\"START_TIME\" INTEGER NOT NULL ," + // 29: startTime
                "\"END_TIME\" INTEGER NOT NULL ," + // 30: endTime
                "\"MAX\" INTEGER NOT NULL ," + // 31: max
                "\"DISPLAY_COUNT\" INTEGER NOT NULL ," + // 32: displayCount
                "\"IS_VALID\" INTEGER NOT NULL ," + // 33: isValid
                "\"FULL_SCREEN\" INTEGER NOT NULL ," + // 34: fullScreen
                "\"SPLASH_DURATION\" INTEGER NOT NULL ," + // 35: splashDuration
                "\"DISPLAY_TYPE\" INTEGER NOT NULL ," + // 36: displayType
                "\"DISPLAY_PROBABILITY\" REAL NOT NULL ," + // 37: displayProbability
                "\"VIDEO_URL\" TEXT," + // 38: videoUrl
                "\"VIDEO_LOCAL_PATH\" TEXT," + // 39: videoLocalPath
                "\"NO_FLAG\" INTEGER NOT NULL ," + // 40: noFlag
                "\"SCREEN_TYPE\" INTEGER NOT NULL ," + // 41: screenType
                "\"PANORAMA_URL\" TEXT," + // 42: panoramaUrl
                "\"IS_CACHE\" INTEGER," + // 43: isCache
                "\"IMAGE_DURATION\" INTEGER NOT NULL ," + // 44: imageDuration
                "\"PLAY_MONITOR_URL_STR\" TEXT," + // 45: playMonitorUrlStr
                "\"FIRST_MONITOR_URL_STR\" TEXT," + // 46: firstMonitorUrlStr
                "\"MID_MONITOR_URL_STR\" TEXT," + // 47: midMonitorUrlStr
                "\"THIRD_MONITOR_URL_STR\" TEXT," + // 48: thirdMonitorUrlStr
                "\"FINISH_MONITOR_URL_STR\" TEXT," + // 49: finishMonitorUrlStr
                "\"S5_MONITOR_URL_STR\" TEXT," + // 50: s5MonitorUrlStr
                "\"S15_MONITOR_URL_STR\" TEXT," + // 51: s15MonitorUrlStr
                "\"S30_MONITOR_URL_STR\" TEXT," + // 52: s30MonitorUrlStr
                "\"PROGRESS_BAR\" INTEGER NOT NULL ," + // 53: progressBar
                "\"BG_COLOR\" TEXT);"; // 54: bgColor
        // When the greenDAO wrapper sits on a plain Android SQLiteDatabase, the unwrapped database
        // is passed to the instrumentation helper's execSQL.
        if (db.getRawDatabase() instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db.getRawDatabase(), sql);
        } else {
            // Any other Database implementation runs the statement through its own execSQL.
            db.execSQL(sql);
        }
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is true, dropping a table that is absent does nothing. When it is false,
        // SQLite raises an error for a missing table. Every stored row is removed with the table.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SPLASH_SCREEN_CONFIG\"";
        // Uses the same routing as createTable: the instrumentation helper for a raw
        // SQLiteDatabase, and the wrapper's execSQL otherwise.
        if (db.getRawDatabase() instanceof SQLiteDatabase) {
            NBSSQLiteInstrumentation.execSQL((SQLiteDatabase)db.getRawDatabase(), sql);
        } else {
            db.execSQL(sql);
        }
    }

    /**
     * Fills a prepared INSERT or UPDATE statement through greenDAO's DatabaseStatement
     * abstraction. greenDAO chooses between this overload and the SQLiteStatement one below, so
     * both must bind the same values at the same indices.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SplashScreenConfig entity) {
        // Clearing first resets every parameter to NULL. The nullable fields below are skipped
        // when null, so without this a reused statement would keep the previous entity's values in
        // those slots.
        stmt.clearBindings();

        // A null colId leaves parameter 1 as NULL. Inserting NULL into an INTEGER PRIMARY KEY
        // column makes SQLite assign a fresh rowid, which updateKeyAfterInsert then copies back
        // into the entity.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        // Values from primitive getters are bound without a null check because their columns are
        // NOT NULL.
        stmt.bindLong(2, entity.getAid());

        // This shows the pattern used for every String field: eid has ordinal 2, so it goes to
        // parameter 3. When eid is null the slot keeps the NULL left by clearBindings.
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(3, eid);
        }

        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }

        String adsFrom = entity.getAdsFrom();
        if (adsFrom != null) {
            stmt.bindString(5, adsFrom);
        }

        String ex = entity.getEx();
        if (ex != null) {
            stmt.bindString(6, ex);
        }

        String clickMonitorUrlsStr = entity.getClickMonitorUrlsStr();
        if (clickMonitorUrlsStr != null) {
            stmt.bindString(7, clickMonitorUrlsStr);
        }

        String viewMonitorUrlsStr = entity.getViewMonitorUrlsStr();
        if (viewMonitorUrlsStr != null) {
            stmt.bindString(8, viewMonitorUrlsStr);
        }

        String dspName = entity.getDspName();
        if (dspName != null) {
            stmt.bindString(9, dspName);
        }

        String adMessage = entity.getAdMessage();
        if (adMessage != null) {
            stmt.bindString(10, adMessage);
        }
        // Ordinals 10 to 15 are int values widened to long for bindLong and bound at parameters 11
        // to 16.
        stmt.bindLong(11, entity.getTemplate());
        stmt.bindLong(12, entity.getExternalApp());
        stmt.bindLong(13, entity.getShowShare());
        stmt.bindLong(14, entity.getPlaySound());
        stmt.bindLong(15, entity.getReportEvent());
        stmt.bindLong(16, entity.getAdDuration());

        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(17, imageUrl);
        }

        String localImageFilePath = entity.getLocalImageFilePath();
        if (localImageFilePath != null) {
            stmt.bindString(18, localImageFilePath);
        }
        // type has ordinal 18, so it goes to parameter 19, between the two nullable image strings
        // and clickUrl.
        stmt.bindLong(19, entity.getType());

        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(20, clickUrl);
        }

        String adChannelId = entity.getAdChannelId();
        if (adChannelId != null) {
            stmt.bindString(21, adChannelId);
        }

        String adChannelName = entity.getAdChannelName();
        if (adChannelName != null) {
            stmt.bindString(22, adChannelName);
        }

        String adChannelType = entity.getAdChannelType();
        if (adChannelType != null) {
            stmt.bindString(23, adChannelType);
        }

        String adChannelImage = entity.getAdChannelImage();
        if (adChannelImage != null) {
            stmt.bindString(24, adChannelImage);
        }

        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(25, docId);
        }

        String deeplinkUrl = entity.getDeeplinkUrl();
        if (deeplinkUrl != null) {
            stmt.bindString(26, deeplinkUrl);
        }

        String hybridContentString = entity.getHybridContentString();
        if (hybridContentString != null) {
            stmt.bindString(27, hybridContentString);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(28, title);
        }
        // Parameter 29 is the CLICK_TYPE column, filled from getActionType. readEntity puts the
        // same column back through setActionType.
        stmt.bindLong(29, entity.getActionType());
        stmt.bindLong(30, entity.getStartTime());
        stmt.bindLong(31, entity.getEndTime());
        stmt.bindLong(32, entity.getMax());
        stmt.bindLong(33, entity.getDisplayCount());
        stmt.bindLong(34, entity.getIsValid());
        stmt.bindLong(35, entity.getFullScreen());
        stmt.bindLong(36, entity.getSplashDuration());
        stmt.bindLong(37, entity.getDisplayType());
        // Parameter 38 is the REAL column DISPLAY_PROBABILITY, and it is the only value bound as a
        // double.
        stmt.bindDouble(38, entity.getDisplayProbability());

        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(39, videoUrl);
        }

        String videoLocalPath = entity.getVideoLocalPath();
        if (videoLocalPath != null) {
            stmt.bindString(40, videoLocalPath);
        }
        stmt.bindLong(41, entity.getNoFlag());
        stmt.bindLong(42, entity.getScreenType());

        String panoramaUrl = entity.getPanoramaUrl();
        if (panoramaUrl != null) {
            stmt.bindString(43, panoramaUrl);
        }

        // The null check comes before the ternary because unboxing a null Boolean would throw
        // NullPointerException. A null value stays an unbound NULL, and true or false are stored
        // as 1 or 0.
        Boolean isCache = entity.getIsCache();
        if (isCache != null) {
            stmt.bindLong(44, isCache ? 1L: 0L);
        }
        stmt.bindLong(45, entity.getImageDuration());

        String playMonitorUrlStr = entity.getPlayMonitorUrlStr();
        if (playMonitorUrlStr != null) {
            stmt.bindString(46, playMonitorUrlStr);
        }

        String firstMonitorUrlStr = entity.getFirstMonitorUrlStr();
        if (firstMonitorUrlStr != null) {
            stmt.bindString(47, firstMonitorUrlStr);
        }

        String midMonitorUrlStr = entity.getMidMonitorUrlStr();
        if (midMonitorUrlStr != null) {
            stmt.bindString(48, midMonitorUrlStr);
        }

        String thirdMonitorUrlStr = entity.getThirdMonitorUrlStr();
        if (thirdMonitorUrlStr != null) {
            stmt.bindString(49, thirdMonitorUrlStr);
        }

        String finishMonitorUrlStr = entity.getFinishMonitorUrlStr();
        if (finishMonitorUrlStr != null) {
            stmt.bindString(50, finishMonitorUrlStr);
        }

        String s5MonitorUrlStr = entity.getS5MonitorUrlStr();
        if (s5MonitorUrlStr != null) {
            stmt.bindString(51, s5MonitorUrlStr);
        }

        String s15MonitorUrlStr = entity.getS15MonitorUrlStr();
        if (s15MonitorUrlStr != null) {
            stmt.bindString(52, s15MonitorUrlStr);
        }

        String s30MonitorUrlStr = entity.getS30MonitorUrlStr();
        if (s30MonitorUrlStr != null) {
            stmt.bindString(53, s30MonitorUrlStr);
        }
        // progressBar goes to parameter 54 and is the last primitive column.
        stmt.bindLong(54, entity.getProgressBar());

        // bgColor has ordinal 54, so it goes to parameter 55, which is the highest index because
        // the table has 55 columns.
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            stmt.bindString(55, bgColor);
        }
    }

    /**
     * Binds the same values for Android's SQLiteStatement. Any change to the DatabaseStatement
     * overload above has to be repeated here, index for index.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SplashScreenConfig entity) {
        // Like the overload above, this resets all parameters to NULL so that skipped null fields
        // do not keep values from a previous entity.
        stmt.clearBindings();
 
        // When the key is null, parameter 1 stays NULL and SQLite generates the id on insert.
        Long colId = entity.getColId();
        if (colId != null) {
            stmt.bindLong(1, colId);
        }
        stmt.bindLong(2, entity.getAid());
 
        String eid = entity.getEid();
        if (eid != null) {
            stmt.bindString(3, eid);
        }
 
        String tid = entity.getTid();
        if (tid != null) {
            stmt.bindString(4, tid);
        }
 
        String adsFrom = entity.getAdsFrom();
        if (adsFrom != null) {
            stmt.bindString(5, adsFrom);
        }
 
        String ex = entity.getEx();
        if (ex != null) {
            stmt.bindString(6, ex);
        }
 
        String clickMonitorUrlsStr = entity.getClickMonitorUrlsStr();
        if (clickMonitorUrlsStr != null) {
            stmt.bindString(7, clickMonitorUrlsStr);
        }
 
        String viewMonitorUrlsStr = entity.getViewMonitorUrlsStr();
        if (viewMonitorUrlsStr != null) {
            stmt.bindString(8, viewMonitorUrlsStr);
        }
 
        String dspName = entity.getDspName();
        if (dspName != null) {
            stmt.bindString(9, dspName);
        }
 
        String adMessage = entity.getAdMessage();
        if (adMessage != null) {
            stmt.bindString(10, adMessage);
        }
        stmt.bindLong(11, entity.getTemplate());
        stmt.bindLong(12, entity.getExternalApp());
        stmt.bindLong(13, entity.getShowShare());
        stmt.bindLong(14, entity.getPlaySound());
        stmt.bindLong(15, entity.getReportEvent());
        stmt.bindLong(16, entity.getAdDuration());
 
        String imageUrl = entity.getImageUrl();
        if (imageUrl != null) {
            stmt.bindString(17, imageUrl);
        }
 
        String localImageFilePath = entity.getLocalImageFilePath();
        if (localImageFilePath != null) {
            stmt.bindString(18, localImageFilePath);
        }
        stmt.bindLong(19, entity.getType());
 
        String clickUrl = entity.getClickUrl();
        if (clickUrl != null) {
            stmt.bindString(20, clickUrl);
        }
 
        String adChannelId = entity.getAdChannelId();
        if (adChannelId != null) {
            stmt.bindString(21, adChannelId);
        }
 
        String adChannelName = entity.getAdChannelName();
        if (adChannelName != null) {
            stmt.bindString(22, adChannelName);
        }
 
        String adChannelType = entity.getAdChannelType();
        if (adChannelType != null) {
            stmt.bindString(23, adChannelType);
        }
 
        String adChannelImage = entity.getAdChannelImage();
        if (adChannelImage != null) {
            stmt.bindString(24, adChannelImage);
        }
 
        String docId = entity.getDocId();
        if (docId != null) {
            stmt.bindString(25, docId);
        }
 
        String deeplinkUrl = entity.getDeeplinkUrl();
        if (deeplinkUrl != null) {
            stmt.bindString(26, deeplinkUrl);
        }
 
        String hybridContentString = entity.getHybridContentString();
        if (hybridContentString != null) {
            stmt.bindString(27, hybridContentString);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(28, title);
        }
        // This is the same actionType-to-CLICK_TYPE mapping as in the other overload.
        stmt.bindLong(29, entity.getActionType());
        stmt.bindLong(30, entity.getStartTime());
        stmt.bindLong(31, entity.getEndTime());
        stmt.bindLong(32, entity.getMax());
        stmt.bindLong(33, entity.getDisplayCount());
        stmt.bindLong(34, entity.getIsValid());
        stmt.bindLong(35, entity.getFullScreen());
        stmt.bindLong(36, entity.getSplashDuration());
        stmt.bindLong(37, entity.getDisplayType());
        // displayProbability is bound as a double at parameter 38, matching the REAL column.
        stmt.bindDouble(38, entity.getDisplayProbability());
 
        String videoUrl = entity.getVideoUrl();
        if (videoUrl != null) {
            stmt.bindString(39, videoUrl);
        }
 
        String videoLocalPath = entity.getVideoLocalPath();
        if (videoLocalPath != null) {
            stmt.bindString(40, videoLocalPath);
        }
        stmt.bindLong(41, entity.getNoFlag());
        stmt.bindLong(42, entity.getScreenType());
 
        String panoramaUrl = entity.getPanoramaUrl();
        if (panoramaUrl != null) {
            stmt.bindString(43, panoramaUrl);
        }
 
        // The null check protects the unboxing here as well. Null stays NULL, and true or false
        // become 1 or 0.
        Boolean isCache = entity.getIsCache();
        if (isCache != null) {
            stmt.bindLong(44, isCache ? 1L: 0L);
        }
        stmt.bindLong(45, entity.getImageDuration());
 
        String playMonitorUrlStr = entity.getPlayMonitorUrlStr();
        if (playMonitorUrlStr != null) {
            stmt.bindString(46, playMonitorUrlStr);
        }
 
        String firstMonitorUrlStr = entity.getFirstMonitorUrlStr();
        if (firstMonitorUrlStr != null) {
            stmt.bindString(47, firstMonitorUrlStr);
        }
 
        String midMonitorUrlStr = entity.getMidMonitorUrlStr();
        if (midMonitorUrlStr != null) {
            stmt.bindString(48, midMonitorUrlStr);
        }
 
        String thirdMonitorUrlStr = entity.getThirdMonitorUrlStr();
        if (thirdMonitorUrlStr != null) {
            stmt.bindString(49, thirdMonitorUrlStr);
        }
 
        String finishMonitorUrlStr = entity.getFinishMonitorUrlStr();
        if (finishMonitorUrlStr != null) {
            stmt.bindString(50, finishMonitorUrlStr);
        }
 
        String s5MonitorUrlStr = entity.getS5MonitorUrlStr();
        if (s5MonitorUrlStr != null) {
            stmt.bindString(51, s5MonitorUrlStr);
        }
 
        String s15MonitorUrlStr = entity.getS15MonitorUrlStr();
        if (s15MonitorUrlStr != null) {
            stmt.bindString(52, s15MonitorUrlStr);
        }
 
        String s30MonitorUrlStr = entity.getS30MonitorUrlStr();
        if (s30MonitorUrlStr != null) {
            stmt.bindString(53, s30MonitorUrlStr);
        }
        stmt.bindLong(54, entity.getProgressBar());
 
        String bgColor = entity.getBgColor();
        if (bgColor != null) {
            // bgColor fills the last parameter, 55, when it is not null.
            stmt.bindString(55, bgColor);
        }
    }

    /**
     * Reads only the primary key, which has ordinal 0 and so sits at column offset + 0. The isNull
     * test returns null for a NULL key instead of the 0 that getLong gives on Android for a NULL
     * column.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from one cursor row. offset is the index of this table's first column in
     * the row, so a query that puts other columns first can pass a nonzero offset. With offset 0,
     * displayProbability comes from column 37 and bgColor from column 54. The argument order must
     * match SplashScreenConfig's all-fields constructor.
     */
    @Override
    public SplashScreenConfig readEntity(Cursor cursor, int offset) {
        // Nullable columns are tested with isNull first, and a NULL becomes null. NOT NULL columns
        // are read directly with the getter for their Java type.
        SplashScreenConfig entity = new SplashScreenConfig( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // colId
            cursor.getLong(offset + 1), // aid
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // eid
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // tid
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // adsFrom
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ex
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // clickMonitorUrlsStr
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // viewMonitorUrlsStr
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // dspName
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // adMessage
            cursor.getInt(offset + 10), // template
            cursor.getInt(offset + 11), // externalApp
            cursor.getInt(offset + 12), // showShare
            cursor.getInt(offset + 13), // playSound
            cursor.getInt(offset + 14), // reportEvent
            cursor.getInt(offset + 15), // adDuration
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // imageUrl
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // localImageFilePath
            cursor.getInt(offset + 18), // type
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // clickUrl
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // adChannelId
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // adChannelName
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // adChannelType
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // adChannelImage
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // docId
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // deeplinkUrl
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // hybridContentString
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // title
            cursor.getInt(offset + 28), // clickType
            cursor.getLong(offset + 29), // startTime
            cursor.getLong(offset + 30), // endTime
            cursor.getInt(offset + 31), // max
            cursor.getInt(offset + 32), // displayCount
            cursor.getInt(offset + 33), // isValid
            cursor.getInt(offset + 34), // fullScreen
            cursor.getInt(offset + 35), // splashDuration
            cursor.getInt(offset + 36), // displayType
            cursor.getDouble(offset + 37), // displayProbability
            cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38), // videoUrl
            cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39), // videoLocalPath
            cursor.getInt(offset + 40), // noFlag
            cursor.getInt(offset + 41), // screenType
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // panoramaUrl
            cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0, // isCache
            cursor.getInt(offset + 44), // imageDuration
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // playMonitorUrlStr
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // firstMonitorUrlStr
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // midMonitorUrlStr
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // thirdMonitorUrlStr
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // finishMonitorUrlStr
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // s5MonitorUrlStr
            cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51), // s15MonitorUrlStr
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // s30MonitorUrlStr
            cursor.getInt(offset + 53), // progressBar
            cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54) // bgColor
        );
        // The finished entity goes back to greenDAO. This method does not set anything outside the
        // constructor arguments.
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from a row instead of creating a new one. It
     * reads the same columns in the same order as the constructor call above, so a change to one
     * of them means changing both.
     */
    @Override
    public void readEntity(Cursor cursor, SplashScreenConfig entity, int offset) {
        // colId is overwritten as well, so the entity takes on the key of the row it was loaded
        // from.
        entity.setColId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setAid(cursor.getLong(offset + 1));
        entity.setEid(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTid(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdsFrom(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEx(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setClickMonitorUrlsStr(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setViewMonitorUrlsStr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDspName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdMessage(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Columns offset+10 to offset+15 are NOT NULL integers read with getInt and need no null
        // test.
        entity.setTemplate(cursor.getInt(offset + 10));
        entity.setExternalApp(cursor.getInt(offset + 11));
        entity.setShowShare(cursor.getInt(offset + 12));
        entity.setPlaySound(cursor.getInt(offset + 13));
        entity.setReportEvent(cursor.getInt(offset + 14));
        entity.setAdDuration(cursor.getInt(offset + 15));
        entity.setImageUrl(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLocalImageFilePath(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setType(cursor.getInt(offset + 18));
        entity.setClickUrl(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setAdChannelId(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAdChannelName(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setAdChannelType(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setAdChannelImage(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setDocId(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDeeplinkUrl(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setHybridContentString(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setTitle(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        // Column offset+28 is CLICK_TYPE, and it is written through setActionType to match
        // getActionType in bindValues.
        entity.setActionType(cursor.getInt(offset + 28));
        entity.setStartTime(cursor.getLong(offset + 29));
        entity.setEndTime(cursor.getLong(offset + 30));
        entity.setMax(cursor.getInt(offset + 31));
        entity.setDisplayCount(cursor.getInt(offset + 32));
        entity.setIsValid(cursor.getInt(offset + 33));
        entity.setFullScreen(cursor.getInt(offset + 34));
        entity.setSplashDuration(cursor.getInt(offset + 35));
        entity.setDisplayType(cursor.getInt(offset + 36));
        // displayProbability is read with getDouble from the REAL column offset+37.
        entity.setDisplayProbability(cursor.getDouble(offset + 37));
        entity.setVideoUrl(cursor.isNull(offset + 38) ? null : cursor.getString(offset + 38));
        entity.setVideoLocalPath(cursor.isNull(offset + 39) ? null : cursor.getString(offset + 39));
        entity.setNoFlag(cursor.getInt(offset + 40));
        entity.setScreenType(cursor.getInt(offset + 41));
        entity.setPanoramaUrl(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        // A stored 1 gives true, 0 gives false and NULL gives null. Any other nonzero value also
        // gives true.
        entity.setIsCache(cursor.isNull(offset + 43) ? null : cursor.getShort(offset + 43) != 0);
        entity.setImageDuration(cursor.getInt(offset + 44));
        entity.setPlayMonitorUrlStr(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setFirstMonitorUrlStr(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setMidMonitorUrlStr(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setThirdMonitorUrlStr(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setFinishMonitorUrlStr(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setS5MonitorUrlStr(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setS15MonitorUrlStr(cursor.isNull(offset + 51) ? null : cursor.getString(offset + 51));
        entity.setS30MonitorUrlStr(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setProgressBar(cursor.getInt(offset + 53));
        // bgColor comes from offset+54, the last of the 55 columns.
        entity.setBgColor(cursor.isNull(offset + 54) ? null : cursor.getString(offset + 54));
     }
    
    /**
     * greenDAO calls this after an INSERT with the rowid SQLite assigned. Because COL_ID is an
     * INTEGER PRIMARY KEY, that rowid is the key itself. For example, the first insert into a new
     * table gets rowid 1, so colId becomes 1 and the method returns 1.
     */
    @Override
    protected final Long updateKeyAfterInsert(SplashScreenConfig entity, long rowId) {
        // Writing the id back means a later update or delete of the same object finds its row by
        // colId.
        entity.setColId(rowId);
        return rowId;
    }
    
    /**
     * A null entity and an entity whose colId has not been set both give null.
     */
    @Override
    public Long getKey(SplashScreenConfig entity) {
        if(entity != null) {
            return entity.getColId();
        } else {
            return null;
        }
    }

    /**
     * The entity is used without a null check, so callers must pass a non-null entity. A null
     * colId means the entity has no key yet, as before its first insert.
     */
    @Override
    public boolean hasKey(SplashScreenConfig entity) {
        return entity.getColId() != null;
    }

    /**
     * Returning true lets greenDAO run updates on this entity type, and those updates reuse
     * bindValues with the key from getKey.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
