/*
 * Small UI and arithmetic helpers: hiding the soft keyboard for a field, and adding doubles
 * through their decimal strings.
 */
package com.jalnotix.clz.cailanzi.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import java.math.BigDecimal;

public class CommonUtil {
    /**
     * 隐藏软键盘
     */
    public static void HideSoftInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getSystemService may return null, in which case nothing happens.
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * 精确加法，如 45.5 + 5.0 = 50.5
     */
    public static double doubleAdd(double v1, double v2) {
        // Double.toString gives the shortest decimal form, so 0.1 + 0.2 becomes 0.3 here instead
        // of the 0.30000000000000004 that plain double addition gives.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        return b1.add(b2).doubleValue();
    }
}
