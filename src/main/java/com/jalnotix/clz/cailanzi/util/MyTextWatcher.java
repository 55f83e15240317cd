/*
 * Mirrors a quantity typed into an editable field onto another TextView as label(n). A lone "0" is
 * rejected, and empty input is shown as 1. Only afterTextChanged acts; the other two callbacks do
 * nothing.
 */
package com.jalnotix.clz.cailanzi.util;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class MyTextWatcher implements TextWatcher {
    private Context context;
    // 接收外部传入的显示内容（基准显示）
    private String label;

    private TextView allText;

    public MyTextWatcher(Context context, String label, TextView allText) {
        this.context = context;
        this.label = label;
        this.allText = allText;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {


    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String number = s.toString().trim();
        // 根据输入的数量在文本后显示括号中的数量
        if (number.length() == 1 && number.equals("0")) {
            // Editing s inside afterTextChanged triggers this callback again, now with empty text,
            // which then shows label(1).
            s.clear();
            return;
        }
        // Empty or whitespace-only input defaults the displayed count to 1.
        if (number.equals("") && number.isEmpty()) {
            allText.setText(label + '(' + 1 + ')');
        } else {
            // parseInt drops leading zeros, so "05" shows label(5). Text that is not an int, such
            // as "abc" or digits beyond the int range, throws NumberFormatException.
            allText.setText(label + '(' + Integer.parseInt(number) + ')');
        }
    }
}
