/*
 * Runs the same ID-card recognition sequence as the bitmap variant, but loads the picture from a
 * file path with TR_LoadImage instead of from memory. The call order is fixed: startup, head-image
 * setting, engine choice, load, recognize, free, then read the NAME field and the head-image
 * buffer. TR_ClearUP runs on every exit except the TR_TIME_OUT return.
 */
package com.jaldaria.pahx.police.ocr;

import android.graphics.BitmapFactory;

import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;

public class OCRFORPATH  {

	/**
	 * This is declared with a void return type, so it is an ordinary instance method that shares
	 * the class name rather than a constructor, and it must be called explicitly.
	 */
	void OCRFORPATH(String path, String TimeKey) {
		byte[] HeadImg;
		int HeadImgLen;
		String OCRResult;
		TRECAPIImpl trecapiImpl = new TRECAPIImpl();
		TStatus status = TStatus.TR_FAIL;
		status = (trecapiImpl.TR_StartUP(null, TimeKey));
		if (status == TStatus.TR_TIME_OUT) {
			System.out.print("");
			return;
		}

		trecapiImpl.TR_SetParam(TParam.T_SET_HEADIMG, 1);
		status = (trecapiImpl.TR_SetSupportEngine(TengineID.TIDCARD2));

		if (status != TStatus.TR_OK) {
			System.out.print("");
			trecapiImpl.TR_ClearUP();
			return;
		}

		status = (trecapiImpl.TR_LoadImage(path));
		if (status != TStatus.TR_OK) {
			System.out.print("");
			trecapiImpl.TR_ClearUP();
			return;
		}

		trecapiImpl.TR_RECOCR();
		trecapiImpl.TR_FreeImage();
		trecapiImpl.TR_GetOCRStringBuf();
		OCRResult = trecapiImpl.TR_GetOCRFieldStringBuf(TFieldID.NAME);
		System.out.print("" + OCRResult + "\n");
		HeadImg = trecapiImpl.TR_GetHeadImgBuf();
		HeadImgLen = trecapiImpl.TR_GetHeadImgBufSize();
		// Guards decodeByteArray against a null or empty buffer and a non-positive length.
		if ((HeadImgLen > 0) && (HeadImg != null && HeadImg.length > 0)) {
			BitmapFactory.decodeByteArray(HeadImg, 0, HeadImgLen);
		}
		trecapiImpl.TR_ClearUP();
	}

}
