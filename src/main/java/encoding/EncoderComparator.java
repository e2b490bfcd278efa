package encoding;

import org.apache.commons.codec.EncoderException;
import org.apache.commons.codec.StringEncoder;

import java.util.Comparator;

/**
 * A Comparator implementation wrapping an Encoder instance.
 */
public class EncoderComparator implements Comparator<Object> {
    
    /**
     * Null only when built through the deprecated constructor; compare then throws
     * NullPointerException.
     */
    private final StringEncoder encoder;
    
    /**
     * @deprecated Instantiates an EncoderComparator without an encoder,
     * so that each call of compare fails with an exception.
     */
    @Deprecated
    public EncoderComparator() {
        this.encoder = null; // Trying to use this will only result in exceptions.
    }

    /**
     * Instantiates an EncoderComparator with the specified Encoder.
     *
     * @param encoder The StringEncoder used for comparison.
     */
    public EncoderComparator(final StringEncoder encoder) {
        this.encoder = encoder;
    }
    
    /**
     * Compares two objects by their forms encoded with the Encoder specified in the constructor.
     * If an EncoderException occurs, 0 is returned.
     * 
     * @param s1
     *            first object to encode and compare
     * @param s2
     *            second object to encode and compare
     * @return int the comparison of <code>encoder.encode(s1)</code> and
     *         <code>encoder.encode(s2)</code>
     * @see Comparator#compare(Object, Object)
     */
    @Override
    public int compare(final Object s1, final Object s2) {
        int compareCode = 0;
        try {
            // Both encoded results must be Comparable with each other. Otherwise the cast or
            // compareTo throws ClassCastException, because only EncoderException is caught.
            final Comparable<Object> a = (Comparable<Object>) encoder.encode(s1);
            final Comparable<Object> b = (Comparable<Object>) encoder.encode(s2);
            compareCode = a.compareTo(b);
        } catch (final EncoderException ee) {
            // An encoding failure on either side makes the pair compare as equal rather than
            // aborting a sort.
            compareCode = 0;
        }
        return compareCode;
    }
}
