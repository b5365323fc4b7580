/*
 * Carries the print attributes for a PDF save, and declares the empty callback type that is passed
 * along with them.
 */
package print;

import android.print.PrintAttributes;

/**
 * Page set-up for saving a page as PDF, and the callback told when the file is written.
 */
public final class PrintConfig {
    public final PrintAttributes attributes;

    public PrintConfig(PrintAttributes attributes) {
        this.attributes = attributes;
    }

    /** Told when the PDF is written; the page menu passes one that does nothing. */
    public interface Callback {
    }
}
