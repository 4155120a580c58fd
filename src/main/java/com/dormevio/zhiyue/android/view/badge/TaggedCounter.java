/*
 * Holds one BadgeManager registration: the counter, the tag every sendCount matches, an optional
 * name for name-scoped sends and clears, whether a click-only clear reaches it, and the type that
 * clearCount passes with its zero. The public constructors cover each combination, with null,
 * false and 0 as defaults.
 */
package com.dormevio.zhiyue.android.view.badge;

/**
 * A badge counter registered under a tag (and, for clip badges, the clip's name).
 */
public class TaggedCounter {
    final BadgeManager.Counter counter;
    final int tag;
    /**
     * With a null name, only the tag-only sendCount reaches this target.
     */
    final String name;
    final boolean clickClears;
    final int badgeType;

    public TaggedCounter(BadgeManager.Counter counter, int tag) {
        this(counter, tag, null, false, 0);
    }

    public TaggedCounter(BadgeManager.Counter counter, int tag, String name) {
        this(counter, tag, name, false, 0);
    }

    public TaggedCounter(BadgeManager.Counter counter, int tag, String name, boolean clickClears) {
        this(counter, tag, name, clickClears, 0);
    }

    public TaggedCounter(BadgeManager.Counter counter, int tag, String name, int badgeType) {
        this(counter, tag, name, false, badgeType);
    }

    private TaggedCounter(BadgeManager.Counter counter, int tag, String name, boolean clickClears, int badgeType) {
        this.counter = counter;
        this.tag = tag;
        this.name = name;
        this.clickClears = clickClears;
        this.badgeType = badgeType;
    }
}
