package com.dalvovel.presentation.modules.examRelated.models;

public class SubjectType {
    public String subjectName; //语文、数学、生物…… 除此 还有综合的选项
    public int id;
    /**
     * isCheck starts false; the holder binds the whole object as its model.
     */
    public boolean isCheck=false; //判断是否选中

}
