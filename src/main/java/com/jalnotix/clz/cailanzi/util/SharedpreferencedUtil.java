/*
 * Static helpers over one named SharedPreferences file chosen by the caller. setPreference writes
 * the session id, user id, account and password under fixed keys. getCompanyCode reads
 * "company_code", which setPreference does not write.
 */
package com.jalnotix.clz.cailanzi.util;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedpreferencedUtil {
    public static void setPreference(Context context, String sharedPreferencesFile, int readOrWrite, String session_id, String id, String user, String password) {
        SharedPreferences sp = context.getSharedPreferences(sharedPreferencesFile, readOrWrite);
        SharedPreferences.Editor ed = sp.edit();
        ed.putString("j_session_id", session_id);
        ed.putString("user_id", id);
        ed.putString("user_account", user);
        ed.putString("user_psw", password);
        // commit writes synchronously on the calling thread; its boolean success result is
        // discarded.
        ed.commit();
    }

    public static String getCompanyCode(String sharedPreferencesFile, int readOrWrite, Context context) {
        String company_code;
        SharedPreferences preferences = context.getSharedPreferences(sharedPreferencesFile, readOrWrite);
        // Returns "" when the key has never been stored, so callers cannot tell a missing code
        // from an empty one.
        company_code = preferences.getString("company_code", "");
        return company_code;
    }
}
