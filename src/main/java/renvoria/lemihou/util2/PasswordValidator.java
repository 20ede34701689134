package renvoria.lemihou.util2;

/**
 * Checks of typed passwords and ID card numbers.
 */
public class PasswordValidator {

    /** 6 to 16 letters or digits. */
    public static boolean isValid(String password) {
        return password != null && password.matches("[A-Za-z0-9]{6,16}");
    }

    /** 18 characters: 17 digits, then a digit or X. */
    public static boolean isValidIdCard(String idCard) {
        return idCard != null && idCard.matches("\\d{17}[\\dXx]");
    }
}
