/*
 * Wraps a platform LocaleList behind LocaleListInterface and delegates equality, hashing and text
 * form to the wrapped list.
 */
package app.locale;

import android.os.LocaleList;

public final class LocaleListApi24 implements LocaleListInterface {

  public final LocaleList list;

  public LocaleListApi24(Object localeList) {
    // The argument must be a LocaleList. The cast throws ClassCastException otherwise.
    list = (LocaleList) localeList;
  }

  @Override
  public final Object getList() {
    return list;
  }


  @Override
  public final boolean equals(Object obj) {
    return list.equals(((LocaleListInterface) obj).getList());
  }

  @Override
  public final int hashCode() {
    return list.hashCode();
  }

  @Override
  public final String toString() {
    return list.toString();
  }
}
