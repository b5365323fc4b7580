/*
 * Wraps a format delegate and always reports the same fixed constant as its format id.
 */
package app.mediation;

public final class FormatIdKeyWrapper implements IdentifiedFormat {
    public final FormatDelegate delegate;

    public FormatIdKeyWrapper(FormatDelegate delegate) {
        this.delegate = delegate;
    }

    @Override
    public final int getFormatId() {
        return 1718776947;
    }
}
