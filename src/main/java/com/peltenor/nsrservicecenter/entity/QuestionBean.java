/*
 * One class serves two uses through its two constructors: one builds an answered question with
 * date and answer, the other a selectable entry whose choice flag is the only field that can
 * change later.
 */
package com.peltenor.nsrservicecenter.entity;

/**
 * Feedback entry: either an answered question or a feedback type that can be chosen.
 */
public class QuestionBean {
    private String id;
    private String title;
    private String question;
    private String date;
    private String answer;
    private boolean choice;

    /**
     * Parameters run title, question, id, while the other constructor starts with id, title;
     * swapping arguments still compiles but fills the wrong fields.
     */
    public QuestionBean(String title, String question, String id, String date, String answer) {
        this.title = title;
        this.question = question;
        this.id = id;
        this.date = date;
        this.answer = answer;
    }

    /**
     * question, date and answer stay null for an entry built this way.
     */
    public QuestionBean(String id, String title, boolean choice) {
        this.id = id;
        this.title = title;
        this.choice = choice;
    }

    public String getTitle() {
        return title;
    }

    public String getQuestion() {
        return question;
    }

    public String getDate() {
        return date;
    }

    public String getAnswer() {
        return answer;
    }

    public boolean getChoice() {
        return choice;
    }

    public void setChoice(boolean choice) {
        this.choice = choice;
    }
}
