/*
 * Receives the result of loading the logged-in user's corporate profile and uses it to prefill the
 * shop name field of a TicketCreateInformationFragment. It writes only when the load succeeded, a
 * corporate entry exists and the field is still blank, so a name the user types before the load
 * finishes is kept.
 */
package com.dormevio.zhiyue.android.view.fragment.ticketcreate;

import com.dormevio.zhiyue.android.api.model.meta.VoCorporateProfile;
import com.dormevio.zhiyue.android.utils.Logger;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.view.task.CorporateProfileLoadTask;

class CorporateProfileCallback implements  CorporateProfileLoadTask.ProfileListener{

    final TicketCreateInformationFragment informationFragment;

    CorporateProfileCallback(TicketCreateInformationFragment informationFragment) {
        this.informationFragment = informationFragment;
    }


    @Override
    public void onProfileResult(Exception e, VoCorporateProfile vo) {
        try {
            if (e == null && vo != null && vo.getCorporate() != null
                    && StringUtils.isBlank(informationFragment.shopNameEdit.getText().toString())) {
                // The short name is preferred over the full name; if both are empty the field
                // stays blank.
                if(StringUtils.hasContent(vo.getCorporate().getShortName()))
                    informationFragment.shopNameEdit.setText(vo.getCorporate().getShortName());
                else if(StringUtils.hasContent(vo.getCorporate().getName()))
                    informationFragment.shopNameEdit.setText(vo.getCorporate().getName());
            }
        } catch (Exception ex) {
            // Any exception here is logged instead of reaching the task that delivered the result.
            Logger.errorWithThrowable("TicketCreateInformationFragment", "loadCorporateProfile error ", ex);
        }
    }


    @Override
    public void onBeginLoad() {
    }
}
