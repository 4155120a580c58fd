package com.dormevio.zhiyue.android.model.meta.link;

import java.io.Serializable;

/**
 * A node of a singly linked list; next is null on the last node.
 */
public class LinkNode<T> implements Serializable {
    private T data;
    private LinkNode<T> next;

    public LinkNode(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }

    public LinkNode<T> getNext() {
        return next;
    }

    public void setNext(LinkNode<T> next) {
        this.next = next;
    }

    public boolean hasNext() {
        return next != null;
    }
}
