package com.melralor.gps.area.calculator.model.database;

import M5.n_2;

import Q0.c_2;

import R0.e_2;
import R0.l_2;

import Z7.m_2;

import android.content.Context;

import dao.MeasurementDao;

import app.billing.b_2;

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
  public final m_2 lazyDao = b_2.H(new ActionRunner(7, this));

  @Override
  public final l_2 d() {
    final HashMap _shadowTablesMap = new HashMap<>(0);
    final HashMap _viewsMap = new HashMap<>(0);
    // Change tracking covers only the measurements and points tables. Both maps stay empty because
    // there are no shadow tables or views.
    return new l_2(this, _shadowTablesMap, _viewsMap, "measurements", "points");
  }

  @Override
  public final V0.b_2 e(final e_2 config) {
    final c_2 _openCallback = new c_2(config, new MeasurementOpenDelegate(this), "e8a0fe1ef19fa956531fb2a692c5c599", "5fe224849c6cc15243a15ca4d68ca76b");
    final Context _context = config.a;
    final n_2 _sqliteConfig = new n_2(_context, config.b, _openCallback, false);
    return config.c.e(_sqliteConfig);
  }

  @Override
  public final List f(final LinkedHashMap autoMigrationSpecs) {
    // No automatic migrations are registered, so the spec map passed in is never read.
    final List _autoMigrations = new ArrayList<>();
    return _autoMigrations;
  }

  // The empty set matches the empty migration list above.
  @Override
  public final Set h() {
    final Set _autoMigrationSpecsSet = new HashSet<>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public final Map i() {
    final HashMap _result = new HashMap<>();
    _result.put(MeasurementDao.class, a8.r_2.a);
    return _result;
  }

  @Override
  public final MeasurementDao getMeasurementDao() {
    // The same instance is returned on every call after the first.
    return (MeasurementDao) lazyDao.getValue();
  }
}
