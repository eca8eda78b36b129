/*
 * Declares navigation methods, one per screen, whose annotations carry what is needed to open that
 * screen: the target activity's fully qualified class name as a string, the key for an optional
 * Bundle argument and optional varargs flags. Because targets are named by string, this module
 * needs no compile-time reference to the activity classes. The two toSpecifedActivity overloads
 * take the class name at call time instead of from an annotation.
 */
package com.fenbevel.router.interfaces;

import android.os.Bundle;

import com.fenbevel.router.annotations.ClassName;
import com.fenbevel.router.annotations.Flags;
import com.fenbevel.router.annotations.Key;
import com.fenbevel.router.annotations.SpecifiedActivity;

/**
 * @desc :  这个类就是模拟一个外观模式提供对其他组件的访问
 */

@SuppressWarnings("all")
public interface IntentService {
    /**
     * Shared key for every Bundle parameter, so each screen that takes a Bundle uses the same key,
     * bundle.
     */
    public final String BUNDLE = "bundle";

    @ClassName(value = "com.dalvovel.presentation.modules.login.views.EnsureNameActivity")
    void toEnsureNameActivity();

    @ClassName(value = "com.dalvovel.presentation.modules.user.views.UserActivity")
    void toUserActivity();

    @ClassName(value = "com.dalvovel.presentation.modules.user.views.UserDetailActivity")
    void toUserDetailActivity(@Key(value = BUNDLE) Bundle bundle);

    @ClassName(value = "com.dalvovel.presentation.modules.personal.views.AddChildActivity")
    void toAddChildActivity();

    /**
     * Flags are varargs, so callers may pass none, one or several int values.
     */
    @ClassName(value = "com.dalvovel.presentation.modules.login.views.LoginActivity")
    void toLoginActivity(@Flags int... flags);
    @ClassName(value = "com.dalvovel.presentation.modules.login.views.ParentRegistActivity")
    void toParentRegistActivity();
    @ClassName(value = "com.dalvovel.presentation.modules.login.views.ParentSettingActivity")
    void toParentSettingActivity(@Key(value = BUNDLE) Bundle bundle);
    @ClassName(value = "com.dalvovel.presentation.modules.login.views.ParentBoundStudentActivity")
    void toParentBoundStudentActivity(@Flags int... flags);
    @ClassName(value = "com.dalvovel.presentation.modules.main.views.DalvovelMainActivity")
    void toHomeActivity();

    @ClassName(value = "com.dalvovel.presentation.modules.login.views.FindPwdActivity")
    void toFindPwdActivity(@Key(value = BUNDLE) Bundle bundle);

    @ClassName(value = "com.dalvovel.presentation.modules.examRelated.views.ClassmatesScoreActivity")
    void toClassmatesScoreActivity(@Key(value = BUNDLE) Bundle bundle);


    /**
     * Here the class name comes from the first argument, marked SpecifiedActivity, rather than
     * from a ClassName annotation; this overload also tags a Bundle under the shared key.
     */
    void toSpecifedActivity(@SpecifiedActivity String className, @Key(value = BUNDLE) Bundle bundle, @Flags int... flags);

    /**
     * Same as above, without a Bundle.
     */
    void toSpecifedActivity(@SpecifiedActivity String className, @Flags int... flags);

    @ClassName(value = "com.dalvovel.presentation.modules.examRelated.views.ExamAnalysisViewPagerActivity")
    void toExamAnalysisViewPagerActivity(@Key(value = BUNDLE) Bundle bundle);

    @ClassName(value = "com.dalvovel.presentation.modules.examRelated.views.TopicAnalysisActivity")
    void toTopicAnalysisActivity(@Key(value = BUNDLE) Bundle bundle);

    @ClassName(value = "com.dalvovel.presentation.modules.examRelated.views.ExamPreviewActivity")
    void toExamPreviewActivity(@Key(value = BUNDLE) Bundle bundle);
    @ClassName(value = "com.dalvovel.presentation.modules.examRelated.views.ExamPreviewPopActivity")
    void toExamPreviewPopActivity(@Key(value = BUNDLE) Bundle bundle);
}
