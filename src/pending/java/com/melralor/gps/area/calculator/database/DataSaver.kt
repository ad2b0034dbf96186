/*
 * Inserts and deletes figures through the DAO on a background IO coroutine scope, then runs the
 * caller's callback on that background thread.
 */
package com.melralor.gps.area.calculator.database

import storage.DatabaseBase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import figures.Figure
import dao.FigureDao

abstract class DataSaver : DatabaseBase() {

    abstract fun getFigureDao(): FigureDao

    val scope = CoroutineScope(Dispatchers.IO)
    fun insertFigure(figure: Figure, onInserted: (Figure) -> Unit) {
            scope.launch {
                val figureId = getFigureDao().insert(figure)
                // Copies the id returned by the insert onto the figure before the callback
                // receives it.
                figure.id = figureId
                onInserted(figure)
            }
        }
    fun deleteFigure(figure: Figure?, onDeleted: () -> Unit) {
        // A null figure launches nothing, so onDeleted never runs.
        figure?.let {
            scope.launch {
                getFigureDao().delete(it)
                onDeleted()

            }
        }
    }
    }
