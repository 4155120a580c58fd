/*
 * Handles a long press on a clip list item: when the signed-in user is an admin and the atom
 * carries clip meta, it asks the adapter to confirm deleting that article from the clip. Both
 * exits call the instrumentation exit hook and return false, so the long press is never consumed.
 */
package com.dormevio.zhiyue.android.view.activity.card;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

@NBSInstrumented
class AdminLongClickListener implements View.OnLongClickListener {
    AdminLongClickListener(ClipListAdapter adapter, CardMetaAtom atom) {
        this.adapter = adapter;
        this.atom = atom;
    }

    final ClipListAdapter adapter;
    final CardMetaAtom atom;

    @Override
    public boolean onLongClick(View v) {
        NBSActionInstrumentation.onLongClickEventEnter(v, this);
        // A null user or a non-admin user falls through with no action.
        if (adapter.host.getZhiyueModel().getUser() != null && adapter.host.getZhiyueModel().getUser().isAdmin()) {
            if (atom != null && atom.getClip() != null && atom.getClip().getMeta() != null) {
                adapter.confirmDelete(atom.getArticleTitle(), atom.getArticleItemId(), atom.getClip().getMeta().getId());
            }
            NBSActionInstrumentation.onLongClickEventExit();
            return false;
        }
        NBSActionInstrumentation.onLongClickEventExit();
        return false;
    }
}
