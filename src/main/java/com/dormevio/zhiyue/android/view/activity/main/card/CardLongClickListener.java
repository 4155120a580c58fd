/*
 * Handles a long press on a card atom. When the current user is an admin and the atom has a clip
 * with meta, it asks the card list controller to confirm deleting the article from that clip and
 * consumes the event.
 */
package com.dormevio.zhiyue.android.view.activity.main.card;

import android.view.View;

import com.dormevio.zhiyue.android.model.meta.card.CardMetaAtom;

/**
 * Long press on a card offers the delete prompt, for admins only, like the list's long press.
 */
class CardLongClickListener implements View.OnLongClickListener {

	final CardListController.CardAdapter adapterRef;
	final CardMetaAtom atom;

	CardLongClickListener(CardListController.CardAdapter adapterRef, CardMetaAtom atom) {
		this.adapterRef = adapterRef;
		this.atom = atom;
	}

	@Override
	public boolean onLongClick(View v) {
		CardListController controller = adapterRef.controller;
		if (controller.host.getZhiyueModel().getUser() != null && controller.host.getZhiyueModel().getUser().isAdmin()
				&& atom.getClip() != null && atom.getClip().getMeta() != null) {
			controller.confirmDelete(atom.getArticleTitle(), atom.getArticle().getItemId(),
					atom.getClip().getMeta().getId());
			return true;
		}
		// Returning false leaves the press unconsumed for non-admins, signed-out users and atoms
		// without clip meta.
		return false;
	}
}
