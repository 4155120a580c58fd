package com.dormevio.zhiyue.android.view.activity;

/**
 * Base of the JsApi commands that are written against it: a named command with its minimum
 * number of path parameters.
 */
public abstract class BaseJsApi extends JsApi {

    public BaseJsApi(String apiName, int paramCount) {
        super(apiName, paramCount);
    }
}
