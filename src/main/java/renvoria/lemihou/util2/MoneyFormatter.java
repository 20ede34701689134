package renvoria.lemihou.util2;

import java.text.DecimalFormat;

/**
 * Amounts with two decimals and at least one integer digit, e.g. "12.50", "0.30".
 */
public class MoneyFormatter {

    public static String format(double amount) {
        return new DecimalFormat("##0.00").format(amount);
    }

    public static String format(String amount) {
        return format(Double.parseDouble(amount));
    }
}
