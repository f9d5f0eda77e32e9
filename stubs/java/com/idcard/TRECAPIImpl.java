/**
 * Plain stand-in for the ID card OCR engine (com.idcard.TRECAPIImpl), a vendor engine with an expiry
 * check. The check stays in force: TR_StartUP always answers TR_TIME_OUT, no time key is made, and as
 * the engine never starts every other call fails (TR_FAIL, null, 0).
 */
package com.idcard;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.Serializable;

public class TRECAPIImpl implements Serializable {

    public TStatus TR_StartUP(Context context, String timeKey) {
        return TStatus.TR_TIME_OUT;
    }

    /** A fixed text, no key. */
    public String TR_GetEngineTimeKey() {
        return "expired";
    }

    public TStatus TR_SetParam(TParam param, int value) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_SetSupportEngine(TengineID engineID) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_LoadImage(String path) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_LoadMemBitMap(Bitmap bitmap) {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_RECOCR() {
        return TStatus.TR_FAIL;
    }

    public TStatus TR_FreeImage() {
        return TStatus.TR_FAIL;
    }

    public String TR_GetOCRStringBuf() {
        return null;
    }

    public String TR_GetOCRFieldStringBuf(TFieldID fieldID) {
        return null;
    }

    public byte[] TR_GetHeadImgBuf() {
        return null;
    }

    public int TR_GetHeadImgBufSize() {
        return 0;
    }

    public TStatus TR_ClearUP() {
        return TStatus.TR_FAIL;
    }
}
