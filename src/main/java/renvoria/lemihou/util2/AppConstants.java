package renvoria.lemihou.util2;

/**
 * Values shared between screens.
 */
public class AppConstants {

    /** Shown in each box of the pay-password entry for a typed digit. */
    public static final String maskChar = "●";

    /** Set when a city is picked; the home page reloads its first page and clears it. */
    public static boolean homeCityChanged;

    /** Set when a city is picked; the merchant page reloads its stores and clears it. */
    public static boolean storeCityChanged;
}
