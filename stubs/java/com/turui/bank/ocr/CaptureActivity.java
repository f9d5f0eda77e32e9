/**
 * Plain stand-in for the ID card camera scanner screen (com.turui.bank.ocr.CaptureActivity) of a vendor
 * OCR engine with an expiry check. It starts the engine given in the "engine" extra; the engine's check
 * answers TR_TIME_OUT, so no card is read: the screen returns RESULT_SCAN_CANCLE with no data and closes.
 */
package com.turui.bank.ocr;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;

public class CaptureActivity extends Activity {

    public static final int RESULT_SCAN_IDCAD_OK = 1;
    public static final int RESULT_SCAN_CANCLE = 2;

    /** Set by the caller: the engine to scan with. */
    public static TengineID tengineID;
    /** Set by the caller: the text shown on the scanner screen. */
    public static String ShowCopyRightTxt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TRECAPIImpl engine = (TRECAPIImpl) getIntent().getSerializableExtra("engine");
        TStatus status = engine.TR_StartUP(this, engine.TR_GetEngineTimeKey());
        Log.e("CaptureActivity", "engine start: " + status + ", no card is read");
        setResult(RESULT_SCAN_CANCLE);
        finish();
    }
}
