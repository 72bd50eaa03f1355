/*
 * Plain mutable holder for a news item's title, source and date, all three kept as strings.
 */
package com.pelmerel.machine.proj;

public class News {

    private String title;
    private String source;
    /**
     * The date is an unparsed string; no format is checked or enforced here.
     */
    private String date;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
