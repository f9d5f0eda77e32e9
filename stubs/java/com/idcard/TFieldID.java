/**
 * Plain stand-in for the ID card OCR engine's field ids (com.idcard.TFieldID), a vendor engine with an
 * expiry check.
 */
package com.idcard;

public enum TFieldID {
    NAME,
    SEX,
    FOLK,
    BIRTHDAY,
    ADDRESS,
    NUM
}
