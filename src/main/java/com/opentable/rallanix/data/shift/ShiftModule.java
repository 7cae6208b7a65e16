/*
 * Binds ShiftStream to the ShiftContextManager passed in, returning that same object.
 */
package com.opentable.rallanix.data.shift;

public class ShiftModule {

    ShiftStream shiftStream(final ShiftContextManager shiftContextManager) {
        return shiftContextManager;
    }

}
