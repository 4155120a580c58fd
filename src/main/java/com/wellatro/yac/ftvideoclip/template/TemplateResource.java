/*
 * ArrayList of TemplateResourceItem with typed overloads for lookup and removal. Each Object
 * overload accepts only TemplateResourceItem instances and forwards to the typed version, which
 * calls ArrayList. Anything else, including null, yields false or -1 without searching.
 */
package com.wellatro.yac.ftvideoclip.template;

import java.util.ArrayList;

public final class TemplateResource extends ArrayList<TemplateResourceItem> {

    public int getSize() {
        return super.size();
    }

    public boolean contains(TemplateResourceItem t) {
        return super.contains(t);
    }

    /**
     * Because null fails instanceof, contains(null) is false even when the list holds a null
     * element. indexOf and lastIndexOf behave the same way and return -1.
     */
    public final boolean contains(Object element) {
        return element instanceof TemplateResourceItem ?contains((TemplateResourceItem)element):false;
    }


    public int indexOf(TemplateResourceItem t) {
        return super.indexOf(t);
    }

    public final int indexOf(Object element) {
        return element instanceof TemplateResourceItem ?this.indexOf((TemplateResourceItem)element):-1;
    }

    public int lastIndexOf(TemplateResourceItem t) {
        return super.lastIndexOf(t);
    }

    public final int lastIndexOf(Object element) {
        return element instanceof TemplateResourceItem ?lastIndexOf((TemplateResourceItem)element):-1;
    }

    /**
     * Removes by position through removeAt and returns the removed item. An out-of-range index
     * throws IndexOutOfBoundsException.
     */
    public final TemplateResourceItem removeItemAt(int index) {
        return removeAt(index);
    }

    public boolean remove(TemplateResourceItem t) {
        return super.remove(t);
    }

    public final boolean remove(Object element) {
        return element instanceof TemplateResourceItem ?remove((TemplateResourceItem)element):false;
    }

    public TemplateResourceItem removeAt(int index) {
        return super.remove(index);
    }

    /**
     * getSize calls super.size() rather than size(), so these two methods never call each other
     * endlessly.
     */
    public final int size() {
        return getSize();
    }
}
