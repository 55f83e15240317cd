/*
 * Checks the entry screens: the chooser sends company users to a code entry and personal users to
 * the shop, and the code entry rejects empty and unknown codes before saving a known one under
 * company_code in the sharedLoginInfo preferences.
 */
package com.jalnotix.clz.cailanzi;

import android.widget.EditText;

import com.jalnotix.clz.cailanzi.activity.ChooseUserKindActivity;
import com.jalnotix.clz.cailanzi.activity.CompanyUserEntranceActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Jobs 1 and 2: the user-kind chooser and the company code. */
public class EntranceTest extends AppTestCase {

    @Test
    public void personalOpensTheShopAndCompanyAsksForItsCode() {
        ChooseUserKindActivity chooser = start(ChooseUserKindActivity.class);
        click(chooser.findViewById(R.id.choose_user_company));
        assertEquals(CompanyUserEntranceActivity.class.getName(), started(chooser));
        // The personal choice starts the shop and finishes the chooser.
        click(chooser.findViewById(R.id.choose_user_personal));
        assertEquals(MainActivity.class.getName(), started(chooser));
        assertTrue(chooser.isFinishing());
    }

    @Test
    public void companyCodeIsCheckedBeforeItIsSaved() {
        // The chooser is started first so the test can check that a valid code closes it together
        // with the entrance screen.
        ChooseUserKindActivity chooser = start(ChooseUserKindActivity.class);
        CompanyUserEntranceActivity entrance = start(CompanyUserEntranceActivity.class);
        EditText code = entrance.findViewById(R.id.company_user_entrance_code);
        // Pressing with no text and then with an unknown code each raise a toast; only the known
        // company code closes the entrance and starts the shop.
        click(entrance.findViewById(R.id.company_user_entrance_commite));
        waitForToast("输入点什么再试试呗...");
        code.setText("X999");
        click(entrance.findViewById(R.id.company_user_entrance_commite));
        waitForToast("好像不对耶，检查再试试吧...");
        code.setText("O000002");
        click(entrance.findViewById(R.id.company_user_entrance_commite));
        waitFor("entrance closes", entrance::isFinishing);
        assertEquals(MainActivity.class.getName(), started(entrance));
        assertTrue(chooser.isFinishing());
        assertEquals("O000002", context().getSharedPreferences("sharedLoginInfo", 0).getString("company_code", ""));
    }
}
