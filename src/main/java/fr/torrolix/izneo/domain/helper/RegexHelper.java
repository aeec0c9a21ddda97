package fr.torrolix.izneo.domain.helper;

import android.util.Patterns;

/**
 * Form checks for the profile screens. A null value is never valid.
 */
public class RegexHelper {

    /**
     * At least 6 characters, with no white space.
     */
    private static final String PASSWORD_PATTERN = "^\\S{6,}$";

    public static boolean isValidEmail(String pEmail) {
        return pEmail != null && Patterns.EMAIL_ADDRESS.matcher(pEmail).matches();
    }

    public static boolean isValidPassword(String pPassword) {
        return pPassword != null && pPassword.matches(PASSWORD_PATTERN);
    }
}
