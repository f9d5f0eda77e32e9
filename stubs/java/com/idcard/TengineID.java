/**
 * Plain stand-in for the ID card OCR engine's engine ids (com.idcard.TengineID), a vendor engine with an
 * expiry check.
 */
package com.idcard;

public enum TengineID {
    TIDCARD2
}
