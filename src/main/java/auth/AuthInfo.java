package auth;

/**
 * Stand-in for Play services auth's result type: what the task of a {@link TaskProvider} yields.
 * The app only names it as a type argument and reads no member of it.
 */
public final class AuthInfo {
}
