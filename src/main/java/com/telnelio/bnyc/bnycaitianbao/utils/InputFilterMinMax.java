/*
 * Input filter that accepts an edit only when the resulting text parses as a number inside an
 * inclusive range.
 */
package com.telnelio.bnyc.bnycaitianbao.utils;

import android.text.InputFilter;
import android.text.Spanned;

import java.math.BigDecimal;

/**
 * 限制范围数值
 */
public class InputFilterMinMax implements InputFilter {

  /**
   * Bounds may be given in either order, because isInRange checks which one is larger.
   */
  private BigDecimal min, max;

  public InputFilterMinMax(BigDecimal min, BigDecimal max) {
    this.min = min;
    this.max = max;
  }

  /**
   * Throws NumberFormatException if either bound string is not a valid decimal.
   */
  public InputFilterMinMax(String min, String max) {
    this.min = new BigDecimal(min);
    this.max = new BigDecimal(max);
  }

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
    try {
      // Rebuilds the text as it would look after the edit, so dest "12" with "5" typed at the end
      // becomes "125". Returning null keeps the edit and "" drops it, and text that does not
      // parse, such as an empty field or a lone "-", is dropped too.
      BigDecimal input = new BigDecimal(dest.subSequence(0, dstart).toString() + source.subSequence(start, end).toString() + dest.subSequence(dend, dest.length()).toString());
      if (isInRange(min, max, input))
        return null;
    } catch (NumberFormatException nfe) { }
    return "";
  }

  private boolean isInRange(BigDecimal a, BigDecimal b, BigDecimal c) {
    // Compares as doubles and swaps the roles of the bounds when b is not above a, with both ends
    // inclusive.
    return b.doubleValue() > a.doubleValue() ? c.doubleValue() >= a.doubleValue() && c.doubleValue() <= b.doubleValue() : c.doubleValue() >= b.doubleValue() && c.doubleValue() <= a.doubleValue();
  }
}
