/*
 * Marker interface with no methods, declared in the holders package.
 */
package com.dalvovel.presentation.modules.examRelated.holders;

public interface ScoreReportHandler {
}
