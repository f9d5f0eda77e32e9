/**
 * Plain stand-in for the ID card OCR engine's result (com.idcard.CardInfo), a vendor engine with an
 * expiry check: the recognised text by field. The engine here never starts (its expiry check answers
 * TR_TIME_OUT), so no card is ever recognised and no CardInfo is filled.
 */
package com.idcard;

import java.io.Serializable;
import java.util.HashMap;

public class CardInfo implements Serializable {

    private final HashMap<TFieldID, String> fields = new HashMap<>();

    public String getFieldString(TFieldID fieldID) {
        return fields.get(fieldID);
    }
}
