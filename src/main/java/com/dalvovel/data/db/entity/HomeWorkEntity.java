/*
 * Holds the saved state of one answered question: who answered it, which homework and question it
 * belongs to, its position, the answer text and two image strings. Only HomeWorkEntityDao is shown
 * using this class; it copies each field through these getters and setters when writing and
 * reading rows. Nothing here validates input, so any string field may be null. The primitive
 * position and questionType default to 0 and false when never set.
 */
package com.dalvovel.data.db.entity;

/**
 * 未完成作业中已作答的一题 (greenDAO 实体)
 */
public class HomeWorkEntity {
    /**
     * Primary key of the stored row; it must be set before insert because the ID column is NOT
     * NULL.
     */
    private String id;
    private String studentId;
    private String homeworkId;
    private String questionId;
    /**
     * Always written, since an int cannot be null; an unset value is stored as 0.
     */
    private int position;
    /**
     * Stored as the integer 1 or 0. The accessor is named getQuestionType rather than
     * isQuestionType, and the DAO calls it by that name.
     */
    private boolean questionType;
    private String questionTypeId;
    private String questionTypeName;
    private String myAnswer;
    private String imagePath;
    private String imageUrl;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getStudentId() {
        return studentId;
    }

    public void setStudentId(String studentId) {
        this.studentId = studentId;
    }

    public String getHomeworkId() {
        return homeworkId;
    }

    public void setHomeworkId(String homeworkId) {
        this.homeworkId = homeworkId;
    }

    public String getQuestionId() {
        return questionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean getQuestionType() {
        return questionType;
    }

    public void setQuestionType(boolean questionType) {
        this.questionType = questionType;
    }

    public String getQuestionTypeId() {
        return questionTypeId;
    }

    public void setQuestionTypeId(String questionTypeId) {
        this.questionTypeId = questionTypeId;
    }

    public String getQuestionTypeName() {
        return questionTypeName;
    }

    public void setQuestionTypeName(String questionTypeName) {
        this.questionTypeName = questionTypeName;
    }

    public String getMyAnswer() {
        return myAnswer;
    }

    public void setMyAnswer(String myAnswer) {
        this.myAnswer = myAnswer;
    }

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
