/** Stand-in for Tink's HpkeParameters: the KEM, KDF and AEAD ids of an HPKE suite (the library's own numbering). */
package ads;

public record HpkeSuite(int kemId, int kdfId, int aeadId) {
}
