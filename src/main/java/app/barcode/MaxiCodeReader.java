package app.barcode;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.ChecksumException;
import com.google.zxing.DecodeHintType;
import com.google.zxing.FormatException;
import com.google.zxing.NotFoundException;
import com.google.zxing.Reader;
import com.google.zxing.Result;
import com.google.zxing.ResultMetadataType;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.common.DecoderResult;
import com.google.zxing.maxicode.decoder.Decoder;

import java.util.Map;

/**
 * This implementation can detect and decode a MaxiCode in an image.
 */
public final class MaxiCodeReader implements Reader {

    private static final ResultPoint[] NO_POINTS = new ResultPoint[0];
    /**
     * The sampled grid is 33 rows of 30 modules, with odd rows offset by half a module.
     */
    private static final int ROWS = 33;
    private static final int COLUMNS = 30;

    private final Decoder decoder = new Decoder();

    /**
     * Locates and decodes a MaxiCode in an image.
     *
     * @return the decoded result
     * @throws NotFoundException     if the PURE_BARCODE hint is missing or no code is found
     */
    @Override
    public Result decode(BinaryBitmap image, Map<DecodeHintType, ?> hints) throws NotFoundException, ChecksumException, FormatException {
        // Note that MaxiCode reader effectively always assumes PURE_BARCODE mode
        // and can't detect it in an image
        if (hints == null || !hints.containsKey(DecodeHintType.PURE_BARCODE)) {
            // Without this hint nothing is attempted, because only pure, axis-aligned images can
            // be sampled.
            throw NotFoundException.getNotFoundInstance();
        }
        BitMatrix bits = sampleGrid(image.getBlackMatrix());
        DecoderResult decoderResult = decoder.decode(bits, hints);
        // No points are reported because the code is only cropped, not located.
        Result result = new Result(decoderResult.getText(), decoderResult.getRawBytes(), NO_POINTS, BarcodeFormat.MAXICODE);
        String ecLevel = decoderResult.getECLevel();
        if (ecLevel != null) {
            result.putMetadata(ResultMetadataType.ERROR_CORRECTION_LEVEL, ecLevel);
        }
        return result;
    }

    @Override
    public Result decode(BinaryBitmap image) throws NotFoundException, ChecksumException, FormatException {
        return decode(image, null);
    }

    @Override
    public void reset() {
        // do nothing
    }

    /**
     * Samples the 30x33 module grid from a "pure" image -- that is, an unrotated,
     * unskewed image of a code with some white border around it.
     */
    private static BitMatrix sampleGrid(BitMatrix image) throws NotFoundException {
        // Returns left, top, width and height of all black pixels, or null when there are none.
        int[] enclosingRectangle = image.getEnclosingRectangle();
        if (enclosingRectangle == null) {
            throw NotFoundException.getNotFoundInstance();
        }

        int left = enclosingRectangle[0];
        int top = enclosingRectangle[1];
        int width = enclosingRectangle[2];
        int height = enclosingRectangle[3];

        // Now just read off the bits
        BitMatrix bits = new BitMatrix(COLUMNS, ROWS);
        for (int y = 0; y < ROWS; y++) {
            // Takes each module's center; for example, height 330 gives top + 5 for row 0 and top
            // + 15 for row 1.
            int iy = top + (y * height + height / 2) / ROWS;
            for (int x = 0; x < COLUMNS; x++) {
                // Odd rows shift right by half a module; for example, width 300 gives left + 5 on
                // even rows and left + 10 on odd rows for x 0.
                int ix = left + (x * width + width / 2 + (y & 0x01) * width / 2) / COLUMNS;
                if (image.get(ix, iy)) {
                    bits.set(x, y);
                }
            }
        }
        return bits;
    }

}
