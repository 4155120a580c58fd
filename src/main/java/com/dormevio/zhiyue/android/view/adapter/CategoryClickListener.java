/*
 * Removes the category row at the position captured when the row was bound, wrapping the removal
 * in click instrumentation hooks.
 */
package com.dormevio.zhiyue.android.view.adapter;

import android.view.View;

import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class CategoryClickListener implements View.OnClickListener {
        final CategoryAdapter adapter;
        final int position;

        CategoryClickListener(CategoryAdapter adapter, int position) {
            this.adapter = adapter;
            this.position = position;
        }

        @Override
        public void onClick(View v) {
            // Enter and exit calls bracket the click for the instrumentation library, and the
            // removal runs between them.
            NBSActionInstrumentation.onClickEventEnter(v, this);
            adapter.removeCategory(position);
            NBSActionInstrumentation.onClickEventExit();
        }
    }
