/*
 * Mirrors a payload whose body object carries title and text; every field has a setter, so an
 * instance can come from a parser or be built by hand.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Push message as it arrives: its body holds the title and text.
 */
public class MyMessage {
    private BodyBean body;

    public BodyBean getBody() {
        return body;
    }

    public void setBody(BodyBean body) {
        this.body = body;
    }

    public static class BodyBean {
        private String title;
        private String text;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
