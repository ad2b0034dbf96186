/*
 * Implements the DataSaver database over two tables, Figures and Positions, where each position
 * row points at a figure through figure_id. d() wraps the nested delegate in a RoomOpenHelper: the
 * delegate's a() creates tables, indexes and the master hash row, b() drops both tables, d() keeps
 * the opened database, switches on foreign keys and passes it to each callback, and g() checks the
 * live schema against the expected one. c() builds an InvalidationTracker over both tables, and
 * getFigureDao hands out one lazily built FigureDao_Impl per instance.
 */
package com.melralor.gps.area.calculator.database;

import android.content.Context;

import b1.DatabaseConfiguration;
import b1.InvalidationTracker;
import b1.RoomDatabase;
import b1.RoomOpenHelper;

import d1.DBUtil;
import d1.TableInfo;

import dao.FigureDao;
import dao.FigureDao_Impl;

import e1.SupportSQLiteDatabase;
import e1.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class DataSaver_Impl extends DataSaver {
    /**
     * Volatile so that the unsynchronized first read in getFigureDao sees a fully built DAO
     * published by another thread.
     */
    public volatile FigureDao figureDao;

    /**
     * Passes schema version 1, supplied by d(), to its superclass.
     */
    private final class OpenHelperDelegate extends RoomOpenHelper.Delegate {
        OpenHelperDelegate(int version) {
            super(version);
        }

        /**
         * Every statement uses IF NOT EXISTS, so existing tables and indexes are left untouched;
         * Positions may name Figures as its parent before Figures exists because SQLite resolves
         * foreign-key targets when rows are written, not when the table is created.
         */
        @Override // b1.RoomOpenHelper.Delegate
        public void a(SupportSQLiteDatabase supportSQLiteDatabase) {
            supportSQLiteDatabase.w("CREATE TABLE IF NOT EXISTS `Positions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `latitude` REAL NOT NULL, `longitude` REAL NOT NULL, `figure_id` INTEGER NOT NULL, FOREIGN KEY(`figure_id`) REFERENCES `Figures`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
            supportSQLiteDatabase.w("CREATE INDEX IF NOT EXISTS `index_Positions_id` ON `Positions` (`id`)");
            supportSQLiteDatabase.w("CREATE INDEX IF NOT EXISTS `index_Positions_figure_id` ON `Positions` (`figure_id`)");
            supportSQLiteDatabase.w("CREATE TABLE IF NOT EXISTS `Figures` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL, `circumference` REAL NOT NULL, `area` REAL NOT NULL, `creationDate` TEXT NOT NULL)");
            supportSQLiteDatabase.w("CREATE INDEX IF NOT EXISTS `index_Figures_id` ON `Figures` (`id`)");
            supportSQLiteDatabase.w("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
            // The hash is the same literal as the identity hash given to RoomOpenHelper in the
            // outer d(), so the two have to change together whenever the schema changes.
            supportSQLiteDatabase.w("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '26973ad4f40a0c0cf63a5e7d0b0dbd7e')");
        }

        @Override // b1.RoomOpenHelper.Delegate
        public void b(SupportSQLiteDatabase supportSQLiteDatabase) {
            // Drops the child table Positions before its parent Figures.
            supportSQLiteDatabase.w("DROP TABLE IF EXISTS `Positions`");
            supportSQLiteDatabase.w("DROP TABLE IF EXISTS `Figures`");
            List<RoomDatabase.Callback> list = DataSaver_Impl.this.h;
            if (list != null) {
                Iterator<RoomDatabase.Callback> it = list.iterator();
                while (it.hasNext()) {
                    it.next().getClass();
                }
            }
        }

        @Override // b1.RoomOpenHelper.Delegate
        public void c(SupportSQLiteDatabase supportSQLiteDatabase) {
            List<RoomDatabase.Callback> list = DataSaver_Impl.this.h;
            if (list != null) {
                Iterator<RoomDatabase.Callback> it = list.iterator();
                while (it.hasNext()) {
                    it.next().getClass();
                }
            }
        }

        @Override // b1.RoomOpenHelper.Delegate
        public void d(SupportSQLiteDatabase supportSQLiteDatabase) {
            DataSaver_Impl.this.a = supportSQLiteDatabase;
            // SQLite leaves foreign keys off for each new connection, so this runs on every open;
            // without it the cascade from Figures to Positions would not fire.
            supportSQLiteDatabase.w("PRAGMA foreign_keys = ON");
            DataSaver_Impl.this.i(supportSQLiteDatabase);
            List<RoomDatabase.Callback> list = DataSaver_Impl.this.h;
            if (list != null) {
                Iterator<RoomDatabase.Callback> it = list.iterator();
                while (it.hasNext()) {
                    it.next().a(supportSQLiteDatabase);
                }
            }
        }

        @Override // b1.RoomOpenHelper.Delegate
        public void f(SupportSQLiteDatabase supportSQLiteDatabase) {
            DBUtil.a(supportSQLiteDatabase);
        }

        @Override // b1.RoomOpenHelper.Delegate
        public void e(SupportSQLiteDatabase supportSQLiteDatabase) {
        }

        /**
         * Builds the expected description of each table, compares it with the one TableInfo.a
         * returns for the database, and on the first mismatch returns a failed result naming the
         * table with both descriptions; Positions is checked first, so a Figures mismatch only
         * shows once Positions matches.
         */
        @Override // b1.RoomOpenHelper.Delegate
        public RoomOpenHelper.ValidationResult g(SupportSQLiteDatabase supportSQLiteDatabase) {
            HashMap hashMap = new HashMap(4);
            // Only id carries 1 in the fourth argument, the others 0, mirroring its PRIMARY KEY in
            // the CREATE statement; the true flag on every column matches each being NOT NULL.
            hashMap.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, null, 1));
            hashMap.put("longitude", new TableInfo.Column("longitude", "REAL", true, 0, null, 1));
            hashMap.put("figure_id", new TableInfo.Column("figure_id", "INTEGER", true, 0, null, 1));
            HashSet hashSet = new HashSet(1);
            // Parent table, CASCADE on delete, NO ACTION on update and the figure_id to id pair
            // must mirror the CREATE statement in a(), or validation fails.
            hashSet.add(new TableInfo.ForeignKey("Figures", "CASCADE", "NO ACTION", Arrays.asList("figure_id"), Arrays.asList("id")));
            HashSet hashSet2 = new HashSet(2);
            hashSet2.add(new TableInfo.Index("index_Positions_id", false, Arrays.asList("id")));
            hashSet2.add(new TableInfo.Index("index_Positions_figure_id", false, Arrays.asList("figure_id")));
            TableInfo tableInfo = new TableInfo("Positions", hashMap, hashSet, hashSet2);
            TableInfo existing = TableInfo.a(supportSQLiteDatabase, "Positions");
            if (!tableInfo.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, "Positions(com.melralor.gps.area.calculator.database.Position).\n Expected:\n" + tableInfo + "\n Found:\n" + existing);
            }
            HashMap hashMap2 = new HashMap(5);
            hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
            hashMap2.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, 1));
            hashMap2.put("circumference", new TableInfo.Column("circumference", "REAL", true, 0, null, 1));
            hashMap2.put("area", new TableInfo.Column("area", "REAL", true, 0, null, 1));
            hashMap2.put("creationDate", new TableInfo.Column("creationDate", "TEXT", true, 0, null, 1));
            // Figures has no foreign keys, so this set stays empty.
            HashSet hashSet3 = new HashSet(0);
            HashSet hashSet4 = new HashSet(1);
            hashSet4.add(new TableInfo.Index("index_Figures_id", false, Arrays.asList("id")));
            TableInfo tableInfo2 = new TableInfo("Figures", hashMap2, hashSet3, hashSet4);
            TableInfo existing2 = TableInfo.a(supportSQLiteDatabase, "Figures");
            if (!tableInfo2.equals(existing2)) {
                return new RoomOpenHelper.ValidationResult(false, "Figures(com.melralor.gps.area.calculator.database.Figure).\n Expected:\n" + tableInfo2 + "\n Found:\n" + existing2);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }

    /**
     * The second hash is a separate literal from the identity hash written by a(); a null context
     * throws IllegalArgumentException instead of building a helper.
     */
    @Override // b1.RoomDatabase
    public SupportSQLiteOpenHelper d(DatabaseConfiguration databaseConfiguration) {
        RoomOpenHelper roomOpenHelper = new RoomOpenHelper(databaseConfiguration, new OpenHelperDelegate(1), "26973ad4f40a0c0cf63a5e7d0b0dbd7e", "2dd8b6b98fa58111ac6da3906f7a0050");
        Context context = databaseConfiguration.b;
        String str = databaseConfiguration.c;
        if (context != null) {
            return databaseConfiguration.a.a(new SupportSQLiteOpenHelper.Configuration(context, str, roomOpenHelper, false));
        }
        throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
    }

    /**
     * Lists FigureDao as the only DAO type, with no associated classes.
     */
    @Override // b1.RoomDatabase
    public Map<Class<?>, List<Class<?>>> e() {
        HashMap hashMap = new HashMap();
        hashMap.put(FigureDao.class, Collections.emptyList());
        return hashMap;
    }

    /**
     * Both maps are empty; the tracker is given exactly the two tables created in a().
     */
    @Override // b1.RoomDatabase
    public InvalidationTracker c() {
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Positions", "Figures");
    }

    /**
     * Double-checked locking: once the DAO exists the unlocked read returns it, and the re-check
     * inside synchronized makes two racing threads share a single FigureDao_Impl.
     */
    @Override // com.melralor.gps.area.calculator.database.DataSaver
    public FigureDao getFigureDao() {
        FigureDao dao;
        if (this.figureDao != null) {
            return this.figureDao;
        }
        synchronized (this) {
            if (this.figureDao == null) {
                this.figureDao = new FigureDao_Impl(this);
            }
            dao = this.figureDao;
        }
        return dao;
    }
}
