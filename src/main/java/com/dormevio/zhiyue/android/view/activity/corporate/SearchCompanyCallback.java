/*
 * Takes the company search response, which the HTTP library parses into a SearchCompanyResult. It
 * stores a successful list on the activity and shows it in the adapter, or it shows the server's
 * message otherwise.
 */
package com.dormevio.zhiyue.android.view.activity.corporate;

import com.dormevio.zhiyue.android.api.model.meta.SearchCompanyResult;
import com.dormevio.zhiyue.android.utils.StringUtils;
import com.dormevio.zhiyue.android.utils.ToastUtils;
import com.okhttplib.HttpInfo;
import com.okhttplib.callback.CallbackOk;

import java.io.IOException;

class SearchCompanyCallback extends CallbackOk {
    final CorporateNameSelectActivity activity;

    SearchCompanyCallback(CorporateNameSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public Class<SearchCompanyResult> parserResultBean() {
        // Tells the library which bean type to parse the response body into. getData later returns
        // that type.
        return SearchCompanyResult.class;
    }

    @Override
    public void onResponse(HttpInfo builder) throws IOException {
        // The superclass handles the response first; the result is read only after that.
        super.onResponse(builder);
        if (builder.isSuccessful() && builder.getData() != null) {
            SearchCompanyResult result = (SearchCompanyResult) builder.getData();
            // Result code 0 means success. Any other code with an empty message, a failed request
            // or missing data leaves the list as it was and shows nothing.
            if (result != null && result.getResult() == 0) {
                activity.list = result.getData();
                activity.companyAdapter.setList(activity.list);
            } else if (result != null && StringUtils.hasContent(result.getMessage())) {
                ToastUtils.showToast(activity.getActivity(), result.getMessage());
            }
        }
    }
}
