/*
 * Read-only serializable set of job form options, split into full and part sections. Each section
 * holds four Option entries, and each Option wraps a list of strings.
 */
package com.dormevio.zhiyue.android.api.model.meta.zhipin;

import java.io.Serializable;
import java.util.List;

public class FormJobBvo implements Serializable {
    private Section full;
    private Section part;

    public Section getFull() {
        return full;
    }

    public Section getPart() {
        return part;
    }

    /**
     * Reading a chain such as getFull().getSalary().getValues() can meet null at any of its three
     * steps, because nothing here fills a default.
     */
    public static class Section implements Serializable {
        private Option salary;
        private Option unit;
        private Option education;
        private Option benefits;

        public Option getSalary() {
            return salary;
        }

        public Option getUnit() {
            return unit;
        }

        public Option getEducation() {
            return education;
        }

        public Option getBenefits() {
            return benefits;
        }
    }

    public static class Option implements Serializable {
        private List<String> values;

        public List<String> getValues() {
            return values;
        }
    }
}
