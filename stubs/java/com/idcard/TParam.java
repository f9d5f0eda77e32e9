/**
 * Plain stand-in for the ID card OCR engine's settings (com.idcard.TParam), a vendor engine with an
 * expiry check.
 */
package com.idcard;

public enum TParam {
    T_SET_HEADIMG
}
