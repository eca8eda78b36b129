/*
 * Maps Android layout resource ids and view tag strings to data-binding objects, and
 * binding-variable ids to their names. getDataBinder switches on a layout id. For most layouts it
 * calls that binding class's static bind method. For layouts with both a default and a w800dp
 * variant, it reads the root view's tag to choose between two implementation classes. getLayoutId
 * works the other way: it turns a tag such as "layout/row_user_0" into its R.layout id by
 * switching on the tag's hashCode and confirming with equals, and both variant tags of a layout
 * give the same id. convertBrIdToString indexes a fixed name table held in a nested class, and the
 * class has no instance fields, so calls can come in any order.
 */
package android.databinding;

import android.view.View;

/**
 * Package-private, so only code in android.databinding can create or call it; each lookup depends
 * only on its arguments and the static name table, and nothing is cached between calls.
 */
class DataBinderMapper  {
  /**
   * Compile-time constant fixed at 15; being static final with a constant value, it is inlined
   * into any code in this package that reads it, so changing it means that code must be recompiled
   * too.
   */
  final static int TARGET_MIN_SDK = 15;
  /**
   * Takes nothing and sets nothing, since the class has no instance fields; any number of
   * instances behave identically.
   */
  public DataBinderMapper() {
  }
  /**
   * Returns the binding for a single inflated root view whose layout id is layoutId, or null when
   * the id has no case below. Single-variant layouts go through the binding class's static
   * bind(view, bindingComponent). Two-variant layouts construct an implementation directly after
   * checking the tag. bindingComponent is passed along unchanged in every branch. For tagged
   * layouts, the view must carry the tag string of one of that layout's variants, or the call
   * throws.
   */
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // The case labels are R.layout fields, which Java accepts in a switch only because they are
    // compile-time int constants; an id with no case skips the whole switch and reaches the null
    // return at the end, so an unlisted id or 0 yields null rather than an exception.
    switch(layoutId) {
                // Single-variant layouts like this one need no tag check: the view is handed
                // straight to the static bind of the one binding class for this layout.
                case com.dalvovel.presentation.R.layout.activity_about:
                    // bind is static on the binding class, so no instance of it is needed
                    // beforehand; whatever it returns is passed back to the caller without a null
                    // check here.
                    return com.dalvovel.presentation.databinding.ActivityAboutBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_add_child:
                    return com.dalvovel.presentation.databinding.ActivityAddChildBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_chat:
                    return com.dalvovel.presentation.databinding.ActivityChatBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_classmates_score:
                    return com.dalvovel.presentation.databinding.ActivityClassmatesScoreBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_do_home_work:
                    return com.dalvovel.presentation.databinding.ActivityDoHomeWorkBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_ensure_name:
                    return com.dalvovel.presentation.databinding.ActivityEnsureNameBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_exam_analysis_view_pager:
                    return com.dalvovel.presentation.databinding.ActivityExamAnalysisViewPagerBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_exam_preview:
                    return com.dalvovel.presentation.databinding.ActivityExamPreviewBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_exam_preview_pop:
                    return com.dalvovel.presentation.databinding.ActivityExamPreviewPopBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_feedback:
                    return com.dalvovel.presentation.databinding.ActivityFeedbackBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_find_pwd:
                    return com.dalvovel.presentation.databinding.ActivityFindPwdBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_guide:
                    return com.dalvovel.presentation.databinding.ActivityGuideBinding.bind(view, bindingComponent);
                // activity_home has a default and a w800dp variant, so the id alone cannot pick
                // the class; the root view's tag decides. Example: a tag of
                // "layout-w800dp/activity_home_0" fails the first equals, passes the second, and
                // returns ActivityHomeBindingW800dpImpl.
                case com.dalvovel.presentation.R.layout.activity_home: {
                    // getTag returns Object, and the tests below call equals on that object
                    // against fixed strings; a tag that matches neither string ends in the
                    // IllegalArgumentException at the bottom of this case.
                    final Object tag = view.getTag();
                    // With no tag the variant cannot be known, so this throws a RuntimeException
                    // instead of defaulting to either class.
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // The default variant's tag uses the plain "layout/" prefix; equals is exact
                    // and case-sensitive, so the "_0" suffix must be present too.
                    if(tag.equals("layout/activity_home_0")) {
                            return new com.dalvovel.presentation.databinding.ActivityHomeBindingImpl(bindingComponent, view);
                    }
                    // The w800dp tag differs only in its folder prefix; both classes are built
                    // from the same bindingComponent and view, so callers see the same
                    // ViewDataBinding type either way.
                    if(tag.equals("layout-w800dp/activity_home_0")) {
                            return new com.dalvovel.presentation.databinding.ActivityHomeBindingW800dpImpl(bindingComponent, view);
                    }
                    // Reached when the tag is set but names neither variant, for instance a tag
                    // belonging to another layout; the received tag is put in the message so the
                    // mismatch is visible.
                    throw new IllegalArgumentException("The tag for activity_home is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.activity_home_work_analysis:
                    return com.dalvovel.presentation.databinding.ActivityHomeWorkAnalysisBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_home_work_list:
                    return com.dalvovel.presentation.databinding.ActivityHomeWorkListBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_login:
                    return com.dalvovel.presentation.databinding.ActivityLoginBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_main:
                    return com.dalvovel.presentation.databinding.ActivityMainBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_my_child:
                    return com.dalvovel.presentation.databinding.ActivityMyChildBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_parent_bound_student:
                    return com.dalvovel.presentation.databinding.ActivityParentBoundStudentBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_parent_regist:
                    return com.dalvovel.presentation.databinding.ActivityParentRegistBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_parent_set_pwd:
                    return com.dalvovel.presentation.databinding.ActivityParentSetPwdBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_parent_setting:
                    return com.dalvovel.presentation.databinding.ActivityParentSettingBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_personal:
                    return com.dalvovel.presentation.databinding.ActivityPersonalBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_reset_pwd:
                    return com.dalvovel.presentation.databinding.ActivityResetPwdBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_score_report:
                    return com.dalvovel.presentation.databinding.ActivityScoreReportBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_set_nick_name:
                    return com.dalvovel.presentation.databinding.ActivitySetNickNameBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_test_gson:
                    return com.dalvovel.presentation.databinding.ActivityTestGsonBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_topic_accuracy:
                    return com.dalvovel.presentation.databinding.ActivityTopicAccuracyBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_topic_analysis:
                    return com.dalvovel.presentation.databinding.ActivityTopicAnalysisBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_upload:
                    return com.dalvovel.presentation.databinding.ActivityUploadBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_user:
                    return com.dalvovel.presentation.databinding.ActivityUserBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_user_detail:
                    return com.dalvovel.presentation.databinding.ActivityUserDetailBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.activity_web_view:
                    return com.dalvovel.presentation.databinding.ActivityWebViewBinding.bind(view, bindingComponent);
                // Same two-variant pattern as activity_home, using this layout's own tag strings;
                // these two literals must equal the strings that getLayoutId maps back to this id,
                // or a tag accepted there would be rejected here.
                case com.dalvovel.presentation.R.layout.activity_dalvovel_main_activity: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if(tag.equals("layout/activity_dalvovel_main_activity_0")) {
                            return new com.dalvovel.presentation.databinding.ActivityDalvovelMainActivityBindingImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout-w800dp/activity_dalvovel_main_activity_0")) {
                            return new com.dalvovel.presentation.databinding.ActivityDalvovelMainActivityBindingW800dpImpl(bindingComponent, view);
                    }
                    // The message names this layout, so an exception shows which of the tagged
                    // cases rejected the tag.
                    throw new IllegalArgumentException("The tag for activity_dalvovel_main_activity is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.chatting_item_msg_text_left:
                    return com.dalvovel.presentation.databinding.ChattingItemMsgTextLeftBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.chatting_item_msg_text_right:
                    return com.dalvovel.presentation.databinding.ChattingItemMsgTextRightBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_classmates_score:
                    return com.dalvovel.presentation.databinding.ContentClassmatesScoreBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_ensure_name:
                    return com.dalvovel.presentation.databinding.ContentEnsureNameBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_find_pwd:
                    return com.dalvovel.presentation.databinding.ContentFindPwdBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_login:
                    return com.dalvovel.presentation.databinding.ContentLoginBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_parent_bound_student:
                    return com.dalvovel.presentation.databinding.ContentParentBoundStudentBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_parent_regist:
                    return com.dalvovel.presentation.databinding.ContentParentRegistBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_parent_set_pwd:
                    return com.dalvovel.presentation.databinding.ContentParentSetPwdBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_parent_setting:
                    return com.dalvovel.presentation.databinding.ContentParentSettingBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_reset_pwd:
                    return com.dalvovel.presentation.databinding.ContentResetPwdBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_test_gson:
                    return com.dalvovel.presentation.databinding.ContentTestGsonBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_topic_accuracy:
                    return com.dalvovel.presentation.databinding.ContentTopicAccuracyBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_topic_analysis:
                    return com.dalvovel.presentation.databinding.ContentTopicAnalysisBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_upload:
                    return com.dalvovel.presentation.databinding.ContentUploadBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_user:
                    return com.dalvovel.presentation.databinding.ContentUserBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.content_user_detail:
                    return com.dalvovel.presentation.databinding.ContentUserDetailBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.fragment_fill_in:
                    return com.dalvovel.presentation.databinding.FragmentFillInBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.fragment_homework_analysis:
                    return com.dalvovel.presentation.databinding.FragmentHomeworkAnalysisBinding.bind(view, bindingComponent);
                // Fragment layouts with a w800dp variant take the same tag route; the choice
                // depends only on the tag string on the view, not on any screen width read in this
                // method.
                case com.dalvovel.presentation.R.layout.fragment_new_home_fragment: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if(tag.equals("layout/fragment_new_home_fragment_0")) {
                            return new com.dalvovel.presentation.databinding.FragmentNewHomeFragmentBindingImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout-w800dp/fragment_new_home_fragment_0")) {
                            return new com.dalvovel.presentation.databinding.FragmentNewHomeFragmentBindingW800dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_new_home_fragment is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.fragment_score_repost:
                    return com.dalvovel.presentation.databinding.FragmentScoreRepostBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.fragment_short_answer_question:
                    return com.dalvovel.presentation.databinding.FragmentShortAnswerQuestionBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.fragment_single_choice:
                    return com.dalvovel.presentation.databinding.FragmentSingleChoiceBinding.bind(view, bindingComponent);
                // Two-variant fragment layout: the default tag gives
                // FragmentTopicAnalysisBindingImpl, the w800dp tag gives its W800dp class, and
                // anything else throws.
                case com.dalvovel.presentation.R.layout.fragment_topic_analysis: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if(tag.equals("layout/fragment_topic_analysis_0")) {
                            return new com.dalvovel.presentation.databinding.FragmentTopicAnalysisBindingImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout-w800dp/fragment_topic_analysis_0")) {
                            return new com.dalvovel.presentation.databinding.FragmentTopicAnalysisBindingW800dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_topic_analysis is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.fragment_vertical_viewpager: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // Here the w800dp tag is tested before the default one; because each test is
                    // an exact equals against a different string, the order changes no outcome,
                    // and each tag still reaches its own class.
                    if(tag.equals("layout-w800dp/fragment_vertical_viewpager_0")) {
                            return new com.dalvovel.presentation.databinding.FragmentVerticalViewpagerBindingW800dpImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout/fragment_vertical_viewpager_0")) {
                            return new com.dalvovel.presentation.databinding.FragmentVerticalViewpagerBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for fragment_vertical_viewpager is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.header_classmates_score:
                    return com.dalvovel.presentation.databinding.HeaderClassmatesScoreBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.header_topic_accuracy:
                    return com.dalvovel.presentation.databinding.HeaderTopicAccuracyBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.homework_list_fragment_listview:
                    return com.dalvovel.presentation.databinding.HomeworkListFragmentListviewBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.item_chat:
                    return com.dalvovel.presentation.databinding.ItemChatBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.item_classmates_score:
                    return com.dalvovel.presentation.databinding.ItemClassmatesScoreBinding.bind(view, bindingComponent);
                // Item layouts with two variants still require a tag; a row view with no tag
                // throws before any binding is built.
                case com.dalvovel.presentation.R.layout.item_home_everyday_layout: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if(tag.equals("layout/item_home_everyday_layout_0")) {
                            return new com.dalvovel.presentation.databinding.ItemHomeEverydayLayoutBindingImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout-w800dp/item_home_everyday_layout_0")) {
                            return new com.dalvovel.presentation.databinding.ItemHomeEverydayLayoutBindingW800dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_everyday_layout is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.item_home_grid_layout: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    // As in fragment_vertical_viewpager, the w800dp check comes first, with no
                    // effect on which class a given tag produces.
                    if(tag.equals("layout-w800dp/item_home_grid_layout_0")) {
                            return new com.dalvovel.presentation.databinding.ItemHomeGridLayoutBindingW800dpImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout/item_home_grid_layout_0")) {
                            return new com.dalvovel.presentation.databinding.ItemHomeGridLayoutBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_home_grid_layout is invalid. Received: " + tag);
                }
                // Two-variant item layout; the w800dp tag string checked here is the same one that
                // getLayoutId's 1235500568 case maps back to this layout.
                case com.dalvovel.presentation.R.layout.item_kemu_score_layout: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if(tag.equals("layout/item_kemu_score_layout_0")) {
                            return new com.dalvovel.presentation.databinding.ItemKemuScoreLayoutBindingImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout-w800dp/item_kemu_score_layout_0")) {
                            return new com.dalvovel.presentation.databinding.ItemKemuScoreLayoutBindingW800dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_kemu_score_layout is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.item_layout_analyze_report:
                    return com.dalvovel.presentation.databinding.ItemLayoutAnalyzeReportBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.item_layout_exam_num:
                    return com.dalvovel.presentation.databinding.ItemLayoutExamNumBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.item_layout_score_report:
                    return com.dalvovel.presentation.databinding.ItemLayoutScoreReportBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.item_my_child_layout:
                    return com.dalvovel.presentation.databinding.ItemMyChildLayoutBinding.bind(view, bindingComponent);
                // Two-variant layout; the default tag gives ItemShortAnswerQuestionBindingImpl,
                // the w800dp tag gives its W800dp class, and any other non-null tag throws.
                case com.dalvovel.presentation.R.layout.item_short_answer_question: {
                    final Object tag = view.getTag();
                    if(tag == null) {
                        throw new RuntimeException("view must have a tag");
                    }
                    if(tag.equals("layout/item_short_answer_question_0")) {
                            return new com.dalvovel.presentation.databinding.ItemShortAnswerQuestionBindingImpl(bindingComponent, view);
                    }
                    if(tag.equals("layout-w800dp/item_short_answer_question_0")) {
                            return new com.dalvovel.presentation.databinding.ItemShortAnswerQuestionBindingW800dpImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for item_short_answer_question is invalid. Received: " + tag);
                }
                case com.dalvovel.presentation.R.layout.item_single_answer:
                    return com.dalvovel.presentation.databinding.ItemSingleAnswerBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.item_topic_accuracy:
                    return com.dalvovel.presentation.databinding.ItemTopicAccuracyBinding.bind(view, bindingComponent);
                // row_user has a single variant; its tag "layout/row_user_0" is what getLayoutId
                // turns back into this id, and this case binds the view for it.
                case com.dalvovel.presentation.R.layout.row_user:
                    return com.dalvovel.presentation.databinding.RowUserBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.tab_layout_score:
                    return com.dalvovel.presentation.databinding.TabLayoutScoreBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.template_activity:
                    return com.dalvovel.presentation.databinding.TemplateActivityBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.template_content:
                    return com.dalvovel.presentation.databinding.TemplateContentBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.view_progress:
                    return com.dalvovel.presentation.databinding.ViewProgressBinding.bind(view, bindingComponent);
                case com.dalvovel.presentation.R.layout.view_retry:
                    return com.dalvovel.presentation.databinding.ViewRetryBinding.bind(view, bindingComponent);
      }
    // Only reached when no case matched. Two-variant cases never get here, since each one either
    // returns or throws.
    return null;
  }

  /**
   * Overload for a layout bound from several root views; it returns null for every layoutId, so a
   * caller using it gets no binding and must treat null as not handled.
   */
  ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        return null;
  }

  /**
   * The reverse of getDataBinder's dispatch: turns a root view's tag string into the R.layout id
   * of its layout, returning 0 for a null or unknown tag. Both tags of a two-variant layout give
   * the same id, and getDataBinder then reads the tag again to choose the class. Example:
   * "layout/row_user_0" lands on the row_user case, equals confirms it, and R.layout.row_user is
   * returned.
   */
  int getLayoutId(String tag) {
        // Null is handled before hashCode, which would otherwise throw NullPointerException; 0
        // works as the not-found value because Android never assigns 0 as a resource id.
        if (tag == null) {
            return 0;
        }
        // String.hashCode is defined by the Java language from the characters alone, so these case
        // labels hold on every run and device; switching on the hash narrows the search to one
        // case before any string comparison.
        final int hashCode = tag.hashCode();
        // Labels run in ascending numeric order, which does not affect matching but shows where a
        // new label belongs. Each case still compares the full string with equals, because
        // different strings can share a hash code. A tag that hits a label but differs in text
        // breaks out and ends with 0.
        switch(hashCode) {
            // Label for the w800dp tag of fragment_topic_analysis; the default tag of that layout
            // is the 253322247 case, and both return the same id.
            case -2119515635: {
                if(tag.equals("layout-w800dp/fragment_topic_analysis_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_topic_analysis;
                        }
                // break leaves the switch after a hash hit whose text did not match, so the method
                // goes to the final return 0 instead of falling into the next case.
                break;
            }
            case -2112560956: {
                if(tag.equals("layout/activity_add_child_0")) {
                            return com.dalvovel.presentation.R.layout.activity_add_child;
                        }
                break;
            }
            case -2040117633: {
                if(tag.equals("layout/fragment_single_choice_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_single_choice;
                        }
                break;
            }
            // Single-variant layouts have exactly one case each; a layout whose tag has no case
            // here makes getLayoutId return 0 for its views.
            case -2016173370: {
                if(tag.equals("layout/row_user_0")) {
                            return com.dalvovel.presentation.R.layout.row_user;
                        }
                break;
            }
            // w800dp tag of item_home_everyday_layout; its default tag is the 2027452960 case near
            // the end, since labels are ordered by hash, not by layout name.
            case -1937084762: {
                if(tag.equals("layout-w800dp/item_home_everyday_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_home_everyday_layout;
                        }
                break;
            }
            case -1928411663: {
                if(tag.equals("layout/content_parent_regist_0")) {
                            return com.dalvovel.presentation.R.layout.content_parent_regist;
                        }
                break;
            }
            case -1852842368: {
                if(tag.equals("layout/item_layout_score_report_0")) {
                            return com.dalvovel.presentation.R.layout.item_layout_score_report;
                        }
                break;
            }
            case -1774265581: {
                if(tag.equals("layout/activity_about_0")) {
                            return com.dalvovel.presentation.R.layout.activity_about;
                        }
                break;
            }
            case -1768781744: {
                if(tag.equals("layout/item_chat_0")) {
                            return com.dalvovel.presentation.R.layout.item_chat;
                        }
                break;
            }
            case -1546451578: {
                if(tag.equals("layout/item_layout_analyze_report_0")) {
                            return com.dalvovel.presentation.R.layout.item_layout_analyze_report;
                        }
                break;
            }
            case -1495404507: {
                if(tag.equals("layout/item_layout_exam_num_0")) {
                            return com.dalvovel.presentation.R.layout.item_layout_exam_num;
                        }
                break;
            }
            case -1474634458: {
                if(tag.equals("layout/activity_home_work_analysis_0")) {
                            return com.dalvovel.presentation.R.layout.activity_home_work_analysis;
                        }
                break;
            }
            // Default tag of item_home_grid_layout; its w800dp tag is the 2044527137 case, the
            // last label in the switch.
            case -1398809957: {
                if(tag.equals("layout/item_home_grid_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_home_grid_layout;
                        }
                break;
            }
            // w800dp tag of item_short_answer_question; its default tag is the 1251825614 case,
            // and both return the same id.
            case -1389759480: {
                if(tag.equals("layout-w800dp/item_short_answer_question_0")) {
                            return com.dalvovel.presentation.R.layout.item_short_answer_question;
                        }
                break;
            }
            case -1206140155: {
                if(tag.equals("layout/activity_my_child_0")) {
                            return com.dalvovel.presentation.R.layout.activity_my_child;
                        }
                break;
            }
            case -1099245420: {
                if(tag.equals("layout/chatting_item_msg_text_left_0")) {
                            return com.dalvovel.presentation.R.layout.chatting_item_msg_text_left;
                        }
                break;
            }
            case -954772729: {
                if(tag.equals("layout/header_topic_accuracy_0")) {
                            return com.dalvovel.presentation.R.layout.header_topic_accuracy;
                        }
                break;
            }
            case -863994826: {
                if(tag.equals("layout/activity_exam_preview_pop_0")) {
                            return com.dalvovel.presentation.R.layout.activity_exam_preview_pop;
                        }
                break;
            }
            case -857839650: {
                if(tag.equals("layout/content_test_gson_0")) {
                            return com.dalvovel.presentation.R.layout.content_test_gson;
                        }
                break;
            }
            case -753909910: {
                if(tag.equals("layout/template_content_0")) {
                            return com.dalvovel.presentation.R.layout.template_content;
                        }
                break;
            }
            case -705122413: {
                if(tag.equals("layout/content_reset_pwd_0")) {
                            return com.dalvovel.presentation.R.layout.content_reset_pwd;
                        }
                break;
            }
            case -684611864: {
                if(tag.equals("layout/activity_home_work_list_0")) {
                            return com.dalvovel.presentation.R.layout.activity_home_work_list;
                        }
                break;
            }
            case -513550471: {
                if(tag.equals("layout/activity_do_home_work_0")) {
                            return com.dalvovel.presentation.R.layout.activity_do_home_work;
                        }
                break;
            }
            case -468488802: {
                if(tag.equals("layout/activity_test_gson_0")) {
                            return com.dalvovel.presentation.R.layout.activity_test_gson;
                        }
                break;
            }
            case -315771565: {
                if(tag.equals("layout/activity_reset_pwd_0")) {
                            return com.dalvovel.presentation.R.layout.activity_reset_pwd;
                        }
                break;
            }
            case -237232145: {
                if(tag.equals("layout/activity_login_0")) {
                            return com.dalvovel.presentation.R.layout.activity_login;
                        }
                break;
            }
            case -223292739: {
                if(tag.equals("layout/content_upload_0")) {
                            return com.dalvovel.presentation.R.layout.content_upload;
                        }
                break;
            }
            case -206318910: {
                if(tag.equals("layout/activity_guide_0")) {
                            return com.dalvovel.presentation.R.layout.activity_guide;
                        }
                break;
            }
            case -151559679: {
                if(tag.equals("layout/item_topic_accuracy_0")) {
                            return com.dalvovel.presentation.R.layout.item_topic_accuracy;
                        }
                break;
            }
            case -112300672: {
                if(tag.equals("layout/template_activity_0")) {
                            return com.dalvovel.presentation.R.layout.template_activity;
                        }
                break;
            }
            case -74019949: {
                if(tag.equals("layout/view_progress_0")) {
                            return com.dalvovel.presentation.R.layout.view_progress;
                        }
                break;
            }
            case -56471579: {
                if(tag.equals("layout/activity_classmates_score_0")) {
                            return com.dalvovel.presentation.R.layout.activity_classmates_score;
                        }
                break;
            }
            case -41285336: {
                if(tag.equals("layout/activity_topic_analysis_0")) {
                            return com.dalvovel.presentation.R.layout.activity_topic_analysis;
                        }
                break;
            }
            case 32939635: {
                if(tag.equals("layout/activity_find_pwd_0")) {
                            return com.dalvovel.presentation.R.layout.activity_find_pwd;
                        }
                break;
            }
            case 128399905: {
                if(tag.equals("layout/content_parent_bound_student_0")) {
                            return com.dalvovel.presentation.R.layout.content_parent_bound_student;
                        }
                break;
            }
            case 143693652: {
                if(tag.equals("layout/activity_chat_0")) {
                            return com.dalvovel.presentation.R.layout.activity_chat;
                        }
                break;
            }
            case 161810747: {
                if(tag.equals("layout/fragment_score_repost_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_score_repost;
                        }
                break;
            }
            case 180952161: {
                if(tag.equals("layout/activity_parent_bound_student_0")) {
                            return com.dalvovel.presentation.R.layout.activity_parent_bound_student;
                        }
                break;
            }
            case 197228264: {
                if(tag.equals("layout/content_topic_analysis_0")) {
                            return com.dalvovel.presentation.R.layout.content_topic_analysis;
                        }
                break;
            }
            case 210636349: {
                if(tag.equals("layout/activity_score_report_0")) {
                            return com.dalvovel.presentation.R.layout.activity_score_report;
                        }
                break;
            }
            case 238844609: {
                if(tag.equals("layout/activity_feedback_0")) {
                            return com.dalvovel.presentation.R.layout.activity_feedback;
                        }
                break;
            }
            // Default tag of fragment_topic_analysis, paired with the -2119515635 case;
            // getDataBinder compares the same two strings when choosing this layout's class.
            case 253322247: {
                if(tag.equals("layout/fragment_topic_analysis_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_topic_analysis;
                        }
                break;
            }
            case 267186876: {
                if(tag.equals("layout/activity_personal_0")) {
                            return com.dalvovel.presentation.R.layout.activity_personal;
                        }
                break;
            }
            // w800dp tag of activity_home; the next case holds its default tag, and the two labels
            // sit close together only by how their hashes fall, since each case checks its own
            // literal.
            case 289980577: {
                if(tag.equals("layout-w800dp/activity_home_0")) {
                            return com.dalvovel.presentation.R.layout.activity_home;
                        }
                break;
            }
            // Default activity_home tag; returns the same id as the case above, leaving the
            // variant choice to getDataBinder.
            case 293647131: {
                if(tag.equals("layout/activity_home_0")) {
                            return com.dalvovel.presentation.R.layout.activity_home;
                        }
                break;
            }
            // Default tag of fragment_new_home_fragment; its w800dp tag is the 2026573138 case.
            case 373190936: {
                if(tag.equals("layout/fragment_new_home_fragment_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_new_home_fragment;
                        }
                break;
            }
            case 386605640: {
                if(tag.equals("layout/activity_exam_analysis_view_pager_0")) {
                            return com.dalvovel.presentation.R.layout.activity_exam_analysis_view_pager;
                        }
                break;
            }
            case 397633700: {
                if(tag.equals("layout/activity_exam_preview_0")) {
                            return com.dalvovel.presentation.R.layout.activity_exam_preview;
                        }
                break;
            }
            case 423753077: {
                if(tag.equals("layout/activity_main_0")) {
                            return com.dalvovel.presentation.R.layout.activity_main;
                        }
                break;
            }
            case 436648836: {
                if(tag.equals("layout/view_retry_0")) {
                            return com.dalvovel.presentation.R.layout.view_retry;
                        }
                break;
            }
            // The default activity_dalvovel_main_activity tag. Its w800dp counterpart is case
            // 1716228869, and both return the same id.
            case 491999615: {
                if(tag.equals("layout/activity_dalvovel_main_activity_0")) {
                            return com.dalvovel.presentation.R.layout.activity_dalvovel_main_activity;
                        }
                break;
            }
            case 600636061: {
                if(tag.equals("layout/tab_layout_score_0")) {
                            return com.dalvovel.presentation.R.layout.tab_layout_score;
                        }
                break;
            }
            case 669294343: {
                if(tag.equals("layout/activity_user_0")) {
                            return com.dalvovel.presentation.R.layout.activity_user;
                        }
                break;
            }
            case 697109804: {
                if(tag.equals("layout/activity_web_view_0")) {
                            return com.dalvovel.presentation.R.layout.activity_web_view;
                        }
                break;
            }
            case 700332591: {
                if(tag.equals("layout/content_login_0")) {
                            return com.dalvovel.presentation.R.layout.content_login;
                        }
                break;
            }
            case 776971517: {
                if(tag.equals("layout/activity_upload_0")) {
                            return com.dalvovel.presentation.R.layout.activity_upload;
                        }
                break;
            }
            case 808888033: {
                if(tag.equals("layout/item_classmates_score_0")) {
                            return com.dalvovel.presentation.R.layout.item_classmates_score;
                        }
                break;
            }
            case 851663923: {
                if(tag.equals("layout/content_find_pwd_0")) {
                            return com.dalvovel.presentation.R.layout.content_find_pwd;
                        }
                break;
            }
            case 915086098: {
                if(tag.equals("layout/fragment_homework_analysis_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_homework_analysis;
                        }
                break;
            }
            case 961459399: {
                if(tag.equals("layout/activity_parent_set_pwd_0")) {
                            return com.dalvovel.presentation.R.layout.activity_parent_set_pwd;
                        }
                break;
            }
            case 976633031: {
                if(tag.equals("layout/content_user_0")) {
                            return com.dalvovel.presentation.R.layout.content_user;
                        }
                break;
            }
            case 1031896069: {
                if(tag.equals("layout/activity_topic_accuracy_0")) {
                            return com.dalvovel.presentation.R.layout.activity_topic_accuracy;
                        }
                break;
            }
            case 1043337578: {
                if(tag.equals("layout/item_my_child_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_my_child_layout;
                        }
                break;
            }
            case 1106773676: {
                if(tag.equals("layout/homework_list_fragment_listview_0")) {
                            return com.dalvovel.presentation.R.layout.homework_list_fragment_listview;
                        }
                break;
            }
            case 1199972999: {
                if(tag.equals("layout/content_parent_set_pwd_0")) {
                            return com.dalvovel.presentation.R.layout.content_parent_set_pwd;
                        }
                break;
            }
            case 1201999691: {
                if(tag.equals("layout/content_user_detail_0")) {
                            return com.dalvovel.presentation.R.layout.content_user_detail;
                        }
                break;
            }
            // w800dp tag of item_kemu_score_layout; its default tag is the 1866233054 case, and
            // both return the same id.
            case 1235500568: {
                if(tag.equals("layout-w800dp/item_kemu_score_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_kemu_score_layout;
                        }
                break;
            }
            case 1251825614: {
                if(tag.equals("layout/item_short_answer_question_0")) {
                            return com.dalvovel.presentation.R.layout.item_short_answer_question;
                        }
                break;
            }
            case 1264595615: {
                if(tag.equals("layout/item_single_answer_0")) {
                            return com.dalvovel.presentation.R.layout.item_single_answer;
                        }
                break;
            }
            case 1270409669: {
                if(tag.equals("layout/content_topic_accuracy_0")) {
                            return com.dalvovel.presentation.R.layout.content_topic_accuracy;
                        }
                break;
            }
            case 1389030321: {
                if(tag.equals("layout/activity_parent_regist_0")) {
                            return com.dalvovel.presentation.R.layout.activity_parent_regist;
                        }
                break;
            }
            case 1428289457: {
                if(tag.equals("layout/chatting_item_msg_text_right_0")) {
                            return com.dalvovel.presentation.R.layout.chatting_item_msg_text_right;
                        }
                break;
            }
            case 1521831333: {
                if(tag.equals("layout/content_classmates_score_0")) {
                            return com.dalvovel.presentation.R.layout.content_classmates_score;
                        }
                break;
            }
            case 1538207794: {
                if(tag.equals("layout/content_ensure_name_0")) {
                            return com.dalvovel.presentation.R.layout.content_ensure_name;
                        }
                break;
            }
            case 1555941687: {
                if(tag.equals("layout/activity_parent_setting_0")) {
                            return com.dalvovel.presentation.R.layout.activity_parent_setting;
                        }
                break;
            }
            // w800dp tag of fragment_vertical_viewpager; its default tag is the 1853730704 case.
            case 1568971414: {
                if(tag.equals("layout-w800dp/fragment_vertical_viewpager_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_vertical_viewpager;
                        }
                break;
            }
            case 1602944400: {
                if(tag.equals("layout/activity_set_nick_name_0")) {
                            return com.dalvovel.presentation.R.layout.activity_set_nick_name;
                        }
                break;
            }
            case 1706009867: {
                if(tag.equals("layout/activity_user_detail_0")) {
                            return com.dalvovel.presentation.R.layout.activity_user_detail;
                        }
                break;
            }
            case 1716228869: {
                if(tag.equals("layout-w800dp/activity_dalvovel_main_activity_0")) {
                            return com.dalvovel.presentation.R.layout.activity_dalvovel_main_activity;
                        }
                break;
            }
            case 1794455287: {
                if(tag.equals("layout/content_parent_setting_0")) {
                            return com.dalvovel.presentation.R.layout.content_parent_setting;
                        }
                break;
            }
            case 1829477544: {
                if(tag.equals("layout/fragment_fill_in_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_fill_in;
                        }
                break;
            }
            case 1853730704: {
                if(tag.equals("layout/fragment_vertical_viewpager_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_vertical_viewpager;
                        }
                break;
            }
            // Default tag of item_kemu_score_layout, paired with the 1235500568 case above.
            case 1866233054: {
                if(tag.equals("layout/item_kemu_score_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_kemu_score_layout;
                        }
                break;
            }
            case 2015260263: {
                if(tag.equals("layout/header_classmates_score_0")) {
                            return com.dalvovel.presentation.R.layout.header_classmates_score;
                        }
                break;
            }
            case 2026573138: {
                if(tag.equals("layout-w800dp/fragment_new_home_fragment_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_new_home_fragment;
                        }
                break;
            }
            // Default tag of item_home_everyday_layout, paired with the -1937084762 case near the
            // top.
            case 2027452960: {
                if(tag.equals("layout/item_home_everyday_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_home_everyday_layout;
                        }
                break;
            }
            case 2036608395: {
                if(tag.equals("layout/fragment_short_answer_question_0")) {
                            return com.dalvovel.presentation.R.layout.fragment_short_answer_question;
                        }
                break;
            }
            case 2042217970: {
                if(tag.equals("layout/activity_ensure_name_0")) {
                            return com.dalvovel.presentation.R.layout.activity_ensure_name;
                        }
                break;
            }
            // The largest label; a tag whose hash matches no label leaves the switch without
            // returning here.
            case 2044527137: {
                if(tag.equals("layout-w800dp/item_home_grid_layout_0")) {
                            return com.dalvovel.presentation.R.layout.item_home_grid_layout;
                        }
                break;
            }
        }
        // Reached for a tag whose hash has no label, or a label hit whose equals check failed;
        // callers should read 0 as meaning no layout is known.
        return 0;
  }

  /**
   * Returns the binding-variable name stored at index id in InnerBrLookup.sKeys, or null when id
   * is outside the table. With the 29 names listed, 0 gives "_all", 28 gives "vm", and both -1 and
   * 29 give null.
   */
  String convertBrIdToString(int id) {
        // Both bounds are checked, so a negative or too-large id gives null instead of an
        // ArrayIndexOutOfBoundsException; the upper bound is read from the array, so it moves with
        // any names added to it.
        if (id < 0 || id >= InnerBrLookup.sKeys.length) {
            return null;
        }
        return InnerBrLookup.sKeys[id];
  }

    /**
     * Holder class, so sKeys is built under normal Java class initialization when
     * convertBrIdToString first reads it; being private, it is reachable only from inside
     * DataBinderMapper.
     */
    private static class InnerBrLookup {
        /**
         * Position is the id: the entry at index i is the name returned for id i, so inserting or
         * reordering names changes what every later id maps to. Entry 0 is "_all".
         */
        static String[] sKeys = new String[]{
            "_all"
            ,"VerticalVms"
            ,"aboutHandle"
            ,"aboutVm"
            ,"chatHandler"
            ,"chatModel"
            ,"chatVm"
            ,"chooseKemuHandler"
            ,"ensureNameVm"
            ,"everydaymodel"
            ,"examAnalysisVm"
            ,"feedbackHandle"
            ,"feedbackVm"
            ,"handlers"
            ,"homeWorkListVm"
            ,"homeWorkVm"
            ,"loginVm"
            ,"mainVm"
            ,"model"
            ,"personalHandle"
            ,"personalVm"
            ,"scoreReportFragmentVm"
            ,"scoreReportVm"
            ,"testGsonVm"
            ,"userDetailVm"
            ,"userModel"
            ,"userVm"
            ,"viewModel"
            ,"vm"};
    }
}
