package com.torrelia.care.zxing.decode;

import com.google.zxing.Result;

/**
 * Outcome of reading a code from a picture.
 */
public interface DecodeImgCallback {

    void onImageDecodeSuccess(Result result);

    void onImageDecodeFailed();
}
