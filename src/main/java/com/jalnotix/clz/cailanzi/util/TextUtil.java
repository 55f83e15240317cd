package com.jalnotix.clz.cailanzi.util;

import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextUtil {
    /**
     * 字符串是否为空
     *
     * @return true if the string {@code target} is null or 0-length
     */
    public static boolean isEmpty(String target) {
        return TextUtils.isEmpty(target);
    }

    /**
     * 验证输入内容是否符合正则规则
     *
     * @param regex 正则规则
     * @param input 输入文本内容
     * @return true  内容与正则完全匹配
     */
    public static boolean CheckInput(final String regex, String input) {
// 编译正则表达式
        Pattern pattern = Pattern.compile(regex);

        Matcher matcher = pattern.matcher(input);

        // matches() requires the whole input to fit, so "\\d+" accepts "123" but rejects "a123".
        // The regex is recompiled on every call.
        boolean isMatch = matcher.matches();

        return isMatch;
    }
}
