/*
 * Keeps a feed's cards, a flat atom list and a singly linked chain over the same atoms in step.
 * addBeforeHead, append and both removeAtom methods update the cards and then extend or rebuild
 * the chain, so walking from first() visits atoms in list order. Removal builds the list of atoms
 * to keep, prunes each card down to those atoms, drops cards left empty, and then relinks. reset
 * clears the content and paging state but keeps headlines, caches, tag filters and display
 * settings.
 */
package com.dormevio.zhiyue.android.model.meta.card;

import com.dormevio.zhiyue.android.api.model.meta.FixLink;
import com.dormevio.zhiyue.android.api.model.meta.HeadLine;
import com.dormevio.zhiyue.android.api.model.meta.MixFeedItemBvo;
import com.dormevio.zhiyue.android.model.meta.clip.ClipTagFilterMeta;
import com.dormevio.zhiyue.android.model.meta.link.LinkNode;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * The loaded feed of one clip: its cards, the atoms of those cards in display order (also kept as
 * a linked list from first()), the headlines and the paging cursor. next "-1" means no more pages.
 */
public class CardLink implements Serializable {

    private String id;
    private List<CardMeta> cards = new ArrayList<CardMeta>();
    /**
     * Must hold the same atoms, in the same order, as the chain from head to tail; every mutator
     * below restores that invariant.
     */
    private List<CardMetaAtom> atoms = new ArrayList<CardMetaAtom>();
    /**
     * head and tail are both null exactly when the chain is empty; tail lets append add a node in
     * constant time.
     */
    private LinkNode<CardMetaAtom> head;
    private LinkNode<CardMetaAtom> tail;
    private List<HeadLine> headLines;
    private String next;
    private String sort;
    // 专题缓存
    private List<MixFeedItemBvo> subject;
    // 文章缓存
    private List<MixFeedItemBvo> cacheArticle;
    //标签过滤信息
    private ClipTagFilterMeta tagInfos;
    private String searchTip;
    private String fixImage;
    private FixLink fixLink;
    private String popLink;
    private int lastLoadSize;
    /**
     * Starts as true; only splitHeadline(boolean) changes it, and reset leaves it as it is.
     */
    private boolean splitHeadline = true;

    public CardLink(String id) {
        this.id = id;
    }

    /**
     * The card type of a clip template; a template of 0 or less takes the default type.
     */
    public static int getType(int template, int defaultType) {
        // For example, getType(3, 1) gives 3, while getType(0, 1) and getType(-2, 1) both give 1.
        return template > 0 ? template : defaultType;
    }

    public String getId() {
        return id;
    }

    /**
     * Counts cards, not atoms; a card can hold several atoms, so this can be smaller than
     * atomSize().
     */
    public int size() {
        return cards.size();
    }

    public int atomSize() {
        return atoms.size();
    }

    public CardMetaAtom getAtom(int index) {
        // Throws IndexOutOfBoundsException for an index outside 0 to atomSize() minus 1.
        return atoms.get(index);
    }

    /**
     * The atom of the given item id, or null.
     */
    public CardMetaAtom getAtom(String itemId) {
        // Linear scan in display order, so if item ids are duplicated the first match wins; a null
        // itemId matches nothing.
        for (CardMetaAtom atom : atoms) {
            if (itemId != null && itemId.equals(atom.getArticleItemId())) {
                return atom;
            }
        }
        return null;
    }

    public LinkNode<CardMetaAtom> first() {
        return head;
    }

    /**
     * Puts the atoms of the given cards in front of the ones already held, keeping their order.
     */
    public void addBeforeHead(List<CardMeta> metas) {
        // A null or empty list leaves everything unchanged, including cards.
        if (metas == null || metas.isEmpty()) {
            return;
        }
        List<CardMetaAtom> added = new ArrayList<CardMetaAtom>();
        for (CardMeta meta : metas) {
            // Skips null cards and cards whose atom list is null when gathering the new atoms.
            if (meta != null && meta.getAtoms() != null) {
                added.addAll(meta.getAtoms());
            }
        }
        // Inserts the new cards at index 0, keeping their given order ahead of the existing cards.
        cards.addAll(0, metas);
        // New atoms come first and old ones after. For example, existing [c, d] plus cards holding
        // [a] and [b] become [a, b, c, d], and relink rebuilds the whole chain from that list.
        added.addAll(atoms);
        relink(added);
    }

    /**
     * Adds one atom after the last one, as a card of its own.
     */
    public void append(CardMetaAtom atom) {
        // Wraps the atom in a new one-slot card, so size() and atomSize() each grow by one.
        CardMeta meta = new CardMeta(1);
        meta.add(atom);
        cards.add(meta);
        atoms.add(atom);
        LinkNode<CardMetaAtom> node = new LinkNode<CardMetaAtom>(atom);
        // With an empty chain the node becomes the head; otherwise it is attached after the old
        // tail, which avoids a full relink.
        if (tail == null) {
            head = node;
        } else {
            tail.setNext(node);
        }
        tail = node;
    }

    public void removeAtom(MixFeedItemBvo item) {
        List<CardMetaAtom> kept = new ArrayList<CardMetaAtom>();
        for (CardMetaAtom atom : atoms) {
            // Compares by reference, not equals, so only atoms holding this exact object are
            // dropped; if item is null, every atom with a null item is dropped.
            if (atom.getMixFeedItemBvo() != item) {
                kept.add(atom);
            }
        }
        removeFromCards(kept);
    }

    public void removeAtom(String itemId) {
        List<CardMetaAtom> kept = new ArrayList<CardMetaAtom>();
        for (CardMetaAtom atom : atoms) {
            // A null itemId keeps every atom, yet cards are still pruned and the chain is still
            // rebuilt.
            if (itemId == null || !itemId.equals(atom.getArticleItemId())) {
                kept.add(atom);
            }
        }
        removeFromCards(kept);
    }

    private void removeFromCards(List<CardMetaAtom> kept) {
        Iterator<CardMeta> it = cards.iterator();
        while (it.hasNext()) {
            CardMeta meta = it.next();
            // retainAll relies on CardMetaAtom's equals, which that class does not override, so
            // atoms are matched by identity.
            meta.getAtoms().retainAll(kept);
            if (meta.getAtoms().isEmpty()) {
                // Removing through the iterator drops the emptied card without a
                // ConcurrentModificationException.
                it.remove();
            }
        }
        // Cards are pruned before relinking, so both views reflect the same removal.
        relink(kept);
    }

    private void relink(List<CardMetaAtom> list) {
        // Adopts the passed list itself as the new atom list, so callers hand over ownership and
        // must not reuse it.
        atoms = list;
        head = null;
        tail = null;
        for (CardMetaAtom atom : list) {
            // Creates fresh nodes each time, so LinkNode references taken earlier from first() are
            // no longer part of the chain.
            LinkNode<CardMetaAtom> node = new LinkNode<CardMetaAtom>(atom);
            if (tail == null) {
                head = node;
            } else {
                tail.setNext(node);
            }
            tail = node;
        }
    }

    public void reset() {
        cards.clear();
        atoms = new ArrayList<CardMetaAtom>();
        head = null;
        tail = null;
        // Clearing next makes noMore() report true until setNext supplies a new cursor.
        next = null;
        lastLoadSize = 0;
    }

    public boolean noMore() {
        // For example, a null next or "-1" gives true, while "20" gives false.
        return next == null || "-1".equals(next);
    }

    /**
     * Whether the first headline is shown apart from the list.
     */
    public void splitHeadline(boolean split) {
        this.splitHeadline = split;
    }

    public List<HeadLine> getHeadLines() {
        return headLines;
    }

    public void setHeadLines(List<HeadLine> headLines) {
        this.headLines = headLines;
    }

    public String getNext() {
        return next;
    }

    public void setNext(String next) {
        this.next = next;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public List<MixFeedItemBvo> getSubject() {
        return subject;
    }

    public void setSubject(List<MixFeedItemBvo> subject) {
        this.subject = subject;
    }

    public List<MixFeedItemBvo> getCacheArticle() {
        return cacheArticle;
    }

    public void setCacheArticle(List<MixFeedItemBvo> cacheArticle) {
        this.cacheArticle = cacheArticle;
    }

    public ClipTagFilterMeta getTagInfos() {
        return tagInfos;
    }

    public void setTagInfos(ClipTagFilterMeta tagInfos) {
        this.tagInfos = tagInfos;
    }

    public String getSearchTip() {
        return searchTip;
    }

    public void setSearchTip(String searchTip) {
        this.searchTip = searchTip;
    }

    public void setFixImage(String fixImage) {
        this.fixImage = fixImage;
    }

    public void setFixLink(FixLink fixLink) {
        this.fixLink = fixLink;
    }

    public void setPopLink(String popLink) {
        this.popLink = popLink;
    }

    public void setLastLoadSize(int lastLoadSize) {
        this.lastLoadSize = lastLoadSize;
    }
}
