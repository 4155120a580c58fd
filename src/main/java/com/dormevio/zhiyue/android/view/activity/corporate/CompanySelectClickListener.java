/*
 * Handles a tap on one row of the company search list. It returns the chosen company's name and id
 * to whichever screen started the name-select activity, then closes that activity.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.dormevio.zhiyue.android.api.model.meta.VoSearchCompany;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CompanySelectClickListener implements View.OnClickListener {
    final CorporateNameSelectActivity.CompanySearchAdapter outer;
    final VoSearchCompany company;

    CompanySelectClickListener(CorporateNameSelectActivity.CompanySearchAdapter outer, VoSearchCompany company) {
        this.outer = outer;
        this.company = company;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);Intent intent = new Intent();
        intent.putExtra("result_code_select_item", company.getName());
        // The id is sent as a string through concatenation, so an id of 42 arrives as "42".
        intent.putExtra("result_code_select_item_companyId", "" + company.getId());
        // The result is set before finish so that the calling screen receives it together with
        // RESULT_OK.
        outer.activity.setResult(Activity.RESULT_OK, intent);
        outer.activity.finish();
NBSActionInstrumentation.onClickEventExit();
    }
}
