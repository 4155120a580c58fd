/*
 * Opens an amount picker for the product price when tapped. The chosen amount comes back through
 * PriceAmountListener, which holds this listener so it can reach the fragment's price field.
 */
package com.dormevio.zhiyue.android.view.fragment.service;

import android.view.View;

import com.dormevio.zhiyue.android.view.widget.AmountPicker;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * Click listener for the price field; it passes itself to the picker callback.
 */
@NBSInstrumented
class AmountPickerClickListener implements View.OnClickListener {
    final ServiceProductEditFragment fragment;

    AmountPickerClickListener(ServiceProductEditFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        NBSActionInstrumentation.onClickEventEnter(v, this);
        // The picker always opens at 0 rather than at the current text of the price field. The
        // fragment's activity supplies both the context and the layout inflater.
        new AmountPicker(fragment.getActivity(), fragment.getActivity().getLayoutInflater(), new PriceAmountListener(this))
                .show((float) 0);
        NBSActionInstrumentation.onClickEventExit();
    }
}
