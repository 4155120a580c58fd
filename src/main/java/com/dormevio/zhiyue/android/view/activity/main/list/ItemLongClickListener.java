/*
 * Lets an admin user long-press a row to ask for its deletion. The position is mapped exactly as
 * for a tap, by subtracting header views and the headline row. A row that maps to an atom with a
 * clip meta opens the controller's delete dialog with the article title, the article's item id and
 * the clip meta id. Any other user or row gets no dialog.
 */
package com.dormevio.zhiyue.android.view.activity.main.list;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.dormevio.zhiyue.android.model.meta.card.CardLink;
import com.dormevio.zhiyue.android.utils.Logger;

class ItemLongClickListener implements AdapterView.OnItemLongClickListener {

    final MainListViewController owner;
    final CardLink cardLink;

    public ItemLongClickListener(MainListViewController context, CardLink cardLink) {
        super();
        this.owner = context;
        this.cardLink = cardLink;
    }

    @Override
    public boolean onItemLongClick(final AdapterView<?> parent,
                                   final View view, final int _position, final long id) {
        // A null user is treated as a non-admin.
        if (owner.mainContext.getZhiyueModel().getUser() != null && owner.mainContext.getZhiyueModel().getUser().isAdmin()) {
            int position = _position - owner.listView.getRefreshableView().getHeaderViewsCount();
            if (owner.adapter.isHeadlineShown())
                position--;

            // The clip and its meta must both be present because the meta id is handed to the
            // delete dialog.
            if (position >= 0 && position < cardLink.size()
                    && cardLink.getAtom(position).getClip() != null
                    && cardLink.getAtom(position).getClip().getMeta() != null) {
                owner.showDeleteDialog(cardLink.getAtom(position).getArticleTitle(),
                        cardLink.getAtom(position).getArticle().getItemId(),
                        cardLink.getAtom(position).getClip().getMeta().getId());
                // True marks the long press as consumed by the list.
                return true;
            } else {
                Logger.debug("MainListViewController", "unclickable");
                Logger.debug("MainListViewController",
                        "listView.getRefreshableView().getHeaderViewsCount() = " +
                                owner.listView.getRefreshableView().getHeaderViewsCount());
                Logger.debug("MainListViewController", "position = " + position);
                Logger.debug("MainListViewController", "cardLink.size() = "
                        + cardLink.size());
            }
        }
        // False when no dialog was shown: the long press is reported as not consumed.
        return false;
    }
}
