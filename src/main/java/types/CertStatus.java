/*
 * Three states: not yet known, a valid certificate, or an invalid one.
 */
package types;

/**
 * Certificate status of the shown page, paired with the certificate text for the lock icon and
 * the certificate sheet.
 */
public enum CertStatus {
    UNKNOWN,
    VALID,
    INVALID
}
