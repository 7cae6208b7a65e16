/*
 * Supplies ShiftNoteMapper instances by reading a DateFormatter from its provider and handing it
 * to the mapper constructor.
 */
package com.opentable.rallanix.data.notes;

import com.opentable.rallanix.lib.date_format.DateFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShiftNoteMapper_Factory implements Factory<ShiftNoteMapper> {
  private final Provider<DateFormatter> dateFormatterProvider;

  public ShiftNoteMapper_Factory(Provider<DateFormatter> dateFormatterProvider) {
    this.dateFormatterProvider = dateFormatterProvider;
  }

  @Override
  public ShiftNoteMapper get() {
    return newInstance(dateFormatterProvider.get());
  }

  /**
   * The provider is wrapped without being called, so the formatter stays unresolved until get() is
   * first called.
   */
  public static ShiftNoteMapper_Factory create(Provider<DateFormatter> dateFormatterProvider) {
    return new ShiftNoteMapper_Factory(dateFormatterProvider);
  }

  public static ShiftNoteMapper newInstance(DateFormatter dateFormatter) {
    return new ShiftNoteMapper(dateFormatter);
  }
}
