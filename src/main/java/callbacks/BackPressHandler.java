/*
 * A single-method contract, so a lambda can implement it.
 */
package callbacks;

/**
 * A page that handles the back key itself; true when it used the press.
 */
public interface BackPressHandler {
    boolean onBackPressed();
}
