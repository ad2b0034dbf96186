package math;

public abstract class SafeMath {
  public static final int[] POWERS_OF_TEN =
      new int[] {1, 10, 100, 1000, 10000, 100000, 1000000, 10000000, 100000000, 1000000000};

  /**
   * Returns the sum of {@code a} and {@code b} unless it would overflow or underflow in which case
   * an {@code ArithmeticException} will be thrown.
   */
  public static final long checkedAdd(long a, long b) {
    // Overflow happens only when both operands share a sign and the result's sign differs;
    // mixed-sign sums can never overflow.
    long result = a + b;
    if ((a ^ b) < 0 | (a ^ result) >= 0) {
      return result;
    } else {
      throw new ArithmeticException();
    }
  }

  /**
   * Returns the product of {@code a} and {@code b} unless it would overflow or underflow in which
   * case an {@code ArithmeticException} will be thrown.
   */
  public static final long checkedMultiply(long a, long b) {
    // The leading zeros and ones of both operands bound the width of the product.
    int leadingZeros =
        Long.numberOfLeadingZeros(a)
            + Long.numberOfLeadingZeros(~a)
            + Long.numberOfLeadingZeros(b)
            + Long.numberOfLeadingZeros(~b);
    // More than 65 leading sign bits in total means the product fits in 63 bits, so no check is
    // needed.
    if (leadingZeros > Long.SIZE + 1) {
      return a * b;
    }
    // Below the fast bound the product may still fit; MIN_VALUE times a negative overflows yet
    // survives the division check, so it is excluded here.
    if (leadingZeros >= Long.SIZE && (a >= 0 | b != Long.MIN_VALUE)) {
      long result = a * b;
      if (a == 0 || result / a == b) {
        return result;
      }
    }
    throw new ArithmeticException();
  }
}
