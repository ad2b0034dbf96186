/*
 * Concrete Room database that tracks changes to the "measurements" and "points" tables, builds the
 * SQLite open helper from the configuration Room passes in, and hands out the DAO. It registers no
 * auto-migrations, auto-migration specs or type converters. The DAO is created lazily on the first
 * getMeasurementDao call and then reused.
 */
package com.melralor.gps.area.calculator.model.database;

import androidx.sqlite.db.SupportSQLiteOpenHelper;

import androidx.room.RoomOpenHelper;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;

import kotlin.Lazy;

import android.content.Context;

import dao.MeasurementDao;

import kotlin.LazyKt;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.measure.ActionRunner;

import schema.MeasurementOpenDelegate;

@SuppressWarnings({"unchecked", "deprecation"})
public final class MeasurementDatabase_Impl extends MeasurementDatabase {
  // Creates the DAO implementation on first access
  public final Lazy lazyDao = LazyKt.lazy(new ActionRunner(7, this));

  @Override
  protected final InvalidationTracker createInvalidationTracker() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewsMap = new HashMap<>(0);
    // Observers are keyed to these two table names; there are no shadow tables or views, so both
    // maps stay empty.
    return new InvalidationTracker(this, _shadowTablesMap, _viewsMap, "measurements", "points");
  }

  @Override
  protected final SupportSQLiteOpenHelper createOpenHelper(final DatabaseConfiguration config) {
    // The delegate carries the schema callbacks, and the two strings fill Room's identity and
    // legacy hash parameters.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new MeasurementOpenDelegate(this), "e8a0fe1ef19fa956531fb2a692c5c599", "5fe224849c6cc15243a15ca4d68ca76b");
    final Context _context = config.context;
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = new SupportSQLiteOpenHelper.Configuration(_context, config.name, _openCallback, false, false);
    // The factory carried in the configuration decides the concrete helper; this method only
    // supplies context, database name and callback.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig);
  }

  @Override
  public final List getAutoMigrations(final Map autoMigrationSpecs) {
    final List _autoMigrations = new ArrayList<>();
    // Empty list: no automatic migrations are registered.
    return _autoMigrations;
  }

  @Override
  public final Set getRequiredAutoMigrationSpecs() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected final Map getRequiredTypeConverters() {
    final HashMap _result = new HashMap<>();
    // MeasurementDao is mapped to an empty list, so it requires no type converters.
    _result.put(MeasurementDao.class, java.util.Collections.emptyList());
    return _result;
  }

  // Deletes every row of both tables (points first through the cascade).
  @Override
  public final void clearAllTables() {
    // The true argument is Room's has-foreign-keys flag for the clear, and both tables are named
    // so all their rows are removed.
    super.performClear(true, "measurements", "points");
  }

  @Override
  public final MeasurementDao getMeasurementDao() {
    // The first call runs the lazy initializer; later calls return the same cached object.
    return (MeasurementDao) lazyDao.getValue();
  }
}
