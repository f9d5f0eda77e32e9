/**
 * Plain stand-in for the ID card OCR engine's status codes (com.idcard.TStatus), a vendor engine with an
 * expiry check.
 */
package com.idcard;

public enum TStatus {
    TR_OK,
    TR_FAIL,
    TR_TIME_OUT
}
