/*
 * Declares no methods, so implementers gain only the type.
 */
package com.dalvovel.presentation.modules.personal.handles;

public interface FeedbackHandler {
}
