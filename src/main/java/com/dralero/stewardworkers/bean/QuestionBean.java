package com.dralero.stewardworkers.bean;

/**
 * One FAQ entry: questionList gives id and title, questionDetail adds content (HTML).
 */
public class QuestionBean {
    private String id;
    private String title;
    private String content;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
