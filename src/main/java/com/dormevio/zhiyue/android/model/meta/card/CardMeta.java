package com.dormevio.zhiyue.android.model.meta.card;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One card of a feed: the atoms that are shown together, in order.
 */
public class CardMeta implements Serializable {
    private List<CardMetaAtom> atoms;

    public CardMeta(int size) {
        atoms = new ArrayList<CardMetaAtom>(size);
    }

    public void add(CardMetaAtom atom) {
        atoms.add(atom);
    }

    public List<CardMetaAtom> getAtoms() {
        return atoms;
    }
}
